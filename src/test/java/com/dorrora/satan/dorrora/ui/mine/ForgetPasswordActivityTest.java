/*
 * Tests for password reset. ForgetPasswordActivity checks the phone and the SMS code, then opens
 * ChangePasswordActivity with the phone. That screen checks the code again, sets the new password
 * and returns to login. loginCode confirms the change: "200" for the new password and "400" for
 * the old one. Every click goes through tap.
 */
package com.dorrora.satan.dorrora.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.login.ChangePasswordActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends TestSupport {

    /**
     * The main looper clock moves two seconds before every click, so no two clicks in a test
     * happen within two seconds of each other.
     */
    private static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(root, id);
    }

    @Test
    public void codeCheckedThenNewPasswordSetAndLoginOpens() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        View root = forget.getWindow().getDecorView();
        type(root, R.id.cetPhone, PHONE);
        tap(root, R.id.tvCodeNum);
        assertEquals("60s", ((TextView) root.findViewById(R.id.tvCodeNum)).getText().toString());
        type(root, R.id.cetCoreNum, smsCode(PHONE));
        tap(root, R.id.tvNext);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The type extra is not "isLogin" here, unlike the intent that the settings screen builds.
        assertFalse("isLogin".equals(next.getStringExtra("type")));
        assertEquals(PHONE, next.getStringExtra("phone"));

        // Copying the intent and replacing only its code shows that a bad code is refused at
        // submit with no password change.
        ChangePasswordActivity wrong = start(ChangePasswordActivity.class, new Intent(next).putExtra("code", "x"));
        type(wrong.getWindow().getDecorView(), R.id.etNewPassword, "654321");
        type(wrong.getWindow().getDecorView(), R.id.etConfirmPassword, "654321");
        tap(wrong.getWindow().getDecorView(), R.id.tvSumbit);
        assertEquals("验证码不正确", lastToast());

        ChangePasswordActivity change = start(ChangePasswordActivity.class, next);
        root = change.getWindow().getDecorView();
        // This row is hidden when the screen is not opened as "isLogin".
        assertEquals(View.GONE, root.findViewById(R.id.rlChangePassword).getVisibility());
        type(root, R.id.etNewPassword, "654321");
        type(root, R.id.etConfirmPassword, "654321");
        tap(root, R.id.tvSumbit);
        assertEquals("密码已重置", lastToast());
        next = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP brings back an existing login screen and removes the screens above it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("200", loginCode(PHONE, "654321"));
        assertEquals("400", loginCode(PHONE, PASSWORD));
    }

    @Test
    public void phoneAndCodeChecksToast() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        View root = forget.getWindow().getDecorView();
        // Each row holds a phone, a code and the toast, in the order the checks fire. The code
        // button is checked only while the phone is invalid.
        String[][] cases = {{"", "", "请输入手机号"}, {"10800138000", "", "手机号码不正确"},
                {PHONE, "", "请输入短信验证码"}};
        for (String[] c : cases) {
            type(root, R.id.cetPhone, c[0]);
            type(root, R.id.cetCoreNum, c[1]);
            tap(root, R.id.tvNext);
            assertEquals(c[2], lastToast());
            if (!c[0].equals(PHONE)) {
                ShadowToast.reset();
                tap(root, R.id.tvCodeNum);
                assertEquals(c[2], lastToast());
            }
        }
        // No row may pass the checks.
        assertNull(shadowOf(forget).getNextStartedActivity());
    }
}

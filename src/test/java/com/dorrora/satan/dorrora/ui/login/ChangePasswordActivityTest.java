/*
 * Walks from settings to changing the password. Logged out, the settings row leads to login.
 * Logged in, it opens ChangePasswordActivity with type isLogin. Submissions are then checked in
 * turn against each validation toast and the backend's answer. The final check confirms, with
 * direct login calls, that the backend now accepts only the new password.
 */
package com.dorrora.satan.dorrora.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.mine.SettingActivity;

import java.time.Duration;

import org.junit.Test;

public class ChangePasswordActivityTest extends TestSupport {

    @Test
    public void settingOpensChangePasswordWhichUpdatesIt() {
        SettingActivity setting = start(SettingActivity.class);
        View root = setting.getWindow().getDecorView();
        click(root, R.id.rlChagePassword);
        assertEquals(LoginActivity.class.getName(), nextStarted(setting));
        logIn();
        // Advances the clock past a one-second double-click window so the second click on the same
        // row is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(root, R.id.rlChagePassword);
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("isLogin", next.getStringExtra("type"));

        ChangePasswordActivity change = start(ChangePasswordActivity.class, next);
        root = change.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlChangePassword).getVisibility());
        // Each case holds the old password, new password, confirmation and expected toast. In
        // order, they cover a short new password, a short confirmation, a mismatch, a wrong old
        // password and success. Only the last case should close the activity.
        String[][] cases = {{"", "12345", "abcdef", "密码最少6位"}, {"", "abcdef", "abcde", "确认密码最少6位"},
                {PASSWORD, "abcdef", "abcdeg", "两次输入密码不一致"},
                {"654321", "abcdef", "abcdef", "原密码错误"}, {PASSWORD, "abcdef", "abcdef", "密码修改成功"}};
        for (String[] c : cases) {
            assertFalse(change.isFinishing());
            type(root, R.id.etOldPassword, c[0]);
            type(root, R.id.etNewPassword, c[1]);
            type(root, R.id.etConfirmPassword, c[2]);
            // Keeps each submit click more than a second after the previous one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            click(root, R.id.tvSumbit);
            assertEquals(c[3], lastToast());
        }
        assertTrue(change.isFinishing());
        // The backend now answers 200 for the new password and 400 for the old one.
        assertEquals("200", loginCode(PHONE, "abcdef"));
        assertEquals("400", loginCode(PHONE, PASSWORD));
    }
}

/*
 * Tests for registration in two steps. The register form checks the phone, the SMS code and the
 * passwords, then passes them to ConfirmationInfoActivity, where a name and an ID number must
 * match a known patient before the account exists. The account's state is read through loginCode
 * against the test backend: "400" until confirmation succeeds and "200" after it. The confirmation
 * screen is started from the intent that the register screen produced, sometimes with its code
 * extra overwritten. Pickers and message dialogs are reached through ShadowDialog's latest dialog.
 */
package com.dorrora.satan.dorrora.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

public class RegisterActivityTest extends TestSupport {

    /**
     * This number differs from the base class's account phone, so confirmation creates a new user.
     */
    private static final String NEW_PHONE = "13900139000";

    @Test
    public void registerConfirmsPatientThenLoginWorks() {
        RegisterActivity register = start(RegisterActivity.class);
        View root = register.getWindow().getDecorView();
        click(root, R.id.tvAgreement);
        assertEquals(RegistrationAgreementActivity.class.getName(), nextStarted(register));
        type(root, R.id.cetPhone, NEW_PHONE);
        click(root, R.id.tvCodeNum);
        assertEquals("60s", ((TextView) root.findViewById(R.id.tvCodeNum)).getText().toString());
        type(root, R.id.cetCoreNum, smsCode(NEW_PHONE));
        type(root, R.id.cetPassword, "abcdef");
        type(root, R.id.cetPasswordAgain, "abcdef");
        click(root, R.id.tvLogin);
        // The register click alone creates no account; it only forwards to the confirmation
        // screen.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(ConfirmationInfoActivity.class.getName(), next.getComponent().getClassName());

        // Copying the intent keeps the phone and password extras and replaces only the code. The
        // code is checked again on confirm, and a failure there leaves no account behind.
        ConfirmationInfoActivity wrong = start(ConfirmationInfoActivity.class, new Intent(next).putExtra("code", "x"));
        type(wrong.getWindow().getDecorView(), R.id.etCardNum, "李四");
        type(wrong.getWindow().getDecorView(), R.id.tvConfirmAge, "11010119850505234x");
        click(wrong.getWindow().getDecorView(), R.id.tvConfirm);
        assertEquals("短信验证码不正确", lastToast());
        assertEquals("400", loginCode(NEW_PHONE, "abcdef"));

        ConfirmationInfoActivity confirm = start(ConfirmationInfoActivity.class, next);
        root = confirm.getWindow().getDecorView();
        type(root, R.id.etCardNum, "李四");
        type(root, R.id.tvConfirmAge, "11010119850505234x");
        TextView id = root.findViewById(R.id.tvConfirmAge);
        // The ID field shows its check letter in upper case through its transformation method,
        // while getText keeps the lower-case 'x' that was typed.
        assertEquals("11010119850505234X", id.getTransformationMethod().getTransformation(id.getText(), id).toString());
        assertEquals("11010119850505234x", id.getText().toString());
        click(root, R.id.tvConfirm);
        assertEquals("注册成功", lastToast());
        next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP sends the user back to an existing login screen and removes the screens above
        // it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("200", loginCode(NEW_PHONE, "abcdef"));
    }

    @Test
    public void unknownPatientShowsNotFoundDialog() {
        ConfirmationInfoActivity confirm = start(ConfirmationInfoActivity.class,
                new Intent().putExtra("phone", NEW_PHONE).putExtra("password", "abcdef").putExtra("code", "1"));
        View root = confirm.getWindow().getDecorView();
        type(root, R.id.etCardNum, "王五");
        // The picker's confirm button is found by its visible text. Confirming without any change
        // writes today's date in yyyy-MM-dd form into the field.
        click(root, R.id.tvConfirmImg);
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "完成", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        settle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) root.findViewById(R.id.tvConfirmAge)).getText().toString());
        click(root, R.id.tvConfirm);
        // An unknown patient gets a message dialog, and no screen is started. Cancelling the
        // dialog only closes it, and the account is still not created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("患者信息不存在，请您重新输入",
                ((TextView) dialog.findViewById(R.id.dialogContentTextView)).getText().toString());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        click(dialog.getWindow().getDecorView(), R.id.cancelTextView);
        assertFalse(dialog.isShowing());
        assertEquals("400", loginCode(NEW_PHONE, "abcdef"));
    }

    @Test
    public void validationToastsInOrder() {
        RegisterActivity register = start(RegisterActivity.class);
        View root = register.getWindow().getDecorView();
        // Each row has five columns: phone, code, two passwords and the toast. This loop uses only
        // the first two and the last.
        String[][] cases = {{"", "", "", "", "请输入手机号"}, {"1390013900", "", "", "", "手机号码不正确"},
                {NEW_PHONE, "", "", "", "请输入短信验证码"}};
        for (String[] c : cases) {
            type(root, R.id.cetPhone, c[0]);
            type(root, R.id.cetCoreNum, c[1]);
            click(root, R.id.tvLogin);
            assertEquals(c[4], lastToast());
            // The code button is also tried, but only while the phone is invalid; with a valid
            // phone it would send a code.
            if (c[1].isEmpty() && !c[0].equals(NEW_PHONE)) {
                ShadowToast.reset();
                click(root, R.id.tvCodeNum);
                assertEquals(c[4], lastToast());
            }
        }
        // Sending and entering a real code for NEW_PHONE lets every later row get past the phone
        // and code checks.
        click(root, R.id.tvCodeNum);
        type(root, R.id.cetCoreNum, smsCode(NEW_PHONE));
        // The password rows follow the order of the checks: no password, no confirmation, a
        // 5-character password, a 5-character confirmation, then two passwords that differ.
        String[][] passwords = {{"", "", "请输入密码"}, {"abcdef", "", "请输入确认密码"}, {"abcde", "abcdef", "密码最少6位"},
                {"abcdef", "abcde", "确认密码最少6位"}, {"abcdef", "abcdeg", "两次输入密码不一致"}};
        for (String[] c : passwords) {
            type(root, R.id.cetPassword, c[0]);
            type(root, R.id.cetPasswordAgain, c[1]);
            click(root, R.id.tvLogin);
            assertEquals(c[2], lastToast());
        }
        assertNull(nextStarted(register));
        click(root, R.id.ivLoginClose);
        assertTrue(register.isFinishing());
    }
}

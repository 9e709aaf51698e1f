/*
 * Robolectric tests that drive the login screen through its views by id and judge the outcome from
 * AppSession, toasts and recorded start intents. A started activity is only recorded, never
 * launched, so when the next screen matters the test starts it by hand from the captured intent.
 * The first test runs the whole loop from the main screen's mine tab to login and back. The others
 * cover the SMS code countdown and check, the validation toasts on both tabs, and the register,
 * forgot-password and close links.
 */
package com.dorrora.satan.dorrora.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.MainActivity;
import com.dorrora.satan.dorrora.ui.MainActivityTest;
import com.dorrora.satan.dorrora.ui.mine.ForgetPasswordActivity;
import com.privenix.core.base.AppSession;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends TestSupport {

    @Test
    public void passwordLoginFromMineTabLandsOnHomeAndMineShowsUser() {
        // setup() takes MainActivity through create, start and resume. The controller is kept so
        // that this same instance can later receive the intent that login sends back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = main.get().getWindow().getDecorView();
        click(home, R.id.tvTabMine);
        click(home, R.id.tvLogin);
        // The login intent is only captured here; main is then paused and stopped by hand, as it
        // would be with login in front, so that the restart that comes later is a valid lifecycle
        // step.
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        LoginActivity activity = start(LoginActivity.class, login);
        View root = activity.getWindow().getDecorView();
        // The password fields live on the account tab, so the test switches tabs before typing
        // into them.
        click(root, R.id.tvAccountLogin);
        type(root, R.id.cetPhone, PHONE);
        type(root, R.id.cetPassword, PASSWORD);
        click(root, R.id.tvLogin);
        assertEquals(USER_ID, AppSession.getUserId());
        assertEquals("toHome", AppSession.getHomeIntent());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Handing login's intent to the stopped main activity, then restarting and resuming it,
        // replays the return to home. settle lets posted work run before the tab is checked.
        main.newIntent(next).restart().resume();
        settle();
        MainActivityTest.assertShown(home, 0);
        click(home, R.id.tvTabMine);
        assertEquals("张三", ((TextView) home.findViewById(R.id.tvName)).getText().toString());
        // The phone is shown with only its first three and last four digits.
        assertEquals("138****8000", ((TextView) home.findViewById(R.id.tvNoCard)).getText().toString());
    }

    @Test
    public void smsCodeLoginCountsDownComparesCodeAndOpensHome() {
        LoginActivity activity = start(LoginActivity.class);
        View root = activity.getWindow().getDecorView();
        TextView codeButton = root.findViewById(R.id.tvCodeNum);
        type(root, R.id.cetPhone, PHONE);
        click(root, R.id.tvCodeNum);
        // The first click starts a countdown: the label reads "60s" and the button cannot be
        // clicked.
        assertEquals("60s", codeButton.getText().toString());
        assertFalse(codeButton.isClickable());
        // Advancing the main looper clock by a full 60 seconds runs the countdown out, which
        // restores the resend label and the button's clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());
        // The "x" prefix makes a code that differs from the one issued, so login is refused with
        // the wrong-code toast.
        type(root, R.id.cetCoreNum, "x" + smsCode(PHONE));
        click(root, R.id.tvLogin);
        assertEquals("验证码不正确", lastToast());
        type(root, R.id.cetCoreNum, smsCode(PHONE));
        click(root, R.id.tvLogin);
        assertEquals(USER_ID, AppSession.getUserId());
        assertEquals("toHome", AppSession.getHomeIntent());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        // On success the login screen finishes itself after opening home.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void validationToastsOnBothTabs() {
        LoginActivity activity = start(LoginActivity.class);
        View root = activity.getWindow().getDecorView();
        // Each row holds a phone, a code and the toast expected. The rows follow the order in
        // which the checks fire: no phone, a 10-digit phone, a valid phone with no code, then a
        // wrong code.
        String[][] phoneTab = {{"", "", "请输入手机号"}, {"1380013800", "", "手机号码不正确"},
                {PHONE, "", "请输入短信验证码"}, {PHONE, "123456", "验证码不正确"}};
        for (String[] c : phoneTab) {
            type(root, R.id.cetPhone, c[0]);
            type(root, R.id.cetCoreNum, c[1]);
            click(root, R.id.tvLogin);
            assertEquals(c[2], lastToast());
            // For an invalid phone, the code button must give the same toast as login. Resetting
            // the toasts first means lastToast can only see the toast from this click. Rows with
            // the valid phone skip this step.
            if (!c[0].equals(PHONE)) {
                ShadowToast.reset();
                click(root, R.id.tvCodeNum);
                assertEquals(c[2], lastToast());
            }
        }
        click(root, R.id.tvAccountLogin);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llPasswordLogin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llPhoneLogin).getVisibility());
        // The bad phone on this tab has 11 digits but starts with 2, so the check is about more
        // than length. "654321" is not the account's password.
        String[][] passwordTab = {{"", "", "请输入手机号"}, {"23800138000", "", "手机号码不正确"},
                {PHONE, "", "请输入密码"}, {PHONE, "654321", "用户名或密码错误"}};
        for (String[] c : passwordTab) {
            type(root, R.id.cetPhone, c[0]);
            type(root, R.id.cetPassword, c[1]);
            click(root, R.id.tvLogin);
            assertEquals(c[2], lastToast());
        }
        // None of these attempts may log in or open a screen.
        assertEquals("", AppSession.getUserId());
        assertEquals(null, nextStarted(activity));
        click(root, R.id.tvPhoneLogin);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llPhoneLogin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llPasswordLogin).getVisibility());
    }

    @Test
    public void tabsLinkToRegisterAndForgotPasswordAndCloseFinishes() {
        LoginActivity activity = start(LoginActivity.class);
        View root = activity.getWindow().getDecorView();
        // Each tab shows only one of the two links: register on the phone tab and forget-password
        // on the account tab.
        assertEquals(View.GONE, root.findViewById(R.id.tvForgetPassword).getVisibility());
        click(root, R.id.tvRegister);
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity));
        click(root, R.id.tvAccountLogin);
        assertEquals(View.GONE, root.findViewById(R.id.tvRegister).getVisibility());
        click(root, R.id.tvForgetPassword);
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted(activity));
        click(root, R.id.ivLoginClose);
        assertTrue(activity.isFinishing());
    }
}

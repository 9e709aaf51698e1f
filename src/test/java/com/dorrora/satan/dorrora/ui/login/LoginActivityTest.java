package com.dorrora.satan.dorrora.ui.login;

import static org.junit.Assert.assertEquals;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.MainActivity;
import com.privenix.core.base.AppSession;

import org.junit.Test;

public class LoginActivityTest extends TestSupport {

    @Test
    public void passwordLoginStoresUserAndOpensHome() {
        LoginActivity activity = start(LoginActivity.class);
        android.view.View root = activity.getWindow().getDecorView();
        click(root, R.id.tvAccountLogin);
        type(root, R.id.cetPhone, PHONE);
        type(root, R.id.cetPassword, PASSWORD);
        click(root, R.id.tvLogin);
        assertEquals(USER_ID, AppSession.getUserId());
        assertEquals("toHome", AppSession.getHomeIntent());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }
}

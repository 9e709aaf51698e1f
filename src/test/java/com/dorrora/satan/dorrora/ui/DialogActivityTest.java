/*
 * Checks that being kicked offline by another client wipes the stored session and sets the home
 * intent to quitHome. It also checks that DialogActivity starts in a new task and that its OK
 * button leads to login and closes the dialog.
 */
package com.dorrora.satan.dorrora.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.privenix.core.base.AppSession;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DialogActivityTest extends TestSupport {

    @Test
    public void kickedOfflineClearsSessionAndDialogLeadsToLogin() {
        logIn();
        AppSession.setImToken("im");
        AppSession.setNickName("n");
        AppSession.setHeadUrl("h");
        AppSession.setPushState("0");
        RongIM.getInstance().deliverConnectionStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        // All session fields are joined with bars so a single assertion shows them together: five
        // empty values, the push state reset to 1, then the home intent.
        assertEquals("|||||1|quitHome", AppSession.getUserId() + "|" + AppSession.getToken() + "|"
                + AppSession.getImToken() + "|" + AppSession.getNickName() + "|" + AppSession.getHeadUrl() + "|"
                + AppSession.getPushState() + "|" + AppSession.getHomeIntent());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), next.getComponent().getClassName());
        // Starting an activity from the application context, where this intent was captured, needs
        // NEW_TASK or the platform refuses the start.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The captured intent is replayed to build the dialog, so it receives exactly what was
        // sent.
        DialogActivity dialog = start(DialogActivity.class, next);
        click(dialog.getWindow().getDecorView(), R.id.tvDialogOk);
        assertEquals(LoginActivity.class.getName(), nextStarted(dialog));
        assertTrue(dialog.isFinishing());
    }
}

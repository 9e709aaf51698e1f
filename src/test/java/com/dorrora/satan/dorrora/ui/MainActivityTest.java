package com.dorrora.satan.dorrora.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.util.MapExtensionModule;
import com.orhanobut.logger.Logger;
import com.privenix.core.base.AppSession;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends TestSupport {

    /** Records the IM connection statuses from now on (replaces the app's listener). */
    public static List<ConnectionStatus> imStatuses() {
        final List<ConnectionStatus> seen = new ArrayList<>();
        // Installing this listener replaces the app's own status handling for the rest of the
        // test, so the app reacts to no status changes after this call.
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                seen.add(status);
            }
        });
        return seen;
    }

    /** Only the fragment at index is shown in flContent. */
    public static void assertShown(View root, int index) {
        ViewGroup content = root.findViewById(R.id.flContent);
        // flContent is expected to hold one child per tab, in tab order. A missing child makes
        // getChildAt return null, so the test fails with a NullPointerException instead of a
        // failed assertion.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == index ? View.VISIBLE : View.GONE, content.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void launcherStartsAppWithThreeTabsSwitchedByShowHide() {
        Application app = RuntimeEnvironment.getApplication();
        // Application start must already have stored the push registration id as the device
        // number.
        assertFalse(AppSession.getDeviceNumber().isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app), AppSession.getDeviceNumber());
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        assertEquals(1, modules.size());
        assertEquals(MapExtensionModule.class, modules.get(0).getClass());
        // A message logged through Logger has to reach logcat under the doShare tag, which shows
        // the logger was set up with that tag.
        Logger.d("started");
        assertFalse(ShadowLog.getLogsForTag("doShare").isEmpty());

        // Uses the manifest's launch intent instead of building one, so the test also confirms
        // that MainActivity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        View root = start(MainActivity.class, launch).getWindow().getDecorView();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertShown(root, 0);
        // With no user id the empty panel shows. Once a user id is set, the message tab hides it.
        assertEquals(View.VISIBLE, root.findViewById(R.id.flNoDate).getVisibility());
        AppSession.setUserId(USER_ID);
        click(root, R.id.tvTabMessage);
        assertShown(root, 1);
        assertEquals(View.GONE, root.findViewById(R.id.flNoDate).getVisibility());
        click(root, R.id.tvTabMine);
        assertShown(root, 2);
    }

    @Test
    public void toHomeLoadsPatientAndConnectsImThenQuitHomeShowsHome() {
        logIn();
        AppSession.setHomeIntent("toHome");
        List<ConnectionStatus> seen = imStatuses();
        // Built through a controller instead of start() so the same instance can be paused and
        // resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(PHONE, AppSession.getPhone());
        assertEquals("张三", AppSession.getNickName());
        assertEquals("张三", AppSession.getImAppName());
        assertEquals("110101199001011234", AppSession.getIDCard());
        assertEquals("imtoken-1001", AppSession.getImToken());
        // The IM token loaded with the patient data is used to connect exactly once.
        assertEquals(Arrays.asList(ConnectionStatus.CONNECTED), seen);
        // toHome is consumed and reset to a single space once handled.
        assertEquals(" ", AppSession.getHomeIntent());

        View root = controller.get().getWindow().getDecorView();
        click(root, R.id.tvTabMine);
        AppSession.setHomeIntent("quitHome");
        // Pausing and resuming makes the activity see quitHome on resume. That moves it from the
        // mine tab back to the first tab and resets the flag.
        controller.pause().resume();
        settle();
        assertShown(root, 0);
        assertEquals(" ", AppSession.getHomeIntent());
    }
}

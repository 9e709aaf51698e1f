/*
 * Tests for the message tab of MainActivity, plus a helper that imitates an incoming push
 * notification. Logged out, the tab shows a no-data panel instead of the conversation list, and
 * its toolbar leads to login. Logged in, it shows the list and a header, and after a push its
 * toolbar marker appears and leads to PushClassificationActivity, where the push type decides
 * which category is flagged. The last part detaches and reattaches the fragment to check that
 * rebuilding its view does not duplicate children.
 */
package com.dorrora.satan.dorrora.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.MainActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageAllFragmentTest extends TestSupport {

    @Test
    public void loggedOutShowsNoDataAndToolbarOpensLogin() {
        MainActivity activity = start(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.tvTabMessage);
        assertEquals(View.VISIBLE, root.findViewById(R.id.flNoDate).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rong_content).getVisibility());
        // The toolbar's marker is hidden, but the toolbar can still be clicked and opens login.
        assertEquals(View.GONE, root.findViewById(R.id.baseRightTextView).getVisibility());
        click(root, R.id.baseRightToolbar);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    /** A push of this type as the push service delivers it: a broadcast to the app's package. */
    public static void push(String type) {
        // The broadcast carries the push library's notification-received action, the app's package
        // as category and a JSON extra holding only the type. settle runs whatever the receiver
        // posts before the helper returns.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\"}"));
        settle();
    }

    @Test
    public void loggedInShowsConversationsHeaderAndRedDotOnPush() throws Exception {
        logIn();
        MainActivity activity = start(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.tvTabMessage);
        assertEquals(View.GONE, root.findViewById(R.id.flNoDate).getVisibility());
        // The first child of rong_content holds the conversation list, whose last child must be a
        // ListView.
        ViewGroup list = (ViewGroup) ((ViewGroup) root.findViewById(R.id.rong_content)).getChildAt(0);
        assertTrue(list.getChildAt(list.getChildCount() - 1) instanceof ListView);
        assertEquals(View.VISIBLE, ((ViewGroup) root.findViewById(R.id.header)).findViewById(R.id.rlMyDoctor)
                .getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.baseRightTextView).getVisibility());

        // After a push of type "1", switching to home and back makes the tab show its marker
        // again. In the classification screen, that type flags the follow-up entry and not the
        // teach entry.
        push("1");
        click(root, R.id.tvTabHome);
        click(root, R.id.tvTabMessage);
        assertEquals(View.VISIBLE, root.findViewById(R.id.baseRightTextView).getVisibility());
        click(root, R.id.baseRightToolbar);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PushClassificationActivity.class.getName(), next.getComponent().getClassName());
        PushClassificationActivity classes = start(PushClassificationActivity.class, next);
        assertEquals(View.VISIBLE, classes.findViewById(R.id.ivNewFollow).getVisibility());
        assertEquals(View.GONE, classes.findViewById(R.id.ivNewTeach).getVisibility());

        // A view made again after a reattach keeps the one header and list that the child manager holds.
        Field fragments = MainActivity.class.getDeclaredField("fragments");
        fragments.setAccessible(true);
        // The support Fragment keeps the framework fragment in its private host field, so element
        // 1 of the activity's fragments array is unwrapped by reflection.
        Field host = android.support.v4.app.Fragment.class.getDeclaredField("host");
        host.setAccessible(true);
        android.app.Fragment messages = (android.app.Fragment) host.get(((Object[]) fragments.get(activity))[1]);
        // commitNow runs each transaction at once, so the counts below are taken from the rebuilt
        // view.
        activity.getFragmentManager().beginTransaction().detach(messages).commitNow();
        activity.getFragmentManager().beginTransaction().attach(messages).commitNow();
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.header)).getChildCount());
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.rong_content)).getChildCount());
    }
}

/*
 * Drives the home tab of MainActivity against the seeded backend, a backend with nothing
 * listening, and a mock server. The first test checks the loaded content and where each shortcut
 * and news row leads, logged out and then logged in. The second test goes offline first, then
 * reloads through a partial failure, then a full success. It then checks that switching back to
 * the home tab reconnects IM and reloads the news, which empties the list when the backend is
 * down. The tests swap servers by changing the api.server property between clicks.
 */
package com.dorrora.satan.dorrora.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.MainActivity;
import com.dorrora.satan.dorrora.ui.MainActivityTest;
import com.dorrora.satan.dorrora.ui.WebActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.privenix.core.base.AppSession;

import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class HomeFragmentTest extends TestSupport {

    /**
     * The counts come from the seed data: three banner pages and four news items.
     */
    private static void assertLoaded(View root) {
        assertEquals(View.VISIBLE, root.findViewById(R.id.mainScrollView).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llNoNet).getVisibility());
        assertEquals(3, ((ViewGroup) root.findViewById(R.id.banner)).getChildCount());
        assertEquals(4, ((ListView) root.findViewById(R.id.lvNews)).getAdapter().getCount());
    }

    @Test
    public void showsBannerAndNewsAndOpensPages() {
        MainActivity activity = start(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        assertLoaded(root);
        click(root, R.id.tvMore);
        assertEquals(NewsListActivity.class.getName(), nextStarted(activity));
        click(root, R.id.ivEnd);
        assertEquals(NewsListActivity.class.getName(), nextStarted(activity));
        // With no user id, the teach shortcut opens login instead of a web page.
        click(root, R.id.tvTeach);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        ((ListView) root.findViewById(R.id.lvNews)).performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("news", next.getStringExtra("type"));
        assertEquals("http://trial-portal.example/h5/news.html?url=http://trial-portal.example/mobile/app/getNewsById?id=n2",
                next.getStringExtra("url"));

        AppSession.setUserId(USER_ID);
        // Advancing the clock two seconds places the following clicks more than a second after the
        // earlier ones, the gap a one-second double-click guard needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int[] ids = {R.id.tvTeach, R.id.tvWrite, R.id.tvReport};
        String[] types = {"teach", "write", "report"};
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
    }

    @Test
    public void noNetworkPanelReloadsAndShownTabReconnectsIm() throws Exception {
        String backend = System.getProperty("api.server");
        // Binding a socket and then closing it leaves a port with nothing listening, so every
        // request is refused at once and the offline panel appears.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("api.server", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        View root = start(MainActivity.class).getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.mainScrollView).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llNoNet).getVisibility());
        MockWebServer bannerFails = new MockWebServer();
        bannerFails.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the banner endpoint fails. News still returns one row, so a partial failure
                // must still fill the list.
                return request.getPath().contains("indexInfo") ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("{\"code\":\"200\",\"message\":\"\",\"object\":"
                        + "{\"totalPage\":\"1\",\"newsList\":[{\"id\":\"n1\",\"title\":\"t\"}]}}");
            }
        });
        // The trailing slash is stripped so the mock's address has the same form as the other
        // api.server values.
        System.setProperty("api.server", bannerFails.url("/").toString().replaceAll("/$", ""));
        click(root, R.id.tvReload);
        assertEquals(1, ((ListView) root.findViewById(R.id.lvNews)).getAdapter().getCount());
        bannerFails.shutdown();
        // Moves the clock past the double-click window again before the second reload click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.setProperty("api.server", backend);
        click(root, R.id.tvReload);
        assertLoaded(root);

        // With an IM token stored, leaving the home tab and coming back must connect IM exactly
        // once.
        AppSession.setImToken("imtoken-1001");
        List<ConnectionStatus> seen = MainActivityTest.imStatuses();
        click(root, R.id.tvTabMine);
        click(root, R.id.tvTabHome);
        assertEquals(Arrays.asList(ConnectionStatus.CONNECTED), seen);
        assertLoaded(root);
        // The backend goes down again, so returning to the home tab triggers a reload that fails
        // and leaves the news list with no rows.
        ServerSocket down = new ServerSocket(0);
        System.setProperty("api.server", "http://127.0.0.1:" + down.getLocalPort());
        down.close();
        click(root, R.id.tvTabMine);
        click(root, R.id.tvTabHome);
        assertEquals(0, ((ListView) root.findViewById(R.id.lvNews)).getCount());
    }
}

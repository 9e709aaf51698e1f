/*
 * Exercises the news list's paging through real drag gestures on the refresh layout. The seeded
 * backend supplies pages of ten. Mock servers supply an empty result, a single full last page and
 * a server error. Each pull ends with settle, so assertions see the finished load and the updated
 * adapter.
 */
package com.dorrora.satan.dorrora.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.WebActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class NewsListActivityTest extends TestSupport {

    /** Drags the refresh layout by dy (down refreshes, up at the end loads more). */
    private static void pull(NewsListActivity activity, int dy) {
        ListView list = activity.findViewById(R.id.lvNewsList);
        // Scrolling to the first or last row first puts the list at the edge where the refresh
        // layout takes over the drag.
        list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = activity.findViewById(R.id.smartRefresh);
        // The drag starts mid-layout. Down, move and up, 10 ms apart, form one gesture of dy
        // pixels.
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, y + dy, 0));
        settle();
    }

    private static int count(NewsListActivity activity) {
        return ((ListView) activity.findViewById(R.id.lvNewsList)).getAdapter().getCount();
    }

    @Test
    public void pagesOfTenRefreshLoadMoreAndOpenItem() {
        NewsListActivity activity = start(NewsListActivity.class);
        // The seeded backend holds twelve news items served in pages of ten.
        assertEquals(10, count(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_contect).getVisibility());
        pull(activity, -200);
        assertEquals(12, count(activity));
        // Past the last page, another pull-up adds nothing, so the count stays at 12.
        pull(activity, -200);
        assertEquals(12, count(activity));
        // A refresh goes back to the first page and replaces the rows, leaving 10.
        pull(activity, 200);
        assertEquals(10, count(activity));
        pull(activity, -200);
        assertEquals(12, count(activity));
        ((ListView) activity.findViewById(R.id.lvNewsList)).performItemClick(null, 11, 11);
        assertEquals("http://trial-portal.example/h5/news.html?url=http://trial-portal.example/mobile/app/getNewsById?id=n12",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void emptyPageShowsEmptyPanel() throws Exception {
        MockWebServer mock = new MockWebServer();
        // A single queued response: an empty list with totalPage 0.
        mock.enqueue(new MockResponse().setBody(
                "{\"code\":\"200\",\"message\":\"\",\"object\":{\"newsList\":[],\"totalPage\":\"0\"}}"));
        mock.start();
        System.setProperty("api.server", "http://127.0.0.1:" + mock.getPort());
        NewsListActivity activity = start(NewsListActivity.class);
        assertEquals(0, count(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_contect).getVisibility());
        mock.shutdown();
    }

    @Test
    public void fullLastPageAndFailedRefreshEndTheirSpinners() throws Exception {
        MockWebServer mock = new MockWebServer();
        // Only two responses are queued: a full page of ten with totalPage 1, then a 500. The
        // spinner checks read private boolean fields of the refresh layout by name, so those names
        // must match the library's fields.
        mock.enqueue(new MockResponse().setBody(
                "{\"code\":\"200\",\"message\":\"\",\"object\":{\"newsList\":" + rows(10) + ",\"totalPage\":\"1\"}}"));
        mock.enqueue(new MockResponse().setResponseCode(500));
        mock.start();
        System.setProperty("api.server", "http://127.0.0.1:" + mock.getPort());
        NewsListActivity activity = start(NewsListActivity.class);
        View layout = activity.findViewById(R.id.smartRefresh);
        pull(activity, -200);
        assertFalse(spinning(layout, "loading"));
        pull(activity, 200);
        assertFalse(spinning(layout, "refreshing"));
        mock.shutdown();
    }
}

/*
 * Tests for the doctor list, doctor info, push classification and push list screens. They run
 * against the base class's fake backend, and switch api.server to a closed port or a MockWebServer
 * when a failed or unusual reply is needed. Helpers imitate a pull gesture on the refresh layout,
 * read private fields by reflection and take the chat Uri from the next VIEW intent. The direction
 * of a pull chooses the action: a downward drag with the list at its first row refreshes, and an
 * upward drag at its last row loads the next page.
 */
package com.dorrora.satan.dorrora.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.WebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privenix.core.base.AppSession;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class MessageScreensTest extends TestSupport {

    /**
     * Down, move and up all share one timestamp and run from y 300 to 300 + dy at x 50, so a
     * positive dy drags down and a negative dy drags up. settle then lets the resulting request
     * and list update finish.
     */
    static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 300 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
        settle();
    }

    /**
     * Only fields declared on the owner's own runtime class are found; an inherited field throws
     * NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Fails if the next started intent is not ACTION_VIEW. Otherwise it returns the data Uri,
     * whose query carries targetId and title.
     */
    static Uri chat(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getData();
    }

    @Test
    public void doctorListChatsLoadDoctorIntoImCacheAndInfoRefreshes() throws Exception {
        logIn();
        DoctorListActivity list = start(DoctorListActivity.class);
        ListView lv = list.findViewById(R.id.lvDoctorList);
        assertEquals(2, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        // The work column joins two values with "|".
        assertEquals("医生|主任医师", ((TextView) row.findViewById(R.id.tvDoctorWork)).getText().toString());
        row.findViewById(R.id.tvConsultation).performClick();
        settle();
        assertEquals("doc01", chat(list).getQueryParameter("targetId"));
        // Tapping consult stores the doctor in RongIM's private user cache, keyed by target id.
        // The cast is unchecked.
        UserInfo cached = ((Map<String, UserInfo>) field(RongIM.getInstance(), "userInfoCache")).get("doc01");
        assertEquals("王医生", cached.getName());

        // Clicking position 1 opens the info screen for the second doctor, doc02.
        lv.performItemClick(row, 1, 1);
        Intent info = shadowOf(list).getNextStartedActivity();
        DoctorInfoActivity doctor = start(DoctorInfoActivity.class, info);
        assertEquals("刘护士", ((TextView) doctor.findViewById(R.id.tvInfoName)).getText().toString());
        assertEquals("护士|主管护师", ((TextView) doctor.findViewById(R.id.tvInfoWork)).getText().toString());
        click(doctor.getWindow().getDecorView(), R.id.tvCommunicate);
        Uri uri = chat(doctor);
        assertEquals("doc02", uri.getQueryParameter("targetId"));
        assertEquals("刘护士", uri.getQueryParameter("title"));

        String backend = System.getProperty("api.server");
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there.
        // The refresh then fails, and the list must be emptied rather than keep its old rows.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("api.server", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        pull(list.findViewById(R.id.smartRefresh), 200);
        assertEquals(0, lv.getCount());
        System.setProperty("api.server", backend);
        ((JsonObject) ((JsonArray) field(server, "users")).get(0)).add("doctors", new JsonArray());
        pull(list.findViewById(R.id.smartRefresh), 200);
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_contect).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pushListPagesAndTapMarksReadClearsFlagOpensWeb() {
        logIn();
        // A push of type "0" flags the teach entry and leaves follow-up unflagged.
        MessageAllFragmentTest.push("0");
        ActivityController<PushClassificationActivity> classes =
                Robolectric.buildActivity(PushClassificationActivity.class).setup();
        PushClassificationActivity c = classes.get();
        assertEquals(View.VISIBLE, c.findViewById(R.id.ivNewTeach).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.ivNewFollow).getVisibility());
        click(c.getWindow().getDecorView(), R.id.llPropaganda);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals("Propaganda", next.getStringExtra("type"));

        ActivityController<PushListActivity> pc = Robolectric.buildActivity(PushListActivity.class, next).setup();
        settle();
        PushListActivity push = pc.get();
        ListView lv = push.findViewById(R.id.lvPushList);
        // The first page holds 10 rows. Rows 0 to 4 show no remind dot and row 5 shows one.
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals(View.GONE, lv.getAdapter().getView(4, null, lv).findViewById(R.id.ivRemind).getVisibility());
        assertEquals(View.VISIBLE, lv.getAdapter().getView(5, null, lv).findViewById(R.id.ivRemind).getVisibility());
        // At the last row an upward pull loads a page with one more record, giving 11. A second
        // pull adds nothing, and a refresh from the top brings the list back to the first 10.
        lv.setSelection(9);
        settle();
        pull(push.findViewById(R.id.smartRefresh), -200);
        assertEquals(11, lv.getAdapter().getCount());
        pull(push.findViewById(R.id.smartRefresh), -200);
        assertEquals(11, lv.getAdapter().getCount());
        lv.setSelection(0);
        settle();
        pull(push.findViewById(R.id.smartRefresh), 200);
        assertEquals(10, lv.getAdapter().getCount());

        // Tapping row 5 opens WebActivity with its teach page and clears the propaganda flag in
        // AppSession. After a resume the list reloads without that row's dot, and the
        // classification screen's teach marker is gone.
        lv.getAdapter().getView(5, null, lv).findViewById(R.id.llPushItem).performClick();
        settle();
        Intent web = shadowOf(push).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("MessageTeach", web.getStringExtra("type"));
        assertEquals("http://server.example/h5/teach6.html", web.getStringExtra("url"));
        assertFalse(AppSession.getPushPropagandaState());
        pc.pause().resume();
        settle();
        lv = push.findViewById(R.id.lvPushList);
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals(View.GONE, lv.getAdapter().getView(5, null, lv).findViewById(R.id.ivRemind).getVisibility());
        classes.pause().resume();
        assertEquals(View.GONE, c.findViewById(R.id.ivNewTeach).getVisibility());
    }

    @Test
    public void pushListWithoutRecordsShowsEmptyAndSpinnersAlwaysEnd() throws Exception {
        MockWebServer mock = new MockWebServer();
        // The first reply has totalPage but no record list, which gives the empty panel. The
        // second reply, fetched by the refresh, brings 10 rows. No third reply is queued.
        mock.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"message\":\"\",\"object\":{\"totalPage\":1}}"));
        mock.enqueue(new MockResponse().setBody(
                "{\"code\":\"200\",\"message\":\"\",\"object\":{\"totalPage\":1,\"jgpushRecordsList\":" + rows(10) + "}}"));
        mock.start();
        System.setProperty("api.server", "http://127.0.0.1:" + mock.getPort());
        PushListActivity push = start(PushListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushListActivity.class).putExtra("type", "FollowUp"));
        assertEquals(View.VISIBLE, push.findViewById(R.id.ll_no_contect).getVisibility());
        View layout = push.findViewById(R.id.smartRefresh);
        ListView lv = push.findViewById(R.id.lvPushList);
        pull(layout, 200);
        assertEquals(10, lv.getAdapter().getCount());
        lv.setSelection(9);
        settle();
        pull(layout, -200);
        // Whether the next page gets no queued reply or, after shutdown, the refresh fails
        // outright, both spinners must stop.
        assertFalse(spinning(layout, "loading"));
        mock.shutdown();
        lv.setSelection(0);
        settle();
        pull(layout, 200);
        assertFalse(spinning(layout, "refreshing"));
    }
}

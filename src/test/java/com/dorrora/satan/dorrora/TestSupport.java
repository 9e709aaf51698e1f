package com.dorrora.satan.dorrora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.privenix.core.base.AppSession;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared setup: the backend stand-in on a free port with the okhttputils setting pointed at it,
 * and helpers that let the real HTTP calls finish and deliver on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    /** Seeded in stubs/backend/seed.json. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";
    public static final String USER_ID = "1001";

    protected BackendServer server;

    @Before
    public void startServer() {
        // Each test gets its own server on a free port, so state changed by one test never reaches
        // the next.
        server = BackendServer.start(0);
        System.setProperty("api.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so no later code inherits the address of a stopped server.
        System.clearProperty("api.server");
    }

    /** Runs the main looper until no HTTP call is in flight and nothing more is posted. */
    public static void settle() {
        try {
            // Reads okhttputils' private shared client to count its in-flight calls; renaming that
            // field breaks every settle.
            Field field = Class.forName("com.zhy.http.okhttp.request.RequestCall").getDeclaredField("CLIENT");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            // Gives up after 10 seconds without failing; the assertions that follow see whatever
            // state was reached.
            long end = System.currentTimeMillis() + 10000;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                // The sleep gives HTTP threads time to post their results before the looper is
                // drained again.
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            } while ((client.dispatcher().runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle())
                    && System.currentTimeMillis() < end);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A logged-in session as a login leaves it: the user id, and a token the backend knows. */
    public static void logIn() {
        // Only the user id and token are set; other session fields keep whatever they held.
        AppSession.setUserId(USER_ID);
        try {
            // A separate client, so this call never shows up in settle's running-call count.
            okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(System.getProperty("api.server") + "/mobile/app/login")
                    .post(new okhttp3.FormBody.Builder().add("username", PHONE).add("password", PASSWORD).build())
                    .build()).execute();
            // The token comes from the response's "token" header, and is null if the header is
            // missing.
            AppSession.setToken(response.header("token"));
            response.close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code the backend last sent to a phone, as the user reads it off the message. */
    @SuppressWarnings("unchecked")
    public String smsCode(String phone) {
        try {
            // Reads the server's private code map; yields null when no code was sent to that
            // phone.
            Field field = BackendServer.class.getDeclaredField("codes");
            field.setAccessible(true);
            return ((java.util.Map<String, String>) field.get(server)).get(phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The backend's "code" for a password login with these credentials. */
    public static String loginCode(String phone, String password) {
        try {
            okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(System.getProperty("api.server") + "/mobile/app/login")
                    .post(new okhttp3.FormBody.Builder().add("username", phone).add("password", password).build())
                    .build()).execute();
            String body = response.body().string();
            // Throws, and so fails the test, when the body has no "code" field.
            return new org.json.JSONObject(body).getString("code");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume before settling.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static void click(View root, int id) {
        // An id missing from root makes findViewById return null, and this throws.
        root.findViewById(id).performClick();
        settle();
    }

    /**
     * Does not settle; nothing is posted by setting text here.
     */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The class name of the activity started last from the given one, or null. */
    public static String nextStarted(Activity activity) {
        // Each call takes the intent off the queue, so a second call returns the one started
        // before it, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether a refresh layout still shows its "refreshing" or "loading" spinner. */
    public static boolean spinning(View layout, String spinner) {
        try {
            // Only fields declared on the layout's own class are found, not inherited ones.
            Field field = layout.getClass().getDeclaredField(spinner);
            field.setAccessible(true);
            return field.getBoolean(layout);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A page of n placeholder rows as a JSON array. */
    public static String rows(int n) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            // rows(2) gives [{"id":"r0","isRead":"1"},{"id":"r1","isRead":"1"}]; rows(0) gives [].
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"r").append(i).append("\",\"isRead\":\"1\"}");
        }
        return rows.append("]").toString();
    }

    public static String lastToast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}

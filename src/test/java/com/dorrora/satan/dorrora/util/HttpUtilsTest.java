/*
 * Exercises HttpUtils and AppCallBack against a MockWebServer. mock() starts the server and points
 * the api.server system property at it, and requests aimed at URL are then expected to arrive
 * there with URL's path. Each test queues replies, fires calls, settles, and checks the recorded
 * request, the session in AppSession, toasts and dialogs. Every result reaches the shared callback
 * cb, which appends the bean or the exception to got, so got's size and order show which calls
 * completed and how. The server is shut down after every test.
 */
package com.dorrora.satan.dorrora.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.dorrora.satan.dorrora.ui.mine.SettingActivity;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HttpUtilsTest extends TestSupport {

    /**
     * Target of every call; the checks read only its path, /mobile/x, from the requests the mock
     * server recorded.
     */
    private static final String URL = "http://app.example/mobile/x";
    /**
     * Expected Content-Type prefixes; take() compares with startsWith, so the JSON one must match
     * including its charset part.
     */
    private static final String FORM = "application/x-www-form-urlencoded";
    private static final String JSON = "application/json; charset=utf-8";

    private final MockWebServer web = new MockWebServer();
    private final List<Object> got = new ArrayList<>();
    private final HttpUtils.HttpCallBack cb = new HttpUtils.HttpCallBack() {
        @Override
        public void onResponse(BaseBean baseBean, int arg1) {
            got.add(baseBean);
        }

        @Override
        public void onError(Call call, Exception e) {
            got.add(e);
        }
    };

    private void mock() throws IOException {
        web.start();
        String url = web.url("/").toString();
        System.setProperty("api.server", url.substring(0, url.length() - 1));
    }

    @After
    public void stopWeb() throws IOException {
        web.shutdown();
    }

    /**
     * The body is a JSON envelope with string code and message and an object field holding the
     * string o; tests call setBody where they need another object or none.
     */
    private static MockResponse reply(String code, String message) {
        return new MockResponse().setBody("{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"object\":\"o\"}");
    }

    /**
     * After settle(), takes the next request the server recorded and checks its method, type,
     * token header and, optionally, its body.
     */
    private RecordedRequest take(String method, String type, String token, String body) throws Exception {
        settle();
        RecordedRequest r = web.takeRequest();
        assertEquals(method, r.getMethod());
        // String.valueOf turns both a null header and a null expectation into "null", so passing
        // null for type asserts that no Content-Type header was sent; the multipart type is
        // matched by its prefix up to the boundary.
        assertTrue(String.valueOf(r.getHeader("Content-Type")).startsWith(String.valueOf(type)));
        assertEquals(token, r.getHeader("token"));
        // A null body skips this check, as for multipart, where the caller reads the body itself;
        // an empty string asserts an empty body.
        if (body != null) {
            assertEquals(body, r.getBody().readUtf8());
        }
        return r;
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * No mock() here: the stale-token path is driven by clicking the sound switch. The loading
     * dialog must exist with its gif view and be dismissed, IM must report DISCONNECTED exactly
     * once, and LoginActivity must be the next started activity.
     */
    @Test
    public void staleTokenOnAScreenLogsOutAndOpensLogin() {
        AppSession.setUserId(USER_ID);
        AppSession.setToken("stale");
        AppSession.setImToken("im");
        AppSession.setNickName("n");
        AppSession.setHeadUrl("h");
        AppSession.setPushState("0");
        List<ConnectionStatus> im = new ArrayList<>();
        RongIM.setConnectionStatusListener(im::add);
        SettingActivity activity = start(SettingActivity.class);
        click(activity.getWindow().getDecorView(), R.id.soundSwitchView);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.gifIV));
        assertFalse(loading.isShowing());
        assertEquals(str(R.string.token_error_toast), lastToast());
        assertEquals(Collections.singletonList(ConnectionStatus.DISCONNECTED), im);
        // Logout is expected to empty the user id, token, IM token, nick name and head URL, set
        // the push state back to 1 from the 0 set above, and set the home intent to quitHome.
        assertEquals("|||||1|quitHome", AppSession.getUserId() + "|" + AppSession.getToken() + "|"
                + AppSession.getImToken() + "|" + AppSession.getNickName() + "|" + AppSession.getHeadUrl() + "|"
                + AppSession.getPushState() + "|" + AppSession.getHomeIntent());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void verbsSendMethodQueryBodyTypeAndToken() throws Exception {
        mock();
        // Eleven replies for the eleven calls below; each take() consumes one recorded request, in
        // call order.
        for (int i = 0; i < 11; i++) {
            web.enqueue(reply("200", "ok"));
        }
        AppSession.setToken("tk");
        Map<String, String> p = new LinkedHashMap<>();
        p.put("a", "1");
        p.put("b", "2");
        HttpUtils.get(URL, p, null, cb);
        // LinkedHashMap keeps a before b, so the query order is fixed.
        assertEquals("/mobile/x?a=1&b=2", take("GET", null, "tk", "").getPath());
        HttpUtils.get(URL, null, null, cb);
        // Null parameters add no question mark to the path.
        assertEquals("/mobile/x", take("GET", null, "tk", "").getPath());
        HttpUtils.getNoToken(URL, p, null, cb);
        // getNoToken and postNoToken send no token header, which take() asserts by expecting null.
        assertEquals("/mobile/x?a=1&b=2", take("GET", null, null, "").getPath());
        HttpUtils.delete(URL + "?id=3", null, cb);
        // delete takes no parameter map; its query comes from the URL and is kept.
        assertEquals("/mobile/x?id=3", take("DELETE", null, "tk", "").getPath());
        HttpUtils.post(URL, p, null, cb);
        take("POST", FORM, "tk", "a=1&b=2");
        HttpUtils.put(URL, p, null, cb);
        take("PUT", FORM, "tk", "a=1&b=2");
        HttpUtils.put(URL, null, null, cb);
        // Null parameters still give a form-typed PUT, with an empty body.
        take("PUT", FORM, "tk", "");
        HttpUtils.putString(URL, "{\"a\":1}", null, cb);
        take("PUT", JSON, "tk", "{\"a\":1}");
        HttpUtils.postString(URL, "{\"a\":2}", null, cb);
        take("POST", JSON, "tk", "{\"a\":2}");
        HttpUtils.postNoToken(URL, "{\"a\":3}", null, cb);
        take("POST", JSON, null, "{\"a\":3}");
        File file = File.createTempFile("upload", ".png");
        try (FileWriter w = new FileWriter(file)) {
            w.write("PIXELS");
        }
        HttpUtils.postFile(URL, "head.png", file, "2", "user", null, cb);
        String body = take("POST", "multipart/form-data; boundary=", "tk", null).getBody().readUtf8();
        // (?s) lets the dot cross line breaks; the regex requires the parts in the order
        // attachmentType, tableName, file, each value following the blank line that ends its
        // headers.
        assertTrue(body.matches("(?s).*name=\"attachmentType\".*\r\n\r\n2\r\n.*name=\"tableName\".*\r\n\r\nuser\r\n"
                + ".*name=\"file\"; filename=\"head.png\".*\r\n\r\nPIXELS\r\n.*"));
        // Every call reported back exactly once, by bean or by exception.
        assertEquals(11, got.size());
    }

    @Test
    public void repliesSaveTokenAndApplyTheCodeRules() throws Exception {
        mock();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSession.setUserId(USER_ID);
        // A 200 reply carrying a token header: the bean holds code, message and object, the token
        // is expected to be saved to AppSession as t2, and nothing is toasted.
        web.enqueue(reply("200", "m").setHeader("token", "t2").setBody("{\"code\":\"200\",\"message\":\"m\",\"object\":{\"k\":1}}"));
        // A 412 reaches the callback without a toast and leaves the saved token at t2; this reply
        // has no token header.
        web.enqueue(reply("412", "gone"));
        // A 400 without an object toasts its message through the activity and leaves the bean's
        // object null.
        web.enqueue(new MockResponse().setBody("{\"code\":\"400\",\"message\":\"bad\"}"));
        web.enqueue(reply("401", "expired"));
        HttpUtils.get(URL, null, activity, cb);
        settle();
        BaseBean bean = (BaseBean) got.get(0);
        assertEquals("200|m|{\"k\":1}|t2", bean.getCode() + "|" + bean.getMessage() + "|" + bean.getObject()
                + "|" + AppSession.getToken());
        assertEquals(0, ShadowToast.shownToastCount());
        HttpUtils.get(URL, null, activity, cb);
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("412|o|t2", ((BaseBean) got.get(1)).getCode() + "|" + ((BaseBean) got.get(1)).getObject()
                + "|" + AppSession.getToken());
        HttpUtils.get(URL, null, activity, cb);
        settle();
        assertEquals("bad", lastToast());
        assertNull(((BaseBean) got.get(2)).getObject());
        // A 401 with no activity still toasts the token error, but keeps the user id and starts no
        // activity, unlike the stale-token test run from a screen.
        HttpUtils.get(URL, null, null, cb);
        settle();
        assertEquals(str(R.string.token_error_toast), lastToast());
        assertEquals(USER_ID, AppSession.getUserId());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(4, got.size());
    }

    @Test
    public void failuresToastTheirStringsOnlyWithAnActivity() throws Exception {
        mock();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two 500s and one 404; an HTTP error status reaches the callback as an IOException, as
        // got.get(2) shows.
        web.enqueue(new MockResponse().setResponseCode(500));
        web.enqueue(new MockResponse().setResponseCode(404));
        web.enqueue(new MockResponse().setResponseCode(500));
        HttpUtils.get(URL, null, activity, cb);
        settle();
        // A 500 maps to requestServiceError, and the loading dialog is dismissed.
        assertEquals(str(R.string.requestServiceError), lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        HttpUtils.get(URL, null, activity, cb);
        settle();
        assertEquals(str(R.string.requestError), lastToast());
        // A SocketTimeoutException maps to requestTimeout.
        new AppCallBack(activity) {
        }.onError(null, new SocketTimeoutException("timeout"), 0);
        assertEquals(str(R.string.requestTimeout), lastToast());
        // With no activity, neither this 500 nor the timeout below toasts, so the count stays at
        // the three shown so far.
        HttpUtils.get(URL, null, null, cb);
        settle();
        new AppCallBack() {
        }.onError(null, new SocketTimeoutException("timeout"), 0);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(3, got.size());
        assertTrue(got.get(2) instanceof IOException);
        new AppCallBack(activity) {
        }.onError(null, new IOException(), 0);
        assertEquals(str(R.string.requestError), lastToast());
    }

    /**
     * With panels, a ConnectException shows the no-network panel and hides the other, any other
     * IOException does the reverse, and a non-200 bean hides both and toasts its message.
     */
    @Test
    public void panelsShowNoNetOrNoOkElseToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppCallBack back = new AppCallBack(activity) {
        };
        View net = new View(activity);
        View notOk = new View(activity);
        back.onError(null, new ConnectException(), 0, net, notOk);
        assertEquals(View.VISIBLE + "|" + View.GONE, net.getVisibility() + "|" + notOk.getVisibility());
        back.onError(null, new IOException(), 0, net, notOk);
        assertEquals(View.GONE + "|" + View.VISIBLE, net.getVisibility() + "|" + notOk.getVisibility());
        BaseBean bean = new BaseBean();
        bean.setCode("400");
        bean.setMessage("bad");
        back.onResponse(bean, 0, net, notOk);
        assertEquals(View.GONE + "|" + View.GONE + "|bad", net.getVisibility() + "|" + notOk.getVisibility()
                + "|" + lastToast());
        // With null panels the same errors fall back to toasts, noWifi and requestFail;
        // requestFail differs from the requestError of the panel-less overload.
        back.onError(null, new ConnectException(), 0, null, null);
        assertEquals(str(R.string.noWifi), lastToast());
        back.onError(null, new IOException(), 0, null, null);
        assertEquals(str(R.string.requestFail), lastToast());
    }
}

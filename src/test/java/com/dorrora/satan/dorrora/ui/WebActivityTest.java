/*
 * Starts WebActivity with type and url extras and checks both the page it loads and the title it
 * shows for that type.
 */
package com.dorrora.satan.dorrora.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.privenix.core.base.AppSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends TestSupport {

    private static Activity web(String type, String url) {
        // Each call builds a fresh activity. A null url leaves the activity to build the address
        // itself.
        return start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("type", type).putExtra("url", url));
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void loadsUrlExtraElseWebUrlWithTypeAndUser() {
        Activity activity = web("news", "http://trial-portal.example/h5/news.html");
        assertEquals("http://trial-portal.example/h5/news.html", loaded(activity));
        assertEquals("新闻资讯", ((TextView) activity.findViewById(R.id.baseTitle)).getText().toString());
        // With no url extra, the address is built from WEB_URL, the type and the stored user id,
        // so the id must be set before the start. For example, type write and user 1001 give
        // WEB_URL + type=write&userId=1001.
        AppSession.setUserId(USER_ID);
        activity = web("write", null);
        assertEquals(AppUrl.WEB_URL + "type=write&userId=" + USER_ID, loaded(activity));
        assertEquals("随访填写", ((TextView) activity.findViewById(R.id.baseTitle)).getText().toString());
    }
}

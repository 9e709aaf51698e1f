/*
 * Displays a web page with JavaScript and DOM storage enabled, titled by the "type" extra. A "url"
 * extra is loaded as given. Otherwise an address is built from AppUrl.WEB_URL, the type and the
 * stored user id.
 */
package com.dorrora.satan.dorrora.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppUrl;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;

/**
 * 网页展示：extra "url"，或按 extra "type"（teach/write/report）拼接地址
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String type = getIntent().getStringExtra("type");
        String url = getIntent().getStringExtra("url");
        setTitleText(typeTitle(type));
        setTitleTextColor(R.color.black);
        setLeftIcon(R.mipmap.nav_back);
        setLeftOnClickFinish();

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView instead of leaving
        // the app.
        webView.setWebViewClient(new WebViewClient());
        if (url == null) {
            // For example, type "report" yields WEB_URL + "type=report&userId=" + id. A missing
            // type is concatenated as the text "null".
            url = AppUrl.WEB_URL + "type=" + type + "&userId=" + AppSession.getUserId();
        }
        webView.loadUrl(url);
    }

    /**
     * Maps both the short key and the Message-prefixed key to the same title. An unknown or null
     * type gives an empty title.
     */
    private String typeTitle(String type) {
        if ("teach".equals(type) || "MessageTeach".equals(type)) {
            return "健康宣教";
        } else if ("write".equals(type) || "MessageWrite".equals(type)) {
            return "随访填写";
        } else if ("report".equals(type)) {
            return "检查报告";
        } else if ("news".equals(type)) {
            return "新闻资讯";
        }
        return "";
    }
}

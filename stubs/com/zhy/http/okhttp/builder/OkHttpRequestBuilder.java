/*
 * Stand-in for okhttputils' OkHttpRequestBuilder: the url and headers every builder shares, and
 * the making of the OkHttp Request. When the system property api.server is set (for example
 * http://127.0.0.1:8765), it replaces the scheme, host and port of every request; path and query
 * are kept.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    protected RequestCall build(String method, RequestBody body, Map<String, String> query) {
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        // okhttputils has no such override; only this stub reads api.server.
        String server = System.getProperty("api.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl serverUrl = HttpUrl.get(server);
            target.scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port());
        }
        for (Map.Entry<String, String> param : query.entrySet()) {
            target.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(target.build()).method(method, body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(request.build());
    }
}

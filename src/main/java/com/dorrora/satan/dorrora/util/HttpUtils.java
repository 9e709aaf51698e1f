/*
 * Static helpers that build requests with OkHttpUtils, attach the stored token as a "token" header
 * (except getNoToken and postNoToken) and run them asynchronously. Each helper hands the library
 * an anonymous AppCallBack whose overrides first run AppCallBack handling (token-error logout,
 * toast on a non-OK code), then log the bean or error, then forward to the caller's HttpCallBack.
 * Forwarding follows the super call whichever branch it took, so the caller receives every parsed
 * response, including token errors and "412" codes, and must check the code itself. The activity
 * argument is used only by AppCallBack for the logout redirect.
 */
package com.dorrora.satan.dorrora.util;

import android.app.Activity;

import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseBean;
import com.privenix.util.log.Logcat;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 说明: http
 */
public class HttpUtils {

    /**
     * Caller-side result hooks; onResponse receives the parsed bean for any response code, onError
     * the failed call and its exception.
     */
    public interface HttpCallBack {
        void onResponse(BaseBean baseBean, int id);
        void onError(Call call, Exception e);
    }

    /**
     * get请求
     * @param url
     * @param params
     * @param activity
     * @param httpCallBack
     */
    public static void get(String url, Map<String, String> params, Activity activity, final HttpCallBack httpCallBack) {
        // The token is read from AppSession each time a request is built, so a token saved after
        // login applies to the next call with no other update.
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url)
                .addHeader("token", AppSession.getToken());
        // A null or empty map adds no query parameters; each entry becomes one URL query
        // parameter.
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                builder.addParams(key, params.get(key));
            }
        }
        RequestCall requestCall = builder.build();
        // The anonymous callback captures httpCallBack, so a null callback fails only when a
        // response or error arrives, not here.
        requestCall.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                // Runs AppCallBack's code check first, so a token-error logout and the toast
                // happen before the caller sees the bean.
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Inherited error handling runs before the log line and the caller's onError.
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * post请求
     * @param url
     * @param params
     * @param activity
     * @param httpCallBack
     */
    public static void post(String url, Map<String, String> params, Activity activity, final HttpCallBack httpCallBack) {
        // Form POST: map entries are sent as url-encoded form fields rather than query parameters.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addHeader("token", AppSession.getToken());
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                builder.addParams(key, params.get(key));
            }
        }
        // build() only prepares the call; execute with a callback enqueues it, so this method
        // returns before the response arrives.
        RequestCall requestCall = builder.build();
        requestCall.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * putform请求
     * @param url
     * @param params
     * @param activity
     * @param httpCallBack
     */
    public static void put(String url, Map<String, String> params, Activity activity, final HttpCallBack httpCallBack) {
        // OkHttpUtils.put() takes no form parameters itself, so the map is copied into an OkHttp
        // FormBody and set as the request body.
        OtherRequestBuilder builder = OkHttpUtils.put()
                .url(url)
                .addHeader("token", AppSession.getToken());
        // A fresh form builder per call, so fields never carry over between requests.
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                formBuilder.add(key, params.get(key));
            }
        }
        // With a null or empty map the body is still set, as a form with no fields.
        builder.requestBody(formBuilder.build());
        RequestCall requestCall = builder.build();
        requestCall.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * Sends requestJson unchanged as the PUT body with a JSON UTF-8 media type; the string is not
     * validated.
     */
    public static void putString(String url, String requestJson, Activity activity, final HttpCallBack httpCallBack) {
        OtherRequestBuilder builder = OkHttpUtils.put()
                .url(url)
                .addHeader("token", AppSession.getToken());
        // The body bytes are requestJson encoded as UTF-8, matching the charset named in the media
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        builder.requestBody(body);
        RequestCall requestCall = builder.build();
        requestCall.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * delete请求
     * @param url
     * @param activity
     * @param httpCallBack
     */
    public static void delete(String url,  Activity activity, final HttpCallBack httpCallBack) {
        // No body and no parameters: anything the server needs must already be in the url.
        OtherRequestBuilder builder = OkHttpUtils.delete()
                .url(url).addHeader("token", AppSession.getToken());
        RequestCall requestCall = builder.build();
        // A null activity still lets the request run; AppCallBack then skips the logout and login
        // redirect on a token error.
        requestCall.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * Same as postNoToken, except that the token header is added here.
     */
    public static void postString(String url, String requestJson, Activity activity, final HttpCallBack httpCallBack) {
        // The JSON string is sent as the raw POST body; the token header comes from AppSession as
        // in the other helpers.
        RequestCall build = OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", AppSession.getToken())
                .content(requestJson)
                .build();
        build.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * get请求（不添加token）
     * @param url
     * @param params
     * @param activity
     * @param httpCallBack
     */
    public static void getNoToken(String url, Map<String, String> params, Activity activity, final HttpCallBack httpCallBack) {
        // Identical to get except that no "token" header is added.
        GetBuilder builder = OkHttpUtils
                .get()
                .url(url);
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                builder.addParams(key, params.get(key));
            }
        }
        RequestCall requestCall = builder.build();
        // Token-error handling still applies even though no token was sent, since AppCallBack
        // checks only the response code.
        requestCall.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * post请求（不添加token）
     * @param url
     * @param requestJson
     * @param activity
     * @param httpCallBack
     */
    public static void postNoToken(String url, String requestJson, Activity activity, final HttpCallBack httpCallBack) {
        // The request carries only the JSON body and its media type; no AppSession value is read.
        RequestCall build = OkHttpUtils.postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .build();
        build.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }

    /**
     * Multipart upload: attachmentType and tableName go as text parts, and the file goes in a part
     * named "file" with key as its file name.
     */
    public static void postFile(String url, String key, File file, String attachmentType,
                                String tableName, Activity activity, final HttpCallBack httpCallBack) {
        RequestCall build = OkHttpUtils
                .post()
                .url(url)
                .addHeader("token", AppSession.getToken())
                .addParams("attachmentType", attachmentType)
                .addParams("tableName", tableName)
                .addFile("file", key, file)
                .build();
        // Response handling matches the other helpers, so a token error during upload also
        // triggers the logout path.
        build.execute(new AppCallBack(activity) {
            @Override
            public void onResponse(BaseBean baseBean, int i) {
                super.onResponse(baseBean, i);
                Logcat.i("http response：" + baseBean.toString());
                httpCallBack.onResponse(baseBean, i);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Logcat.e("http error：" + e.getMessage());
                httpCallBack.onError(call, e);
            }
        });
    }
}

/*
 * Stand-in for okhttputils' RequestCall: runs one request on a shared OkHttp client and hands the
 * outcome to the Callback on the main looper. A reply that is not 2xx is an error whose message
 * holds the status code; so is any exception from parseNetworkResponse. Request ids are 0.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only the asynchronous execute is here; okhttputils' RequestCall also has timeouts, cancel and a
 * synchronous execute.
 */
public class RequestCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, ID);
            }
        });
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        throw new IOException("HTTP status " + reply.code());
                    }
                    final T result = callback.parseNetworkResponse(reply, ID);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                            callback.onAfter(ID);
                        }
                    });
                } catch (Exception e) {
                    fail(main, call, e, callback);
                }
            }
        });
    }

    private static void fail(Handler main, final Call call, final Exception e, final Callback<?> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
                callback.onAfter(ID);
            }
        });
    }
}

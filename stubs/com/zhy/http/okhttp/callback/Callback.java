/*
 * Stand-in for okhttputils' Callback<T>: receives a request's events on the main thread
 * (onBefore, then onResponse or onError, then onAfter); parseNetworkResponse runs on OkHttp's
 * thread and turns the reply into T.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

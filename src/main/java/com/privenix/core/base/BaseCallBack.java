/*
 * Adapts the com.zhy okhttp Callback for requests whose JSON replies carry message, code and
 * object, turning each response into a BaseBean. The id-taking overrides that the library calls
 * only log and then forward to id-less hooks, which subclasses override. Around each request it
 * either calls a supplied Callback listener, or shows a loading dialog in onBefore and closes it
 * in onAfter. The dialog is held in a static field, so every instance sees the same one. Errors
 * become toasts or reveal one of two optional placeholder views.
 */
package com.privenix.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.privenix.core.R;
import com.privenix.overrideui.toast.ToastUtil;
import com.privenix.util.log.Logcat;

import java.net.ConnectException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Describe:网络请求基类
 */
public abstract class BaseCallBack extends com.zhy.http.okhttp.callback.Callback<BaseBean> {

    /**
     * Host activity. When it is null, onBefore shows no dialog and onError(Call, Exception) shows
     * no toast.
     */
    public Activity activity;
    /**
     * When set, it replaces the built-in loading dialog: onBefore and onAfter call its listeners
     * instead.
     */
    public BaseCallBack.Callback callback;
    /**
     * Static, so one dialog is shared by all callbacks. While it is showing, further requests
     * reuse it instead of stacking a second one, and it is nulled after dismissal so the next
     * request builds a fresh one.
     */
    private static Dialog dialog;

    public BaseCallBack() {
    }

    public BaseCallBack(Activity activity) {
        this.activity = activity;
    }

    public BaseCallBack(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Library hooks that take an id drop it and delegate to the id-less overloads below, which
     * subclasses override.
     */
    @Override
    public void onBefore(Request request, int id) {
        onBefore(request);
    }

    @Override
    public void onAfter(int id) {
        onAfter();
    }

    @Override
    public BaseBean parseNetworkResponse(Response response, int id) throws Exception {
        return parseNetworkResponse(response);
    }

    /**
     * Logs before delegating, so the failure reaches the log even if a subclass overrides
     * onError(Call, Exception) without calling super.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Logcat.e("请求错误:" + e.getMessage());
        onError(call, e);
    }

    /**
     * Not a library override. Callers that own placeholder views call it directly to reach the
     * view-toggling onError overload.
     */
    public void onError(Call call, Exception e, int id, View noNetLayout, View noOkLayout) {
        Logcat.e("请求错误:" + e.getMessage());
        onError(call, e, noNetLayout, noOkLayout);
    }

    /**
     * 请求出来响应之后调用那个里你的业务
     *
     * @param response
     */
    @Override
    public void onResponse(BaseBean response, int id) {
        onResponse(response);
    }

    public void onResponse(BaseBean response, int id, boolean isShowToast) {
        onResponse(response);
    }

    /**
     * Forwards to the overload that hides both placeholder views.
     */
    public void onResponse(BaseBean response, int id, View noNetLayout, View noOkLayout) {
        onResponse(response, noNetLayout, noOkLayout);
    }


    /**
     * 请求发出去之前调用这个函数
     *
     * @param request
     */
    public void onBefore(Request request) {
        // A listener takes precedence over the dialog; a single request never uses both.
        if (callback != null) {
            callback.onBeforeListener();
        } else {
            if (activity != null) {
                // buildLoading returns the shared dialog if it is already showing, so overlapping
                // requests share one dialog.
                dialog = buildLoading(activity);
                // Any exception from show() is only logged, so the request still goes ahead.
                try {
                    dialog.show();
                } catch (Exception e) {
                    Logcat.e(e.getMessage());
                }

            }
        }

    }


    /**
     * 请求完成之后调用这个函数
     */
    public void onAfter() {
        if (callback != null) {
            callback.onAfterListener();
        } else {
            // Dismisses only when activity is set, matching onBefore, which builds the dialog only
            // then. Because the dialog is shared, the first request to finish closes it even if
            // others are still running.
            if (dialog != null && dialog.isShowing() && activity != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Logcat.e(e.getMessage());
                }
                // Cleared so buildLoading creates a new dialog next time instead of reusing a
                // dismissed one.
                dialog = null;
            }
        }
    }


    /**
     * Builds an untitled dialog with a transparent window background around the inflated layout.
     * Outside touches and the back key cannot close it, so only dismiss() does.
     */
    private Dialog buildLoading(Context context) {
        // 已有正在显示的加载框时直接复用
        if (dialog == null || !dialog.isShowing()) {
            Dialog loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final View root = View.inflate(context, R.layout.dialogui_loading_horizontal, null);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            GifImageView gifImageView = (GifImageView) root.findViewById(R.id.gifIV);
            // The cast needs the gifIV view's drawable to be a GifDrawable, otherwise it throws
            // ClassCastException. start() begins the animation.
            GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
            gifDrawable.start();
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                // Returns true only for back, so back presses are consumed while other keys keep
                // their default handling.
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // 屏蔽back键
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            loadingDialog.setContentView(root);
            return loadingDialog;
        } else {
            return dialog;
        }
    }


    /**
     * 返回数据进行解析
     *
     * @param response
     * @return
     * @throws Exception
     */
    public BaseBean parseNetworkResponse(Response response) throws Exception {
        // The literal "token" is the default and marks an absent header. A missing header, or one
        // whose value is exactly "token", leaves the stored token alone; any other value goes to
        // AppSession.setToken.
        String token = response.header("token", "token");
        if (!token.equals("token")) {
            AppSession.setToken(token);
            Log.e("Satan", "获取token");
        } else {
            Log.e("Satan", "请求中没有token");
        }
        // string() reads the whole body in one go and can be called only once per response.
        String s = response.body().string();
        Logcat.i(String.format("parseNetworkResponse : %s", s));
        BaseBean baseBean = new BaseBean();
        // getString throws JSONException if message or code is missing, so the body must be a JSON
        // object holding both.
        JSONObject jsonObject = new JSONObject(s);
        baseBean.setMessage(jsonObject.getString("message"));
        baseBean.setCode(jsonObject.getString("code"));
        // object is optional: if it is absent or JSON null, the bean's object stays unset.
        if (!jsonObject.isNull("object")) {
            baseBean.setObject(jsonObject.getString("object"));
        }
        return baseBean;
    }

    /**
     * 请求最终之后调用那个里你的业务
     *
     * @param t
     */
    public void onResponse(BaseBean t) {

    }

    /**
     * 请求最终之后调用那个里你的业务
     *
     * @param t
     */
    public void onResponse(BaseBean t, View noNetLayout, View noOkLayout) {
        // Hides both placeholders on success and skips null views; the bean itself is not used
        // here.
        if (noNetLayout != null) {
            noNetLayout.setVisibility(View.GONE);
        }
        if (noOkLayout != null) {
            noOkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 请求错误调用这个函数
     *
     * @param call
     * @param e
     */
    public void onError(Call call, Exception e) {
        // Picks a toast by matching text. An exception whose toString mentions
        // SocketTimeoutException counts as a timeout. Otherwise, a message containing "500"
        // anywhere, e.g. "code 500", shows the server-error text.
        Logcat.e("网络请求失败" + e.getMessage());
        if (e.toString().contains("SocketTimeoutException")) {
            if (activity != null) {
                ToastUtil.showToastBottomShort(R.string.requestTimeout);
            }
            // Only the timeout branch closes the loading UI here, either through the listener or
            // by dismissing the shared dialog.
            if (callback != null) {
                callback.onAfterListener();
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } else if (e.getMessage() != null && e.getMessage().contains("500")) {
            if (activity != null) {
                ToastUtil.showToastBottomShort(R.string.requestServiceError);
            }
        } else {
            if (activity != null) {
                ToastUtil.showToastBottomShort(R.string.requestError);
            }
        }
    }

    /**
     * 请求错误调用这个函数
     *
     * @param call
     * @param e
     */
    public void onError(Call call, Exception e, View noNetLayout, View noOkLayout) {
        // Resets both placeholders, then shows one: the no-network view for a ConnectException,
        // the failure view for anything else. A null view falls back to a toast, which is shown
        // even when activity is null.
        Logcat.e("网络请求失败" + e.getMessage());
        if (noNetLayout != null) {
            noNetLayout.setVisibility(View.GONE);
        }
        if (noOkLayout != null) {
            noOkLayout.setVisibility(View.GONE);
        }
        if (e instanceof ConnectException) {
            if (noNetLayout != null) {
                noNetLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showToastBottomShort(R.string.noWifi);
            }
        } else {
            if (noOkLayout != null) {
                noOkLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showToastBottomShort(R.string.requestFail);
            }
        }
    }

    /**
     * Lets a caller supply its own loading indicator. onBeforeListener runs before sending, and
     * onAfterListener runs on completion and on a timeout in onError(Call, Exception).
     */
    public interface Callback {
        void onBeforeListener();

        void onAfterListener();
    }


}

/*
 * Adds app-level checks on the response code to the shared response handler. A token-error code
 * shows a toast and, when an activity was given, clears the session and opens the login screen. A
 * code of "412" gets no further handling. Any other code goes to the inherited handling, after a
 * bottom toast of the server message whenever it is not the OK code.
 */
package com.dorrora.satan.dorrora.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.app.AppContent;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseBean;
import com.privenix.core.base.BaseCallBack;
import com.privenix.overrideui.toast.ToastUtil;

import io.rong.imkit.RongIM;

public abstract class AppCallBack extends BaseCallBack {

    /**
     * Leaves the inherited activity unset, so a token error only shows the toast and does not log
     * out.
     */
    public AppCallBack() {
    }

    public AppCallBack(Activity aty) {
        super();
        activity = aty;
    }

    public AppCallBack(Activity aty, Callback backMethod) {
        super();
        activity = aty;
        callback = backMethod;
    }

    @Override
    public void onResponse(BaseBean baseBean, int id) {
        // Same branching as the four-argument overload: the inherited handler runs only in the
        // last branch, so token errors and "412" never reach it.
        if (AppContent.TOKEN_ERROR.equals(baseBean.getCode())) {//token error
            dealTokenError();
        } else if ("412".equals(baseBean.getCode())) {
        } else {
            if (!AppContent.OK.equals(baseBean.getCode())) {
                ToastUtil.showToastBottomShort(baseBean.getMessage());
            }
            super.onResponse(baseBean, id);
        }
    }

    @Override
    public void onResponse(BaseBean baseBean, int id, View noNetLayout, View noOkLayout) {
        if (AppContent.TOKEN_ERROR.equals(baseBean.getCode())) {//token error
            dealTokenError();
        } else if ("412".equals(baseBean.getCode())) {
        } else {
            if (!AppContent.OK.equals(baseBean.getCode())) {
                ToastUtil.showToastBottomShort(baseBean.getMessage());
            }
            super.onResponse(baseBean, id, noNetLayout, noOkLayout);
        }
    }

    private void dealTokenError() {
        ToastUtil.showToastBottomShort(R.string.token_error_toast);
        if (activity != null) {
            logout();
        }
    }

    /**
     * Resets only these session keys, so getUserId becomes empty and CheckUserUtil.isNotLogin
     * turns true; keys such as phone and userType keep their values.
     */
    private void logout() {
        RongIM.getInstance().logout();
        AppSession.setHomeIntent("quitHome");
        AppSession.setToken("");
        AppSession.setImToken("");
        AppSession.setUserId("");
        AppSession.setNickName("");
        AppSession.setHeadUrl("");
        AppSession.setPushState("1");
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Treats a blank stored user id as logged out and, in that case, sends the given activity to the
 * login screen.
 */
package com.dorrora.satan.dorrora.util;

import android.content.Intent;

import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.privenix.core.base.AppSession;
import com.privenix.core.base.BaseActivity;
import com.privenix.util.string.StringUtil;

public class CheckUserUtil {
    /**
     * Does nothing when a user id is stored.
     */
    public static void notLoginStartLogin(BaseActivity activity){
        if (isNotLogin()){
            activity.toActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public static boolean isNotLogin(){
        return (StringUtil.isEmpty(AppSession.getUserId(),true));
    }
}

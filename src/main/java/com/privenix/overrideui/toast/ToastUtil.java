package com.privenix.overrideui.toast;

import android.widget.Toast;

import com.privenix.core.base.BaseApplication;

/**
 * Short toasts at the default (bottom) position, shown with the application context.
 */
public class ToastUtil {

    public static void showToastBottomShort(String msg) {
        // Uses the application context, so it works from any screen but needs
        // BaseApplication.onCreate to have run.
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastBottomShort(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}

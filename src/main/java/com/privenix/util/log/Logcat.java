package com.privenix.util.log;

import android.util.Log;

/**
 * Logs under one tag; a null message (e.g. an exception without one) is logged as "null".
 */
public class Logcat {

    /**
     * Every message goes under this one tag, so filter on "Logcat" to see them.
     */
    private static final String TAG = "Logcat";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

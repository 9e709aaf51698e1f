/*
 * Stand-in for JPush's JPushInterface (a push service): init() makes this install's registration
 * id once (a random UUID in hex, kept in the app's SharedPreferences). A push reaches the app as the push
 * service sends it: a broadcast of ACTION_NOTIFICATION_RECEIVED to the app's package, its JSON extras in EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush";
    private static final String KEY = "registrationId";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY)) {
            // Made locally at once; real JPush gets the id from its server, possibly later.
            prefs.edit().putString(KEY, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (debugMode) {
            Log.d("JPush", "registration id " + prefs.getString(KEY, ""));
        }
    }

    /** "" until init has run, never null. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}

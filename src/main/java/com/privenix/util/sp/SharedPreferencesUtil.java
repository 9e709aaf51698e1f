package com.privenix.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one preferences file. A value is stored by its own type (String, Integer,
 * Boolean, Float, Long) and read back by the type of the default; saving a null String removes
 * the key, so the default is read again.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "privenix_data";

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, null included, lands here. A value that isn't a String throws
            // ClassCastException.
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, but later reads see the new value at once.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Integer) {
            // Reading a key with a default of a different type than it was saved with throws
            // ClassCastException.
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // A null default lands here, so the key is read as a String.
        return sp.getString(key, (String) defValue);
    }
}

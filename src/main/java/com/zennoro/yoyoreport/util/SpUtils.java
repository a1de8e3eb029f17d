/*
 * Reads and writes SharedPreferences values of type String, int, boolean, float and long, and
 * picks the typed getter or setter from the runtime class of the value passed in. putConfigValue
 * always uses the file name yoyo_reporter_config.
 */
package com.zennoro.yoyoreport.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SpUtils {
    public static Object getPreferenceValue(Context context, String key, Object defaultObj, String preferenceName) {
        // Null is returned without touching preferences when the context is null or the key is
        // empty.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(preferenceName,
                Context.MODE_MULTI_PROCESS);
        // The default's class picks the getter, so a null default or another type such as Double
        // gives null even when the key is stored. A stored value of a different type makes the
        // typed getter throw ClassCastException.
        if (defaultObj instanceof String) {
            return preferences.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return preferences.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return preferences.getLong(key, (Long) defaultObj);
        }

        return null;
    }

    /**
     * The parameter order differs from getPreferenceValue: here the file name comes before the
     * key.
     */
    public static boolean getPreferenceBoolean(Context context, String preferenceName, String key, boolean defaultObj) {
        SharedPreferences preferences = context.getSharedPreferences(preferenceName, Context.MODE_MULTI_PROCESS);
        return preferences.getBoolean(key, defaultObj);
    }

    public static void putConfigValue(Context context, String key, Object obj) {
        putPreferenceValue(context, key, obj, "yoyo_reporter_config");
    }

    public static void putPreferenceValue(Context context, String key, Object obj, String preferenceName) {
        SharedPreferences preferences = context.getSharedPreferences(preferenceName,
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();

        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        }

        // A null value or one of an unsupported type writes nothing, but apply still commits;
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}

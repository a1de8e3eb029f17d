/*
 * Wraps SharedPreferences with typed get and put helpers that take a file name, plus readers for a
 * cached boolean flag, a saved timestamp and a user trace object stored as JSON. getPref and
 * putPref choose the typed accessor from the runtime class of the value passed in. The other
 * methods route through them using PREFS_FILE.
 */
package client.mobile.core.utils;

import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.data.model.bean.UserTraceBean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import util.text.codec.StringDecoder;

public class PrefsUtils {
    public static final String KEY_PREFS = StringDecoder.decode("", "");
    public static final String PREFS_FILE = StringDecoder.decode("", "");

    private static Boolean cachedFlag = null;
    private static boolean flagLoaded = false;
    private static long cachedTime = 0;
    private static Boolean cachedEnabled = null;

    /**
     * The first read is kept in cachedFlag for the life of the process, so later changes to the
     * stored value are not seen here.
     */
    public static boolean isCachedFlag(Context context) {
        if (cachedFlag != null) {
            return cachedFlag;
        }

        cachedFlag = (Boolean) getPref(context, StringDecoder.decode("", ""), false, PREFS_FILE);

        return cachedFlag;
    }

    /**
     * The default's type picks the accessor: 0L reads a long and "" reads a string. A null default
     * or any other type returns null, as do a null context or an empty key.
     */
    public static Object getPref(Context context, String key, Object defValue, String prefFile) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences pref = context.getSharedPreferences(prefFile, Context.MODE_MULTI_PROCESS);
        if (defValue instanceof String) {
            return pref.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return pref.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return pref.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return pref.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return pref.getLong(key, (Long) defValue);
        } else {
            return null;
        }
    }

    public static long getSavedTime(Context context) {
        return (Long) getPref(context, StringDecoder.decode("", ""), 0L, PREFS_FILE);
    }

    /**
     * Returns null when nothing is stored. Otherwise GsonUtils parses the stored JSON string into
     * a UserTraceBean.
     */
    public static UserTraceBean getUserTrace() {
        String userInfoStr = (String) getPref(AppApplication.instance.getApplicationContext(),
                StringDecoder.decode("", ""), "", PREFS_FILE);
        UserTraceBean bean = null;
        if (!TextUtils.isEmpty(userInfoStr)) {
            bean = com.blankj.utilcode.util.GsonUtils.fromJson(userInfoStr, UserTraceBean.class);
        }
        return bean;
    }

    /**
     * A value of an unsupported type, or null, puts nothing, but apply is still called on the
     * untouched editor.
     */
    public static void putPref(Context context, String key, Object defValue, String prefFile) {
        SharedPreferences pref = context.getSharedPreferences(prefFile, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        if (defValue instanceof String) {
            editor.putString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            editor.putInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            editor.putFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            editor.putLong(key, (Long) defValue);
        }
        editor.apply();
    }

    /**
     * Stores the bean as a JSON string under a decoded key in PREFS_FILE, the string form that
     * getUserTrace parses with GsonUtils.
     */
    public static void saveUserTrace(UserTraceBean bean) {
        String userInfoStr = com.blankj.utilcode.util.GsonUtils.toJson(bean);
        putPref(AppApplication.instance.getApplicationContext(),
                StringDecoder.decode("", ""), userInfoStr, PREFS_FILE);
    }

}

// Stand-in for MMKV (com.tencent.mmkv; its native code cannot run here): a key-value store backed by
// SharedPreferences (one file per MMKV id), so values persist across instances and restarts. Like MMKV, a number
// may be read back as another number type.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    /** Loads MMKV's native library; nothing to load here. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final String DEFAULT_ID = "mmkv.default";
    private static Context context;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /**
     * The loader and log level are ignored here, whereas MMKV uses the loader to load its native
     * library and applies the level; the returned root path is only reported, since the values
     * live in SharedPreferences files named mmkv_ plus the id.
     */
    public static String initialize(Context ctx, LibLoader loader, MMKVLogLevel logLevel) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    private SharedPreferences prefs() {
        if (context == null) throw new IllegalStateException("MMKV.initialize() not called");
        return context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    private Object value(String key) {
        return prefs().getAll().get(key);
    }

    /**
     * Each encode writes the preferences file at once through commit(), blocking the calling
     * thread on disk I/O, unlike MMKV, which writes to memory-mapped files.
     */
    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putString(key, Double.toString(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = value(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v instanceof String ? Double.parseDouble((String) v) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        Object v = value(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    /** Removes [key] at once; returns this store, whose commit()/apply() have nothing left to do. */
    public MMKV remove(String key) {
        prefs().edit().remove(key).commit();
        return this;
    }

    public boolean commit() {
        return true;
    }

    public void apply() {
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }
}

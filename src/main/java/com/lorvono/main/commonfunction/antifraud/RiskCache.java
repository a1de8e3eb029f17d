/*
 * Keeps one string read from KvStore in a static field so later calls skip the store. The setup
 * method has an empty body.
 */
package com.lorvono.main.commonfunction.antifraud;

import amva.vltn.hcgtlttx.app.util.KvStore;

import android.content.Context;

import util.text.codec.StringDecoder;

public class RiskCache {


    private static final String TAG = StringDecoder.decrypt("", "");
    private static boolean initialized = false;

    // 静态缓存字段
    private static String cachedKey = null;

    public static void setup(Context context) {
    }

    /**
     * Reads the store only while the cached value is null, using an empty string as the default.
     */
    public static String getCachedKey() {
        if (cachedKey == null) {
            cachedKey = KvStore.INSTANCE.getString(StringDecoder.decrypt("", ""), "");
        }
        return cachedKey;
    }
}

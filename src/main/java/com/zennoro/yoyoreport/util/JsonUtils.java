/*
 * Shallow-copies every key/value pair of one org.json object into another.
 */
package com.zennoro.yoyoreport.util;

import java.util.Iterator;

import org.json.JSONObject;

public final class JsonUtils {
    /**
     * 将原JSON数据复制至新的JSON数据中
     *
     * @param oldJsonObject 原JSON数据
     * @param newJsonObject 新的JSON数据
     */
    public static void copyJson(JSONObject oldJsonObject, JSONObject newJsonObject) {
        // If either argument is null, nothing is copied.
        if (oldJsonObject == null || newJsonObject == null) {
            return;
        }
        try {
            Iterator<String> iterator = oldJsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = oldJsonObject.get(key);
                // Existing keys in the target are overwritten, and an exception stops the loop,
                // leaving only the pairs copied so far.
                newJsonObject.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

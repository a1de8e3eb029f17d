/*
 * Wraps the default MMKV instance as typed get and put calls, with Gson storing other objects as
 * JSON strings. Every accessor except clearAll first runs MmkvInitializer.initIfNeeded with the
 * application instance, then hands the key and default to MMKV. getCount reads a counter stored
 * under one decoded key, and incrementCount bumps it through getInt and putInt.
 */
package amva.vltn.hcgtlttx.app.util

import mobile.client.main.app.AppApplication
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import util.text.codec.StringDecoder

object KvStore {

    private val gson: Gson = Gson()
    private val kv: MMKV = MMKV.defaultMMKV()

    private fun ensureInit() {
        MmkvInitializer.initIfNeeded(AppApplication.instance)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        ensureInit()
        return kv.decodeBool(key, defaultValue)
    }

    fun getBoolean(key: String): Boolean {
        ensureInit()
        return kv.decodeBool(key, false)
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        ensureInit()
        return kv.decodeDouble(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        ensureInit()
        return kv.decodeInt(key, defaultValue)
    }

    fun getInt(key: String): Int {
        ensureInit()
        return kv.decodeInt(key, 0)
    }

    fun getCount(): Int {
        return getInt(StringDecoder.decode("", ""), 0)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        ensureInit()
        return kv.decodeLong(key, defaultValue)
    }

    fun getLong(key: String): Long {
        ensureInit()
        return kv.decodeLong(key, 0L)
    }

    /**
     * A missing key reads as "" from getString, which yields null here; malformed JSON is caught,
     * its stack trace printed and null returned instead of throwing.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            ensureInit()
            val json = getString(key)
            if ("" != json) {
                gson.fromJson(json, clazz)
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun getString(key: String, defaultValue: String): String? {
        ensureInit()
        return kv.decodeString(key, defaultValue)
    }

    fun getString(key: String): String? {
        ensureInit()
        return kv.decodeString(key, "")
    }

    fun putBoolean(key: String, value: Boolean) {
        ensureInit()
        kv.encode(key, value)
    }

    fun putDouble(key: String, value: Double) {
        ensureInit()
        kv.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        ensureInit()
        kv.encode(key, value)
    }

    /**
     * Reads through getCount, then writes through putInt, e.g. a stored 4 becomes 5 and an absent
     * key becomes 1.
     */
    fun incrementCount() {
        val count = getCount()
        putInt(StringDecoder.decode("", ""), count + 1)
    }

    fun putLong(key: String, value: Long) {
        ensureInit()
        kv.encode(key, value)
    }

    /**
     * commit chooses the editor's commit call and the default chooses apply; the result of either
     * is dropped.
     */
    fun removeKey(key: String, commit: Boolean = false) {
        ensureInit()
        if (commit) {
            kv.remove(key).commit()
        } else {
            kv.remove(key).apply()
        }
    }

    fun putString(key: String, value: String?) {
        ensureInit()
        kv.encode(key, value)
    }

    /**
     * Any Throwable during serialization or encoding is printed and swallowed, so a failed save
     * leaves the previous value under the key.
     */
    fun <T> putObject(key: String, obj: T) {
        try {
            ensureInit()
            val json = gson.toJson(obj)
            kv.encode(key, json)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun clearAll() {
        kv.clearAll()
    }
}

/*
 * Builds one Gson lazily, on first use, that writes null fields instead of skipping them, and
 * shares it everywhere.
 */
package app.common.json.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * 全局共用的 Gson
 */
object GsonProvider {

    private val instance: Gson by lazy { GsonBuilder().serializeNulls().create() }

    @JvmStatic
    fun gson(): Gson = instance
}

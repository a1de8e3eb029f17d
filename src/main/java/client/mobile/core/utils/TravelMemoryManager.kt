/*
 * Keeps travel memories as one Gson JSON array under a fixed key in a private SharedPreferences
 * file. Every add, update and delete reads the whole list through getMemories, changes it in
 * memory and writes it back with apply, which saves asynchronously. Entries are matched by id.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.data.TravelMemoryBean
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 旅行回忆的本地存储（SharedPreferences 中的一份 JSON 列表），按时间新的在前
 */
object TravelMemoryManager {

    private fun prefs(context: Context) =
        context.getSharedPreferences("travel_memory", Context.MODE_PRIVATE)

    private val key = "memories"

    fun getMemories(context: Context): List<TravelMemoryBean> {
        val json = prefs(context).getString(key, null) ?: return emptyList()
        // Unparseable JSON reads as an empty list, so the next write replaces the stored value.
        return runCatching {
            Gson().fromJson<List<TravelMemoryBean>>(json, object : TypeToken<List<TravelMemoryBean>>() {}.type)
        }.getOrNull().orEmpty().sortedByDescending { it.timestamp }
    }

    private fun save(context: Context, list: List<TravelMemoryBean>) {
        prefs(context).edit().putString(key, Gson().toJson(list)).apply()
    }

    fun addMemory(context: Context, memory: TravelMemoryBean) {
        // Any entry with the same id is removed first, so adding twice keeps one copy. The new
        // item is saved first, but reads sort by timestamp again.
        save(context, listOf(memory) + getMemories(context).filterNot { it.id == memory.id })
    }

    fun updateMemory(context: Context, memory: TravelMemoryBean) {
        // An id with no match leaves the list unchanged, but the list is still written back.
        save(context, getMemories(context).map { if (it.id == memory.id) memory else it })
    }

    fun deleteMemory(context: Context, memory: TravelMemoryBean) {
        save(context, getMemories(context).filterNot { it.id == memory.id })
    }
}

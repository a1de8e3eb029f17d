/*
 * Keeps a list of travel check-in items as one JSON string in KvStore, and their photos as copies
 * in a folder under the app's files directory. Every change reads the whole list, edits it in
 * memory and writes all of it back. addItem, replaceItem and deleteItem therefore each cost a full
 * parse and save. The newest item comes first, and deleting an item or replacing it with one that
 * has a different photo path removes the old photo file.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.TravelCheckInItem

import android.content.Context

import com.blankj.utilcode.util.GsonUtils

import com.google.gson.reflect.TypeToken

import util.text.codec.StringDecoder

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object TravelCheckInCache {
    private val TAG = StringDecoder.decode("", "")
    private val STORAGE_KEY = StringDecoder.decode("", "")
    private val DIR_NAME = StringDecoder.decode("", "")

    /**
     * The subclass keeps the generic list type, so Gson can build TravelCheckInItem elements.
     */
    private class TravelCheckInListType : TypeToken<List<TravelCheckInItem>>()

    private fun getImageDir(context: Context): File {
        val dir = File(context.filesDir, DIR_NAME)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun getItems(context: Context): List<TravelCheckInItem> {
        val json = KvStore.getString(STORAGE_KEY, "")
        if (json == null) return emptyList()
        return try {
            // Unparsable JSON and a null parse result both give an empty list, so a broken stored
            // value reads as no items.
            GsonUtils.fromJson<List<TravelCheckInItem>>(json, TravelCheckInListType().type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    private fun saveItems(context: Context, items: List<TravelCheckInItem>) {
        val json = GsonUtils.toJson(items)
        KvStore.putString(STORAGE_KEY, json)
    }

    /**
     * 复制图片到应用私有目录
     */
    fun copyImageToCache(context: Context, sourcePath: String): String? {
        // Returns the copy's absolute path, or null when the source is missing or any copy step
        // throws.
        return try {
            val sourceFile = File(sourcePath)
            if (!sourceFile.exists()) return null
            val dir = getImageDir(context)
            // The millisecond prefix keeps copies of the same file apart, so photo.jpg becomes
            // something like 123456photo.jpg.
            val destFile = File(dir, "${System.currentTimeMillis()}${sourceFile.name}")
            
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destFile).use { output ->
                    input.copyTo(output)
                }
            }
            destFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun addItem(context: Context, item: TravelCheckInItem) {
        val items = getItems(context).toMutableList()
        // Inserting at index 0 keeps the list newest first.
        items.add(0, item)
        saveItems(context, items)
    }

    fun replaceItem(context: Context, oldItem: TravelCheckInItem, newItem: TravelCheckInItem) {
        val items = getItems(context).toMutableList()
        // 通过 photoPath 和 timestamp 唯一确定
        val index = items.indexOfFirst { it.photoPath == oldItem.photoPath && it.timestamp == oldItem.timestamp }
        // With no match, the list and both files stay unchanged.
        if (index != -1) {
            // 如果图片也变了，删除旧图片
            if (oldItem.photoPath != newItem.photoPath) {
                try {
                    java.io.File(oldItem.photoPath).delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            items[index] = newItem
            saveItems(context, items)
        }
    }

    /**
     * The photo is deleted even when the item is not in the stored list, and the list is written
     * back either way.
     */
    fun deleteItem(context: Context, item: TravelCheckInItem) {
        // 1. 删除本地图片文件
        try {
            java.io.File(item.photoPath).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 2. 从数据缓存列表中移除
        val items = getItems(context).toMutableList()
        // remove drops only the first element equal to item.
        items.remove(item)
        saveItems(context, items)
    }
}

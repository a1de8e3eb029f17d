/*
 * Lists files under one folder of external storage, chosen by from, and filters them by the MIME
 * type guessed from each file name. Each public getter walks the whole folder tree again, skips
 * hidden files, and returns LocalChatFile entries sorted newest first by modification time.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.data.model.bean.LocalChatFile
import android.content.Context
import android.os.Environment
import util.text.codec.StringDecoder
import java.io.File
import java.net.URLConnection

/**
 * 扫描聊天应用接收文件的目录（from 为来源应用），按类型列出图片、视频、音频与其他文件，新的在前
 */
class MediaFileScanner(private val from: Int) {

    /**
     * A from value of 1 picks one decoded folder name; any other value picks the other.
     */
    private fun folder(): String =
        if (from == 1) StringDecoder.decode("", "") else StringDecoder.decode("", "")

    private fun scan(context: Context, accept: (String) -> Boolean): List<LocalChatFile> {
        val sub = folder()
        // An empty name would make root the storage directory itself, so the scan stops and
        // returns nothing.
        if (sub.isEmpty()) return emptyList()
        @Suppress("DEPRECATION")
        val root = File(Environment.getExternalStorageDirectory(), sub)
        // A missing folder, or a path that is a plain file, gives an empty list rather than an
        // error.
        if (!root.isDirectory) return emptyList()
        return root.walkTopDown()
            .filter { it.isFile && !it.name.startsWith(".") }
            .mapNotNull { file ->
                val mime = URLConnection.guessContentTypeFromName(file.name).orEmpty()
                if (accept(mime)) LocalChatFile(file.absolutePath, file.lastModified(), mime, file.length(), 0L) else null
            }
            .sortedByDescending { it.time }
            .toList()
    }

    fun getImages(context: Context): List<LocalChatFile> = scan(context) { it.startsWith("image/") }

    fun getVideos(context: Context): List<LocalChatFile> = scan(context) { it.startsWith("video/") }

    fun getAudios(context: Context): List<LocalChatFile> = scan(context) { it.startsWith("audio/") }

    fun getAllFiles(context: Context): List<LocalChatFile> =
        scan(context) { !it.startsWith("image/") && !it.startsWith("video/") && !it.startsWith("audio/") }
}

/*
 * Holds at most one ContentObserver on external image media and reports a stats event whenever a
 * changed row's display name contains "screenshot", ignoring case. startWatching does nothing
 * while an observer is held. stopWatching2 unregisters the observer and clears the field, so
 * watching can start again afterwards. Callbacks run on the main looper.
 */
package client.mobile.core.utils

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import mobile.client.main.app.AppApplication
import util.text.codec.StringDecoder

/**
 * 监听截屏：新增图片的文件名带 screenshot 时上报一次截屏事件
 */
object ScreenshotWatcher {

    private var observer: ContentObserver? = null

    fun startWatching() {
        if (observer != null) return
        val resolver = AppApplication.appContext().contentResolver
        val newObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                if (isScreenshot(uri)) StatsReporter.trackEvent(StringDecoder.decode("", ""))
            }
        }
        // observer is set only after registration succeeds, so a failed registration leaves
        // startWatching free to try again.
        runCatching {
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, newObserver)
            observer = newObserver
        }
    }

    fun stopWatching2() {
        observer?.let { runCatching { AppApplication.appContext().contentResolver.unregisterContentObserver(it) } }
        observer = null
    }

    /**
     * Queries only the display name. A null uri, a null or empty cursor, a null name or any
     * exception all count as not a screenshot.
     */
    private fun isScreenshot(uri: Uri?): Boolean = runCatching {
        AppApplication.appContext().contentResolver.query(
            uri ?: return false, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null
        )?.use { cursor ->
            cursor.moveToFirst() && cursor.getString(0).orEmpty().contains("screenshot", ignoreCase = true)
        } ?: false
    }.getOrDefault(false)
}

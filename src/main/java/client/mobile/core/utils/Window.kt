/*
 * Reads the private mViews and mParams lists of WindowManagerGlobal through reflection and returns
 * copies, or empty lists if any step fails. The two lists are read by separate calls, so their
 * entries can differ if windows change in between.
 */
package client.mobile.core.utils

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager

/**
 * 当前进程已添加的所有窗口（根 View 与其布局参数），取自 WindowManagerGlobal
 */
object Window {

    @SuppressLint("PrivateApi")
    private fun <T> globalList(field: String): List<T> = runCatching {
        val clazz = Class.forName("android.view.WindowManagerGlobal")
        val global = clazz.getMethod("getInstance").invoke(null)
        val f = clazz.getDeclaredField(field).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (f.get(global) as? List<T>)?.toList() ?: emptyList()
    }.getOrDefault(emptyList())

    fun getViews(): List<View> = globalList("mViews")

    fun getLayoutParams(): List<WindowManager.LayoutParams> = globalList("mParams")
}

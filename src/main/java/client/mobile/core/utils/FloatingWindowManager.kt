package client.mobile.core.utils

import android.app.Activity
import support.floating.lifecycle.FloatingWindowLifecycle

object FloatingWindowManager {

    private val lifecycle by lazy { FloatingWindowLifecycle() }

    fun hasOverlayWindows(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val token = decorView.windowToken
        val views = Window.getViews()
        // position of this activity's decor view among the attached root views
        val index = views.map { it }.toList().indexOfFirst { it == decorView }
        val layoutParams = Window.getLayoutParams()
        val ownToken = layoutParams.getOrNull(index)?.token
        // more than one window sharing this activity's token (or without a token) means an overlay is shown
        return layoutParams.map { it.token }.filter { binder ->
            binder == token || binder == null || binder == ownToken
        }.size > 1
    }
}

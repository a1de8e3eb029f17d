// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): small helpers (units, system services, JSON, clicks).
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.media.AudioManager
import android.view.View
import com.google.gson.Gson

fun View.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun View.px2sp(pxValue: Int): Int = (pxValue / resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Context.getAudioManager(): AudioManager? = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

fun Any?.toJson(): String = Gson().toJson(this)

/** The same click listener on all [views]. */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener { view -> onClick(view) } }
}

private var lastClickTime = 0L

/** The same click listener on all [views], ignoring clicks within [interval] ms of the last one. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { view ->
            val now = System.currentTimeMillis()
            // a clock that went back (a device's time set back) lets the click through
            if (now - lastClickTime >= interval || now < lastClickTime) {
                lastClickTime = now
                onClick(view)
            }
        }
    }
}

/** [setOnclickNoRepeat] on all views of this array. */
@JvmName("setOnclickNoRepeatOnArray")
fun Array<out View?>.setOnclickNoRepeat(interval: Long = 500, onClick: (View) -> Unit) =
    setOnclickNoRepeat(*this, interval = interval, onClick = onClick)

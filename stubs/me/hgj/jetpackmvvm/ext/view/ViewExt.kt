// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): view helpers.
package me.hgj.jetpackmvvm.ext.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

/** Click listener ignoring clicks within [interval] ms of the last one. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnclickNoRepeat(this, interval = interval, onClick = action)
}

/** Starts [clz], letting [action] fill in the intent. */
fun Fragment.startNewActivity(clz: Class<*>, action: (Intent) -> Unit = {}) {
    startActivity(Intent(requireContext(), clz).apply(action))
}

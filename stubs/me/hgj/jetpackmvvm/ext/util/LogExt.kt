// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): debug logging, on while `jetpackMvvmLog` is true.
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

const val TAG = "JetpackMvvm"

/** Whether the library's logs (and the HTTP log) are written. */
var jetpackMvvmLog = true

@JvmName("logdThis")
fun String.logd(tag: String = TAG) = logd(this, tag)

fun logd(message: String, tag: String = TAG) {
    if (jetpackMvvmLog) Log.d(tag, message)
}

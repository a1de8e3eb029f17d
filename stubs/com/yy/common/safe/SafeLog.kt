// Stand-in for the maker's safe-mode SDK log helper: hands on to android.util.Log.
package com.yy.common.safe

import android.util.Log

object SafeLog {
    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

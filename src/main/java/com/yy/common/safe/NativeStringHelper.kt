/*
 * Passes a string, the application context from Utils.getApp() and the fixed argument 2 to
 * NativeLib.d, and returns its result.
 */
package com.yy.common.safe

import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.Utils

object NativeStringHelper {
    fun decodeString(s: String): String {
       return  NativeLib.d(Utils.getApp(), s, 2)
    }
}

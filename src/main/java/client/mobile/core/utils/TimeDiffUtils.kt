/*
 * Parses both strings as longs, takes the absolute gap, divides it by 1000 and formats it with one
 * decimal, so "1000" and "3500" give "2.5". The default locale sets the decimal separator.
 */
package client.mobile.core.utils

import kotlin.math.abs

/**
 * 两个毫秒时间戳（字符串）之间的秒数，保留一位小数；无法解析时为空串
 */
object TimeDiffUtils {

    @JvmStatic
    fun elapsedSeconds(start: String, end: String): String {
        val from = start.toLongOrNull() ?: return ""
        val to = end.toLongOrNull() ?: return ""
        return String.format("%.1f", abs(to - from) / 1000.0)
    }
}

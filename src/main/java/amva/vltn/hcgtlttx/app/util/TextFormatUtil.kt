/*
 * Formatting helpers for display text: inserting a fixed prefix before known fragments,
 * floor-rounded number formatting and coloring matches in a SpannableString. highlightText runs
 * each highlight string through normalizeText before compiling it as a regular expression, so the
 * prefix insertion shapes the pattern that is matched.
 */
package amva.vltn.hcgtlttx.app.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import util.text.codec.StringDecoder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 文本格式化工具类
 */
object TextFormatUtil {
    /**
     * 逐一处理文本中包含的指定片段
     * @param input 需要处理的字符串
     * @return 处理后的字符串
     */
    fun normalizeText(input: String): String {
        if (TextUtils.isEmpty(input)) return input

        val targets = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        val prefix = ""

        var result = input
        var i = 0
        // Targets are applied in array order, each replacing every occurrence, so a later target
        // also sees text produced by earlier ones.
        while (i < targets.size) {
            val target = targets.get(i)
            if (result.contains(target)) {
                result = result.replace(target, prefix + target)
            }
            i++
        }

        return result
    }

    /**
     * 向下取整格式化
     * @param value 原始值
     * @return 格式化后的字符串
     */
    fun formatFloor(value: Double): String {
        val decimalFormat = DecimalFormat(StringDecoder.decode("", ""))
        // FLOOR rounds toward negative infinity, so with a pattern of two decimals 1.239 gives
        // "1.23" and -1.231 gives "-1.24".
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(value)
    }

    /**
     * 高亮处理指定字符串为指定颜色
     * @param content 原始字符串
     * @param color 颜色值
     * @param highlightStr 需要高亮的字符串
     * @return 处理后的SpannableString
     */
    fun highlightText(content: String?, color: String?, vararg highlightStr: String): SpannableString {
        if (TextUtils.isEmpty(content)) return SpannableString("")

        val string = SpannableString(content)

        // 遍历所有需要高亮的文本
        var index = 0
        while (index < highlightStr.size) {
            val normalizeText = normalizeText(highlightStr.get(index))
            // The highlight string is treated as a regex, so metacharacters such as "." match more
            // than themselves.
            val pattern = Pattern.compile(normalizeText)
            val matcher = pattern.matcher(string)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // 设置颜色
                val colorSpan = ForegroundColorSpan(Color.parseColor(color))
                string.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            index++

        }

        return string
    }

}

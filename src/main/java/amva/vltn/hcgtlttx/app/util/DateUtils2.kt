/*
 * Formats, parses and compares dates with SimpleDateFormat and Calendar, building a new formatter
 * on each call. Most patterns come from StringDecoder, and so does the time zone for elapsed
 * times. It also keeps a per-call-site timestamp map that isRepeatedCall uses to flag rapid repeat
 * calls. Most helpers return an empty string or -1 on missing or unparseable input, while
 * formatDateToPair lets a ParseException reach its caller.
 */
package amva.vltn.hcgtlttx.app.util

import android.annotation.SuppressLint
import util.text.codec.StringDecoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {
    /**
     * Maps a caller tag (source file name plus line number) to the time of its last
     * isRepeatedCall, in milliseconds; the whole map is cleared once it holds more than 1000
     * entries.
     */
    private val lastCallTimes = mutableMapOf<String, Long>()
    private val formatCache = ThreadLocal<SimpleDateFormat>()

    private var defaultIntervalMillis: Long = 800L

    fun reformatDate(
        dateStr: String? = "",
        targetPattern: String = StringDecoder.decode("", ""),
    ): String {
        if (dateStr.isNullOrEmpty()) return ""

        // 先按固定输入格式解析
        val parser = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
        // A ParseException becomes null, so unparseable input returns an empty string, just as
        // null or empty input does.
        val date = try { parser.parse(dateStr) } catch (e: ParseException) { null } ?: return ""

        // 再按目标格式输出
        val formatter = SimpleDateFormat(targetPattern, Locale.CHINA)
        return formatter.format(date)
    }


    fun formatDateToPair(
        dateStr: String,
        inputFormat: String = StringDecoder.decode("", ""),
        outputFormat: String = StringDecoder.decode("", ""),
        locale: Locale = Locale.getDefault()
    ): Pair<String, String> {
        // 解析字符串为 Date
        val parser = SimpleDateFormat(inputFormat, locale)
        // SimpleDateFormat.parse(String) throws ParseException on bad input, so a failure reaches
        // the caller instead of producing a pair.
        val date = parser.parse(dateStr) ?: throw IllegalArgumentException(StringDecoder.decode("", ""))

        // 格式一：目标格式输出
        val formatter1 = SimpleDateFormat(outputFormat, locale)
        val formatted1 = formatter1.format(date)

        // 格式二：固定格式输出
        val formatter2 = SimpleDateFormat(StringDecoder.decode("", ""), locale)
        val formatted2 = formatter2.format(date)

        return formatted1 to formatted2
    }

    /**
     * 获取当前日期
     */
    fun formatNow(format: String = StringDecoder.decode("", "")): String = SimpleDateFormat(format).format(
        Date(System.currentTimeMillis())
    )

    /**
     * 计时器中的经过时间格式化（只取一小时内的部分）
     * **/
    @SuppressLint("SimpleDateFormat")
    fun formatElapsedTime(milliseconds: Long): String {
        val formatter = SimpleDateFormat(StringDecoder.decode("", ""))
        formatter.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        // The remainder drops whole hours: 3,725,000 ms becomes 125,000 ms, which is 2 minutes 5
        // seconds past the hour.
        return formatter.format(milliseconds % 3600000)
    }

    fun getNext15Days(): List<String> {
        val dates = mutableListOf<String>()
        val dateFormat =
            SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault())
        val calendar = Calendar.getInstance()

        // Index 0 is today, so the list runs from today to 14 days ahead; Calendar.add carries
        // over month and year ends.
        for (i in 0 until 15) {
            val dateStr = dateFormat.format(calendar.time)
            dates.add(dateStr)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        return dates
    }

    fun toMonthDay(dateStr: String?, pattern: String): String {
        // Null input, parse failures and any other exception all yield an empty string.
        return try {
            dateStr?.let {
                val sdf = SimpleDateFormat(pattern)
                val date = sdf.parse(it)
                val cal = Calendar.getInstance()
                cal.time = date

                // Calendar.MONTH is zero-based, hence the +1; month and day are joined with no
                // separator, so March 5 yields "35".
                val month = cal.get(Calendar.MONTH) + 1
                val day = cal.get(Calendar.DAY_OF_MONTH)

                "$month$day"
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    fun getTomorrowDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)  // 今天 + 1天 = 明天

        val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * 判断当前调用是否为间隔时间内重复调用
     * @param intervalMillis 间隔时间（毫秒），默认800ms
     * @return true 表示重复调用
     */
    @JvmStatic
    fun isRepeatedCall(intervalMillis: Long = defaultIntervalMillis): Boolean {
        if (lastCallTimes.size > 1000) {
            lastCallTimes.clear()
        }
        // Index 1 is the frame one step above this method; its file name and line number make the
        // tag for the call site.
        val stackTraceElement = Throwable().stackTrace[1]
        val tag = stackTraceElement.fileName + stackTraceElement.lineNumber

        val currentTime = System.currentTimeMillis()
        val lastTime = lastCallTimes[tag]

        lastCallTimes[tag] = currentTime

        // A first call has no stored time, so the gap is the whole current time and the result is
        // false, as it is for a gap of 0. With the 800 ms default, calls 500 ms apart return true.
        return (currentTime - (lastTime ?: 0L)) in 1..<intervalMillis
    }

    fun isSameDay(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        val currentCalendar = Calendar.getInstance()

        // Both calendars use the default time zone, so days split at local midnight.
        return calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)
    }

    fun parseToMillis(dateTimeStr: String, format: String): Long =
        parseMillis(dateTimeStr, SimpleDateFormat(format))

    fun parseMillis(dateTimeStr: String, format: DateFormat): Long {
        return try {
            // Parse failures are logged and returned as -1 instead of thrown.
            format.parse(dateTimeStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
            -1L
        }
    }


}

/*
 * Supplies device facts: a stored random-plus-time identifier, a stored time-only identifier,
 * whether a SIM is present and whether ADB debugging is on. Each identifier is created on its
 * first call, saved through KvStore and read back on later calls, so it stays the same across
 * launches until the stored value is cleared. The SIM and ADB checks first ask
 * ReflectUtil.isEnabled(). When that cached flag is true they return fixed answers (SIM present,
 * ADB off) without querying the system.
 */
package amva.vltn.hcgtlttx.app.util

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.logd

object DeviceUtil {

    /**
     * Holds the last identifier produced; getUniqueId and getTimestampId both overwrite it, so it
     * holds whichever ran most recently.
     */
    private var deviceId = ""
    @JvmField
    val TAG = StringDecoder.decode("", "")

    /**
     * 获取唯一id
     */
    fun getUniqueId(): String {
        val kvStore = KvStore
        if (TextUtils.isEmpty(kvStore.getString(StringDecoder.decode("", ""), ""))) {
            // The parts are joined with no separator, e.g. random 42 and millis 1000 give
            // "421000", so the length varies with the random draw.
            deviceId = "" + (0..999999999).random() + System.currentTimeMillis()
            kvStore.putString(StringDecoder.decode("", ""), deviceId)
        } else {
            deviceId = kvStore.getString(StringDecoder.decode("", ""), "").toString()
        }
        return deviceId
    }

    /**
     * 获取唯一id
     */
    fun getTimestampId(): String {
        val kvStore = KvStore
        if (TextUtils.isEmpty(kvStore.getString(StringDecoder.decode("", ""), ""))) {
            deviceId = System.currentTimeMillis().toString()
            kvStore.putString(StringDecoder.decode("", ""), deviceId)
        } else {
            deviceId = kvStore.getString(StringDecoder.decode("", ""), "").toString()
        }
        return deviceId
    }

    /**
     * 检测设备是否有sim卡
     */
    fun hasSimCard(context: Context): Boolean {

        // 反射结果为 true 时直接返回 true
        if (ReflectUtil.isEnabled() == true) {
            return true
        }

        // Starts true, so any SIM state other than UNKNOWN or ABSENT, and any exception (including
        // a failed cast), reports a SIM as present.
        var result = true
        try {
            val telephonyManager =
                context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager
            val simState = telephonyManager.simState
            logd(StringDecoder.decode("", "") + simState, StringDecoder.decode("", ""))
            when (simState) {
                TelephonyManager.SIM_STATE_UNKNOWN,
                TelephonyManager.SIM_STATE_ABSENT -> result = false
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 检查 ADB 调试是否开启（安全模式）
     * @param context 上下文
     * @return ADB 是否开启（false：关闭或获取失败）
     */
    fun isAdbEnabledSafe(context: Context): Boolean {
        // 反射结果为 true 时返回 false；其他情况执行实际检查
        return if (ReflectUtil.isEnabled() == true) {
            false
        } else {
            isAdbEnabled(context)
        }
    }

    /**
     * 检测 ADB 调试是否开启
     * @param context 上下文
     * @return true：ADB 开启；false：关闭或获取失败
     */
    fun isAdbEnabled(context: Context): Boolean {
        var isEnabled = false
        try {

            // The setting reads as 0 when missing, and any positive value counts as enabled; any
            // Throwable leaves the result false.
            isEnabled = Settings.Secure.getInt(
                context.contentResolver,
                StringDecoder.decode("", ""),
                0
            ) > 0
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isEnabled)
        } catch (e: Throwable) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)

        }
        return isEnabled
    }
}

/*
 * Keeps user mode, device, region and network flags in the shared SPUtils store, read and written
 * through one lazily created instance. The user mode is cached in memory after the first non-zero
 * read, and SafeModeChecker can force it to 0. isSecurityMode is derived from that mode. Most
 * other members are plain getters and setters over fixed preference keys that log on write.
 * isProtectionActive parses the stored protection term with the shared date format and compares it
 * to the current clock.
 */
package com.yy.common.safe

import com.blankj.utilcode.util.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class XiaobaiSaveSpUtils {
    /**
     * Cached copy of the stored user mode; 0 means not loaded yet, so a stored 0 is read again
     * from SPUtils on every call.
     */
    private var userMode = 0
    /**
     * Held only in memory; 0 means this instance has not recorded a user type yet.
     */
    private var modeUserType = 0

    fun getUserMode(): Int {
        // When the checker says to ignore, 0 is returned without touching the cache or the store.
        if (SafeModeChecker.isXiaobaiIgnored()) {
            SafeLog.i("XbModeAndSecurityModeUtils---", "=====忽略小白模式=====不使用小白模式功能=")
            return 0
        } else {
            if (userMode == 0) {
                userMode = SPUtils.getInstance().getInt(modeDateSpKey, 0)
            }
            return userMode
        }
    }

    /**
     * Returns true when the new mode differs from the previous one. The previous mode is loaded
     * from storage first, so a fresh instance still compares against the persisted value: stored 3
     * and new 3 gives false, while new 5 gives true. The mode is written even when it is
     * unchanged.
     */
    fun updateUserMode(tempUserMode: Int, tempModeUserType: Int): Boolean {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setIsXbAndSecurity----- userMode = $tempUserMode")
        if (userMode == 0) {
            userMode = SPUtils.getInstance().getInt(modeDateSpKey, 0)
        }

        // The user type is recorded only the first time per instance; later calls with a different
        // type leave both memory and storage unchanged.
        if (modeUserType == 0) {
            modeUserType = tempModeUserType
            SPUtils.getInstance().put("mode_user_type", modeUserType)
        }

        val isUpdate = userMode != tempUserMode

        userMode = tempUserMode
        SPUtils.getInstance().put(modeDateSpKey, userMode)
        return isUpdate
    }

    /**
     * Modes 3, 4 and 5 count as security mode; any other value, including the forced 0, does not.
     */
    val isSecurityMode: Boolean
        get() {
            val mode = getUserMode()
            return mode in 3 until 6
        }

    val isDeviceBlacklist: Boolean
        get() = SPUtils.getInstance().getBoolean("device_blacklist", false)

    fun setDeviceBlacklist(isBlacklist: Boolean) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setIsBlacklist-----$isBlacklist")
        SPUtils.getInstance().put("device_blacklist", isBlacklist)
    }

    fun getTerritory(): String {
        val territory: String = SPUtils.getInstance().getString("current_territory", "")
        return territory
    }

    fun setTerritory(territory: String) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setTerritory-----$territory")
        // When the local whitelist check passes, the passed territory is discarded and an empty
        // string is stored instead.
        if (SafeModeChecker.isLocalWhitelisted()) {
            SafeLog.d("XbModeAndSecurityModeUtils---", "-----setTerritory-----本地白名单中130200")
            SPUtils.getInstance().put("current_territory", "")
        } else {
            SafeLog.d("XbModeAndSecurityModeUtils---", "-----setTerritory-----$territory")
            SPUtils.getInstance().put("current_territory", territory)
        }
    }

    fun getTerritoryArea(): String {
        val territory: String = SPUtils.getInstance().getString("current_territory_area", "")
        return territory
    }

    fun setTerritoryArea(territory: String) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setTerritory-----$territory")
        SPUtils.getInstance().put("current_territory_area", territory)
    }

    fun getTerritoryRegion(): String {
        val territory: String = SPUtils.getInstance().getString("current_territory_region", "")
        return territory
    }

    fun setTerritoryRegion(territory: String) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setTerritory-----$territory")
        SPUtils.getInstance().put("current_territory_region", territory)
    }

    val backstageIp: String
        get() = SPUtils.getInstance().getString("whether_backstage_specialIp", "")

    fun setBackstageIp(backstageIp: String) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setBackstageIp-----$backstageIp")
        SPUtils.getInstance().put("whether_backstage_specialIp", backstageIp)
    }

    fun isSpecialIp(): Boolean {
        return SPUtils.getInstance().getBoolean("whether_specialIp", false)
    }

    fun setSpecialIp(specialIp: Boolean) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setSpecialIp-----$specialIp")
        SPUtils.getInstance().put("whether_specialIp", specialIp)
    }

    fun setSpecialWifi(specialWifi: Boolean) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setSpecialWifi-----$specialWifi")
        SPUtils.getInstance().put("whether_specialWifi", specialWifi)
    }

    val isSafeDeviceFromServer: Boolean
        get() = SPUtils.getInstance().getBoolean("safeDeviceFromServer", false)

    fun setSafeDeviceFromServer(safeDevice: Boolean) {
        SPUtils.getInstance().put("safeDeviceFromServer", safeDevice)
    }

    val isReportAppInstall: Boolean
        get() = SPUtils.getInstance().getBoolean("reportAppInstall", false)

    fun setReportAppInstall(reportAppInstall: Boolean) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----setReportAppInstall-----$reportAppInstall")
        SPUtils.getInstance().put("reportAppInstall", reportAppInstall)
    }

    fun getIsModeReporting(): Boolean {
        return SPUtils.getInstance().getBoolean("modeReporting", false)
    }

    fun setModeReporting(isReport: Boolean) {
        SafeLog.i("XbModeAndSecurityModeUtils---", "-----setReportAppInstall-----$isReport")
        SPUtils.getInstance().put("modeReporting", isReport)
    }

    /**
     * Defaults to "0", which isProtectionActive treats as having no protection term.
     */
    val termOfProtection: String
        get() = SPUtils.getInstance().getString("term_of_protection", "0")

    fun setTermOfProtection(termOfProtection: String) {
        SafeLog.d("XbModeAndSecurityModeUtils---", "-----term_of_protection-----$termOfProtection")
        SPUtils.getInstance().put("term_of_protection", termOfProtection)
    }

    /**
     * Active only while the current time is before the stored term: a term one hour ahead of the
     * clock gives true, and one an hour behind gives false. A parse failure is logged and yields
     * false.
     */
    val isProtectionActive: Boolean
        /** 返回是否保护期内 */
        get() {
            var isActive = false
            val dateStr = termOfProtection
            if (dateStr == "0") {
                return false
            }
            try {
                val target = dateFormat.parse(dateStr) ?: return false
                val targetTime = target.time
                isActive = System.currentTimeMillis() < targetTime

            } catch (e: Exception) {
                SafeLog.i("TAG","日期解析错误: $dateStr ,${e.message}")
            }
            return isActive
        }

    companion object {
        /**
         * Parses in the device's default locale and time zone, so the term is read as local
         * wall-clock time.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        /**
         * Synchronized lazy, so concurrent first callers get the same instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XiaobaiSaveSpUtils() }
        val instance: XiaobaiSaveSpUtils
            get() = instanceLazy.value
        
        // 延迟初始化的字符串属性
        val ignoreKey by lazy {
            NativeStringHelper.decodeString("")
        }
        val modeDateSpKey by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NativeStringHelper.decodeString("")
        }
    }
}

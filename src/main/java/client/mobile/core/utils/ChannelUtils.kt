/*
 * Answers channel and build questions from two sources: the channel type reported by the
 * application object, and boolean switches stored in KvStore under decoded keys that read false
 * when absent. Every channel-number check goes through getChannelType, so all of them fall back to
 * channel 13 when the application object cannot be read. getDefaultText falls back to that same
 * number as text. isFlagV and isFlagD only forward to SwitchConfig.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import mobile.client.main.app.AppApplication
import util.text.codec.StringDecoder

/**
 * 渠道与构建信息：渠道号来自渠道包（AppApplication.getChannelType），
 * 其余开关为服务端下发、缓存于 KvStore 的配置，未下发时为 false。
 */
object ChannelUtils {

    /**
     * Any exception while reaching the application yields 13, which makes isChannel13 true in that
     * case.
     */
    @JvmStatic
    fun getChannelType(): Int = runCatching { AppApplication.instance.getChannelType() }.getOrDefault(13)

    /**
     * Uses channelInfo when it is non-null. Otherwise it uses the channel type as text, so type 13
     * becomes "13".
     */
    @JvmStatic
    fun getDefaultText(): String = runCatching { AppApplication.instance.channelInfo }.getOrNull() ?: getChannelType().toString()

    @JvmStatic
    fun getDefaultName(): String = DeviceTypeNames.getDeviceTypeName()

    /** 构建号：应用的 versionCode */
    @JvmStatic
    fun getBuildNumber(): Int = runCatching {
        // versionCode is the deprecated int field, hence the suppression. If the package lookup
        // throws, the result is 0.
        val app = AppApplication.instance
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    }.getOrDefault(0)

    /** 渠道回传数据是否已缓存（归因成功后写入） */
    @JvmStatic
    fun hasCachedItems(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    /**
     * Each KvStore switch below follows one pattern: a decoded key with a default of false. A
     * switch the server has never written reads as off.
     */
    @JvmStatic
    fun isExtraParamsEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isFlagV(): Boolean = SwitchConfig.isFlagV()

    @JvmStatic
    fun isFlagD(): Boolean = SwitchConfig.isFlagD()

    /**
     * Each isChannel check compares the current type against fixed numbers. For example, type 19
     * makes isChannel3Or19 true and every single-number check false.
     */
    @JvmStatic
    fun isChannel1(): Boolean = getChannelType() == 1

    @JvmStatic
    fun isChannel12(): Boolean = getChannelType() == 12

    @JvmStatic
    fun isChannel13(): Boolean = getChannelType() == 13

    @JvmStatic
    fun isChannel23(): Boolean = getChannelType() == 23

    @JvmStatic
    fun isChannel26(): Boolean = getChannelType() == 26

    /**
     * The pair checks read the channel type once and test both numbers against that one value.
     */
    @JvmStatic
    fun isChannel3Or19(): Boolean = getChannelType().let { it == 3 || it == 19 }

    @JvmStatic
    fun isChannel4Or17(): Boolean = getChannelType().let { it == 4 || it == 17 }

    @JvmStatic
    fun isChannel37Or38(): Boolean = getChannelType().let { it == 37 || it == 38 }

    @JvmStatic
    fun isXcButtonEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isReverseLayout(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun shouldCheckRecommend(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isChannelFlagSet(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isExtraRideGuideEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun hasRestrictionBypass(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun hasRestrictionWaiver(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun hasRestrictionExemption(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isRestrictionDisabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isAttributeCheckEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isSecondaryAttributeCheckEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isRestrictedChannel(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)
}

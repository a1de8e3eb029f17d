/*
 * Maps one stored A/B value onto many boolean checks. Through isVariant, each isFlag method
 * compares its own decoded constant with the string stored in KvStore under one shared decoded
 * key. Nothing is cached, so every call reads KvStore again and a newly stored value takes effect
 * on the next call. The object also forwards channel queries to ChannelUtils and reads two boolean
 * switches from KvStore, both false when unset.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder

/**
 * 页面方案开关：A/B 实验下发的方案值（RequestConfigViewModel.getAbTestConfig 存入 KvStore），
 * 每个 isFlagXx 对应一个方案，与下发值一致时为 true；未下发时都为 false，各处走默认分支。
 */
object SwitchConfig {

    /**
     * The non-empty test on the constant comes first, so a constant that decodes to an empty
     * string never matches, even though the stored value defaults to the empty string. For
     * example, if "x" is stored, only flags whose constant equals "x" return true.
     */
    private fun isVariant(value: String): Boolean =
        value.isNotEmpty() && value == KvStore.getString(StringDecoder.decode("", ""), "")

    /**
     * Forwarding keeps one source for the channel number, so the fallback to 13 applies here as
     * well.
     */
    @JvmStatic
    fun getChannelType(): Int = ChannelUtils.getChannelType()

    /**
     * Like getChannelType, this only asks ChannelUtils and adds no logic of its own.
     */
    @JvmStatic
    fun isChannel1(): Boolean = ChannelUtils.isChannel1()

    /** 广告上报是否附带自定义参数（服务端配置，存于 KvStore） */
    @JvmStatic
    fun isCustomMapEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    /** 广告上报是否附带扩展参数（服务端配置，存于 KvStore） */
    @JvmStatic
    fun isExtraParamEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    /**
     * All flags read the same stored value, so flags whose constants differ are mutually
     * exclusive: at most one of them is true at any moment.
     */
    @JvmStatic
    fun isFlagA(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagA0(): Boolean = isVariant(StringDecoder.decode("", ""))

    /**
     * The bare letter and the 0, 0b and 1 suffixes are separate constants. isFlagA0b being true
     * says nothing about isFlagA or isFlagA0.
     */
    @JvmStatic
    fun isFlagA0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagB(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagB0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagB0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagC(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagC0(): Boolean = isVariant(StringDecoder.decode("", ""))

    /**
     * ChannelUtils.isFlagD forwards here, so changing this constant changes both entry points.
     */
    @JvmStatic
    fun isFlagD(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagD0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagE0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagF(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagF0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagF0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagG(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagG0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagG0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    /**
     * Each numbered variant, such as G1, is matched on its own and is false when its letter's
     * other variants are stored.
     */
    @JvmStatic
    fun isFlagG1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagH(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagH0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagH0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagI(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagI0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagI0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK0b(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagL(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagL0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagL1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagM(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagM0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagN(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagN0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagN1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagO(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagO0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagO1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagP(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagP0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagP1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagQ(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagQ1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagR(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagR1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagS(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagS1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagT(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagT1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagU(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagU0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagU1(): Boolean = isVariant(StringDecoder.decode("", ""))

    /**
     * ChannelUtils.isFlagV also forwards here and shares this constant.
     */
    @JvmStatic
    fun isFlagV(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagV0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagV1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagW(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagW0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagW1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagX(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagX0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagY(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagY0(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagY1(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagZ(): Boolean = isVariant(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagZ0(): Boolean = isVariant(StringDecoder.decode("", ""))

    /**
     * Despite its name, this is false until the stored value equals its constant, the same as
     * every other flag.
     */
    @JvmStatic
    fun isEnabledByDefault(): Boolean = isVariant(StringDecoder.decode("", ""))
}

package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import mobile.client.main.app.AppApplication
import util.text.codec.StringDecoder

/**
 * 产品包开关：同一套代码打出多个产品包，每个 isFlagXx 对应一个产品，
 * 当前包名与该产品的包名一致时为 true；都不一致时各处走默认分支。
 */
object SwitchConfig {

    private val packageName: String by lazy {
        runCatching { AppApplication.instance.packageName }.getOrDefault("")
    }

    private fun isPackage(name: String): Boolean = name.isNotEmpty() && name == packageName

    @JvmStatic
    fun getChannelType(): Int = ChannelUtils.getChannelType()

    @JvmStatic
    fun isChannel1(): Boolean = ChannelUtils.isChannel1()

    /** 广告上报是否附带自定义参数（服务端配置，存于 KvStore） */
    @JvmStatic
    fun isCustomMapEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    /** 广告上报是否附带扩展参数（服务端配置，存于 KvStore） */
    @JvmStatic
    fun isExtraParamEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    @JvmStatic
    fun isFlagA(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagA0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagA0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagB(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagB0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagB0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagC(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagC0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagD(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagD0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagE0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagF(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagF0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagF0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagG(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagG0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagG0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagG1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagH(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagH0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagH0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagI(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagI0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagI0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagJ1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK0b(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagK1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagL(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagL0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagL1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagM(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagM0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagN(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagN0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagN1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagO(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagO0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagO1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagP(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagP0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagP1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagQ(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagQ1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagR(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagR1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagS(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagS1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagT(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagT1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagU(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagU0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagU1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagV(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagV0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagV1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagW(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagW0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagW1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagX(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagX0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagY(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagY0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagY1(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagZ(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isFlagZ0(): Boolean = isPackage(StringDecoder.decode("", ""))

    @JvmStatic
    fun isEnabledByDefault(): Boolean = isPackage(StringDecoder.decode("", ""))
}

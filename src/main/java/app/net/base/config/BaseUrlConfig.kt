package app.net.base.config

import com.yoyo.common.constant.BaseConstant
import util.text.codec.StringDecoder

/**
 * 上报服务的地址：测试环境与正式环境各一个
 */
object BaseUrlConfig {

    private val releaseUrl = StringDecoder.decode("", "")

    private val debugUrl = StringDecoder.decode("", "")

    fun getBaseUrl(): String = if (BaseConstant.isDebugMode()) debugUrl else releaseUrl
}

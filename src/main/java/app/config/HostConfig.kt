package app.config

import com.yoyo.common.constant.BaseConstant
import util.text.codec.StringDecoder

/**
 * Application configuration.
 */
object HostConfig {

    /** CDN host for release environment */
    val cdnHostRelease: String = StringDecoder.decode("", "")

    /** API host for release environment */
    val apiHostRelease: String = StringDecoder.decode("", "")

    /** CDN host for debug environment */
    val cdnHostDebug: String = StringDecoder.decode("", "")

    /** API host for debug environment */
    val apiHostDebug: String = StringDecoder.decode("", "")

    val testHost: String = StringDecoder.decode("", "")

    val sandboxHost: String = StringDecoder.decode("", "")

    val backupHost: String = StringDecoder.decode("", "")

    val fallbackHost: String = StringDecoder.decode("", "")

    /**
     * Returns the appropriate API host based on debug mode.
     */
    fun getApiHost(): String {
        return if (BaseConstant.isDebugMode()) apiHostDebug else apiHostRelease
    }

    /**
     * Returns the appropriate CDN host based on debug mode.
     */
    fun getCdnHost(): String {
        return if (BaseConstant.isDebugMode()) cdnHostDebug else cdnHostRelease
    }
}

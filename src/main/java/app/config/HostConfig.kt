package app.config

import com.yoyo.common.constant.BaseConstant
import util.text.codec.StringDecoder

/**
 * Application configuration.
 */
object HostConfig {

    /** CDN host for release environment */
    val cdnHostRelease: String = host(StringDecoder.decode("", ""))

    /** API host for release environment */
    val apiHostRelease: String = host(StringDecoder.decode("", ""))

    /** CDN host for debug environment */
    val cdnHostDebug: String = host(StringDecoder.decode("", ""))

    /** API host for debug environment */
    val apiHostDebug: String = host(StringDecoder.decode("", ""))

    val testHost: String = StringDecoder.decode("", "")

    val sandboxHost: String = StringDecoder.decode("", "")

    val backupHost: String = StringDecoder.decode("", "")

    val fallbackHost: String = StringDecoder.decode("", "")

    /**
     * The server setting, read here alone: the system property `app.server` (a base URL such as
     * http://127.0.0.1:18080/) points every hidden host at that server; without it a host is what the code gives.
     */
    @JvmStatic
    fun host(hidden: String): String = System.getProperty("app.server") ?: hidden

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

/*
 * Answers app-level questions and caches each answer in a field after its first lookup: the target
 * SDK level, a channel check and whether two packages are installed.
 */
package amva.vltn.hcgtlttx.app.util

import client.mobile.core.utils.ChannelUtils
import android.content.Context
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.AppUtils

object SdkHelper {

    private var TARGET_SDK_VERSION = 0

    @JvmStatic
    fun getTargetSdk(context: Context): Int {
        // A cached 0 means the level has not been read yet, so an app whose reported target is 0
        // is read again on every call.
        if (TARGET_SDK_VERSION > 0) {
            return TARGET_SDK_VERSION
        }
        return try {
            TARGET_SDK_VERSION = context.applicationInfo.targetSdkVersion
            TARGET_SDK_VERSION
        } catch (t: Exception) {
            // If reading applicationInfo throws, 28 is cached and returned, and later calls get 28
            // without a new lookup.
            TARGET_SDK_VERSION = 28
            TARGET_SDK_VERSION
        }
    }

    // The channel lookup still runs, but its result is not used.
    fun isDisabled(): Boolean {
        ChannelUtils.getDefaultText()
        return false
    }

    private var FLAG_C: Boolean? = null
    fun isFlagC(): Boolean {
        // Null means not checked yet; after the first call the installed result is fixed for the
        // life of the process.
        FLAG_C?.let {
            return it
        }
        FLAG_C = AppUtils.isAppInstalled(StringDecoder.decode("", ""))
        return FLAG_C!!
    }

    private var FLAG_D: Boolean? = null
    fun isFlagD(): Boolean {
        FLAG_D?.let {
            return it
        }
        FLAG_D = AppUtils.isAppInstalled(StringDecoder.decode("", ""))
        return FLAG_D!!
    }
}

/*
 * Keeps a lazily created, synchronized singleton and seven decoded keys, exposed as static fields
 * for Java callers. hasVip reads an integer from KvStore and reports VIP status when it is
 * positive.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder
import kotlin.LazyThreadSafetyMode

class PhotoVipUtils {

    companion object {
        val instance: PhotoVipUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PhotoVipUtils() }


        @JvmField
        val lookupKey1 = StringDecoder.decode("", "")
        @JvmField
        val lookupKey2 = StringDecoder.decode("", "")
        @JvmField
        val lookupKey3 = StringDecoder.decode("", "")
        @JvmField
        val lookupKey4 = StringDecoder.decode("", "")
        @JvmField
        val lookupKey5 = StringDecoder.decode("", "")
        @JvmField
        val lookupKey6 = StringDecoder.decode("", "")
        @JvmField
        val lookupKey7 = StringDecoder.decode("", "")
    }

    /**
     * 是否是vip用户
     */
    fun hasVip(): Boolean {
        try {
            val key = StringDecoder.decode("", "")
            // A missing value defaults to 0 and gives false, while a stored 1 gives true.
            val isVip = KvStore.getInt(key, 0) > 0
            return isVip
        } catch (e: Exception) {
            // Errors from the store are printed and treated as not VIP.
            e.printStackTrace()
        }
        return false
    }
}

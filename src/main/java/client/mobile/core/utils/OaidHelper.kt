package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import android.content.Context
import util.text.codec.StringDecoder

/**
 * 取 OAID：已保存过的值（设备标识 SDK 回调后写入 KvStore），没有时为 null
 */
object OaidHelper {

    /**
     * Reads a stored string with an empty default and turns an empty value into null. The context
     * argument is not used.
     */
    fun getOaid(context: Context): String? =
        KvStore.getString(StringDecoder.decode("", ""), "")?.takeIf { it.isNotEmpty() }
}

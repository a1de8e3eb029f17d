/*
 * Reads one string from KvStore under a decoded key without a default value, so callers get
 * whatever KvStore.getString returns for that key, including null.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder

/**
 * 用户选择的温度单位（设置页写入 KvStore），未选择时为 null
 */
object AppPrefs {

    val cachedValue: String?
        get() = KvStore.getString(StringDecoder.decode("", ""))
}

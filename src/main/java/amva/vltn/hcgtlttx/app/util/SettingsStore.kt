/*
 * Reads one stored boolean from a named MMKV instance, giving false when the key is absent.
 */
package amva.vltn.hcgtlttx.app.util

import util.text.codec.StringDecoder
import com.tencent.mmkv.MMKV

object SettingsStore {

    fun getStoredFlag(): Boolean =
        MMKV
            .mmkvWithID(StringDecoder.decode("", ""))
            .decodeBool(StringDecoder.decode("", ""), false)
}

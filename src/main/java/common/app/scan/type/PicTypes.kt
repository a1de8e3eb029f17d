/*
 * Answers true only on the first query for each scan type, and records a per-type flag in KvStore
 * so later calls return false.
 */
package common.app.scan.type

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder

/**
 * 拍照识别类型的扫描说明：每种类型只在第一次进入时展示
 */
object PicTypes {

    fun needScanExplain(type: Int): Boolean {
        val key = StringDecoder.decode("", "") + type
        if (KvStore.getBoolean(key, false)) return false
        KvStore.putBoolean(key, true)
        return true
    }
}

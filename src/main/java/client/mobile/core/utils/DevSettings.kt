/*
 * Reads two debug values from KvStore under decoded keys: a boolean that defaults to false and an
 * int that defaults to 0.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder

/**
 * 开发者设置（调试页写入 KvStore）：日志开关、指定的归因来源（0 表示不指定）
 */
object DevSettings {

    fun isLogEnabled(): Boolean = KvStore.getBoolean(StringDecoder.decode("", ""), false)

    fun getAttributeSource(): Int = KvStore.getInt(StringDecoder.decode("", ""), 0)
}

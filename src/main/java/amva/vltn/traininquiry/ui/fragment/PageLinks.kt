/*
 * Returns the KvStore string under a StringDecoder-built key, turning a null value into empty.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.util.KvStore
import util.text.codec.StringDecoder

/**
 * 隐私设置页第二个网页入口的地址（随配置下发存于 KvStore），未下发时为空，入口不显示
 */
object PageLinks {

    fun optionalLink(): String = KvStore.getString(StringDecoder.decode("", ""), "").orEmpty()
}

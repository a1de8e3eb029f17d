package amva.vltn.hcgtlttx.data.model.bean

import androidx.annotation.ColorInt
import util.text.codec.StringDecoder

/**
 * 水印参数。
 *
 * @property text 水印内容。
 * @property color 水印颜色。
 * @property alpha 水印透明度。
 * @property size 水印大小。
 */
data class WaterParam(
    val text: String,
    @ColorInt val color: Int,
    val alpha: Float,
    val size: Float
) {
    override fun toString(): String =
        StringDecoder.decode("", "") + text + StringDecoder.decode("", "") +
            color + StringDecoder.decode("", "") + alpha + StringDecoder.decode("", "") +
            size + ""
}

/*
 * One constant whose text is decoded once, when the enum class is initialized.
 */
package client.mobile.core.utils

import util.text.codec.StringDecoder

/**
 * 温度单位的取值：Empty 为华氏度
 */
enum class TextHolder(val text: String) {
    Empty(StringDecoder.decode("", ""))
}

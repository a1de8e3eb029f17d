/*
 * Turns a nullable integer reading into text by inclusive bands: 0–50, 51–100, 101–150, 151–200,
 * 201–300 and everything else. Both methods use the same bands with separate label sets, and each
 * returns its fallback text for null input or when building a label throws. One shared instance is
 * created lazily under synchronization.
 */
package client.mobile.core.utils

import util.text.codec.StringDecoder

class AqiHelper {

    fun describeAqi(integer: Int?): String {
        val fallback = StringDecoder.decode("", "")
        if (integer == null) return fallback
        return try {
            // Negative values and values above 300 share the else branch, so -5 and 450 give the
            // same text, while 100 falls in the second band and 101 in the third.
            when (integer) {
                in 0..50 -> StringDecoder.decode("", "")

                in 51..100 -> StringDecoder.decode("", "")

                in 101..150 -> StringDecoder.decode("", "")

                in 151..200 -> StringDecoder.decode("", "")

                in 201..300 -> StringDecoder.decode("", "")

                else -> StringDecoder.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fallback
        }
    }

    fun describeAqiLevel(integer: Int?): String {
        val fallback = StringDecoder.decode("", "")
        if (integer == null) return fallback
        return try {
            when (integer) {
                in 0..50 -> StringDecoder.decode("", "")

                in 51..100 -> StringDecoder.decode("", "")

                in 101..150 -> StringDecoder.decode("", "")

                in 151..200 -> StringDecoder.decode("", "")

                in 201..300 -> StringDecoder.decode("", "")

                else -> StringDecoder.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fallback
        }
    }

    companion object {
        val instance: AqiHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AqiHelper() }

        @JvmField
        val defaultText = StringDecoder.decode("", "")
    }
}

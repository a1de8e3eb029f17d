/*
 * Maps a string to an uppercase index letter. Normally that is its first character, but a CJK
 * ideograph gives the first letter of its first Hanyu Pinyin reading from pinyin4j, and null or
 * empty input gives '#'.
 */
package client.mobile.core.utils

import net.sourceforge.pinyin4j.PinyinHelper
import java.lang.Character.UnicodeBlock

object InitialLetterHelper {

    fun getInitialLetter(str: String?): Char {
        if (str.isNullOrEmpty()) {
            return '#'
        }
        val firstChar = str[0]
        if (isChineseChar(firstChar)) {
            try {
                // Only the first reading and its first character are used, so a reading such as
                // "zhong1" yields 'Z' and the tone digit is never reached.
                val pinyinArray = PinyinHelper.toHanyuPinyinStringArray(firstChar)
                if (!pinyinArray.isNullOrEmpty()) {
                    return pinyinArray[0][0].uppercaseChar()
                }
            } catch (e: Exception) {
                // After an exception, or when no reading comes back, control falls through to
                // uppercasing the raw character, which leaves an ideograph as it is.
                e.printStackTrace()
            }
        }
        return firstChar.uppercaseChar()
    }

    private fun isChineseChar(ch: Char): Boolean {
        val unicodeBlock = UnicodeBlock.of(ch)
        return unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
    }

}

/*
 * Holds two lines of turntable text and two integer switches as one Serializable value.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoTemplate(
    val turntableFirstLineText: String,
    val suggestionSwitch: Int,
    val turntableSecondLineText: String,
    val activitySwitch: Int
) : Serializable

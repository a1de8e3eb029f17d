/*
 * Immutable, serializable settings for one tab, with every field non-null, including
 * dailyMaxShowNumber and dailyDisplay.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class TabConfigBean(
    val tabName: String,
    val sort: Int,
    val tabType: Int,
    val showSubscript: Boolean,
    val uploadImage: String,
    val dailyMaxShowNumber: Int,
    val dailyDisplay: Boolean,
) : Serializable

/*
 * Serializable option with an amount, eligibility thresholds, a random range and a title; only
 * received and selected can change, and subscript may be null.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class ExtractConfig(
    val answerCondition: Int,
    val continuityLoginDayCondition: Int,
    val extractCondition: Int,
    val money: Double,
    val type: Int,
    val randomMax: Double,
    val randomMin: Double,
    val showProgress: Int,
    val sort: Int,
    val subscript: String?,
    val title: String,
    val userLevelCondition: Int,
    val id: Int,
    var received: Boolean,
    var selected: Boolean
) : Serializable

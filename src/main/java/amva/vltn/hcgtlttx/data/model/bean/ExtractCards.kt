/*
 * Serializable option with an amount and type, whose received and selected flags can change after
 * construction.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class ExtractCards(
    val money: Double,
    val type: Int,
    val sort: Int,
    val subscript: String?,
    val id: Int,
    val haveReceiveNumber: Int,
    var received: Boolean,
    var selected: Boolean
): Serializable

/*
 * Pairs a help title and content with a mutable checked flag.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class WithdrawHelpConfig(
    val title: String,
    val content: String,
    var isChecked: Boolean
): Serializable

/*
 * Holds a complaint tag's name and a mutable checked flag.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class ComplaintTagBean(
    var name: String,
    var isChecked: Boolean
)

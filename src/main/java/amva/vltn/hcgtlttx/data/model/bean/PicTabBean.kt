/*
 * Pairs a name string with an integer type; both are required and immutable.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class PicTabBean(val name: String, val type: Int)

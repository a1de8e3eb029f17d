/*
 * Immutable function entry; isMore defaults to false when left out.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class HomeFunctionBean(
        val drawableId: Int,
        val type: Int,
        val title: String,
        val isMore: Boolean = false
)

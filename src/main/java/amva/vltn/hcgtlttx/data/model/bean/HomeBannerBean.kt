/*
 * Immutable value pairing a drawable id with an integer type.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class HomeBannerBean(
        val drawableId: Int,
        val type: Int,
)

/*
 * Wraps a single non-null integer status held in rtaStatus.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class RtaBean(
    val rtaStatus: Int
)

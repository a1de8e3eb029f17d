/*
 * Serializable holder of a single url String, set at construction.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class AliSignBean(
    val url: String
) : Serializable

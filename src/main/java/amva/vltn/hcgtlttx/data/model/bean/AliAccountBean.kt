/*
 * Serializable wrapper around a single Int status value.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class AliAccountBean(val status: Int) : Serializable

/*
 * Serializable holder of a money amount with a mutable refresh flag.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class CurrentCashBean(val money: Double, var isRefresh: Boolean) : Serializable

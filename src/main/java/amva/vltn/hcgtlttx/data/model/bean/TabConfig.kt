/*
 * Serializable wrapper around a non-null, mutable list of TabConfigBean entries.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class TabConfig(
    val tabConfig: ArrayList<TabConfigBean>,
) : Serializable

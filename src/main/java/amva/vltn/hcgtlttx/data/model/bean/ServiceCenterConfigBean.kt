/*
 * Serializable record of one service-center configuration, where only extractRecordShow and name
 * may be null.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class ServiceCenterConfigBean(
    var extractRecordShow: Int?,
    var name: String?,
    var id: Int,
    var sort: Int,
    var suggestionShow: Int,
    var wxContact: String,
    var qqContact: String,
) : Serializable

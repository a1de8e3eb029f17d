/*
 * Carries one item's ids, start date and an Int field; only customParams may be null.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.util.ArrayList

data class AbTestConfigitemsBean(
    var customParams: ArrayList<CustomParamsBean>? = null,
    var testingId: Int,//实验id
    var testingPacketId: Int,//实验包id
    var testingStoreId: Int,
    var testingStartDate: String,//生效时间
    var isBottomUp: Int//是否自下而上
)

/*
 * Holds a nullable list of item beans, null unless set.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.util.ArrayList

data class AbTestConfigBean(
    var items: ArrayList<AbTestConfigitemsBean>? = null
)

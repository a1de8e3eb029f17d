/*
 * Wraps one page of results with paging fields.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class ApiPagerResponse<T>(
    var datas: T,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
) : Serializable {
    fun hasMore() = !over
    /**
     * A non-list datas throws ClassCastException here.
     */
    fun isEmpty(): Boolean = (datas as List<*>).size == 0
    fun isRefresh(): Boolean = offset == 0
}

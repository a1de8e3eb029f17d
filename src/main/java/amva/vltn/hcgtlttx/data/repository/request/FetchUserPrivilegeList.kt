/*
 * Passes apiService.getPrivilegeList() straight through; the wrapped bean is nullable, so callers
 * must handle a response without data.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserScanPrivilegeBean

// 获取特权列表
suspend fun requestUserPrivilegeList():ApiResponse<UserScanPrivilegeBean?> {
    return apiService.getPrivilegeList()
}

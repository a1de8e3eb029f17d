package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserScanPrivilegeBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// 获取特权列表
suspend fun CoroutineScope.userPrivilegeListAsync(): ApiResponse<UserScanPrivilegeBean?> = async { requestUserPrivilegeList() }.await()

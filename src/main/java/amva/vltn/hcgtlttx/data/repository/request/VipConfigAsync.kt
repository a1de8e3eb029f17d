package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.VipConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// 获取VIP配置
suspend fun CoroutineScope.vipConfigAsync(): ApiResponse<VipConfigBean> = async { fetchVipConfig() }.await()

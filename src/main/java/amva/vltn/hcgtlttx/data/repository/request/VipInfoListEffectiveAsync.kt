package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.VipInfoRspData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//获取会员信息列表-生效中
suspend fun CoroutineScope.vipInfoListEffectiveAsync(): ApiResponse<VipInfoRspData> = async { fetchVipInfoListEffective() }.await()

package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * 用户追踪信息：追踪 id（多个以逗号分隔）与标记
 */
data class UserTraceBean(
    var traceIds: String? = null,
    var mark: String? = null
) : Serializable

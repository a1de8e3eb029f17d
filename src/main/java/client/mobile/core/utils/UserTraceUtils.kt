/*
 * Caches the trace bean from PrefsUtils in a field and loads it on first access. A null result is
 * loaded again on each later call. getTraceId returns the text before the first comma in traceIds.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.data.model.bean.UserTraceBean

/**
 * 用户追踪信息：保存在 PrefsUtils，启动时读入内存
 */
object UserTraceUtils {

    private var userTrace: UserTraceBean? = null

    /** 启动时从本地读取追踪信息 */
    fun getData() {
        userTrace = PrefsUtils.getUserTrace()
    }

    fun getUserTrace(): UserTraceBean? {
        if (userTrace == null) getData()
        return userTrace
    }

    fun getTraceId(): String? = getUserTrace()?.traceIds?.split(",")?.firstOrNull()

    fun getMarkText(): String? = getUserTrace()?.mark
}

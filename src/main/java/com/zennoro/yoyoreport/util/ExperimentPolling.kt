/*
 * Checks once per second until the user has agreed, then loads the stored experiments and fetches
 * them only if no earlier response is recorded.
 */
package com.zennoro.yoyoreport.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 启动轮询：等待用户同意后从 SP 加载实验数据，尚未获取过实验响应时再请求一次。
 */
internal suspend fun YReporter.ExperimentManager.startPolling(reporter: YReporter, scope: CoroutineScope) {
    // Cancelling the scope ends this wait even without agreement, and the isActive check below
    // then skips loading.
    while (scope.isActive && !reporter.readUserAgreed()) {
        LogUtil.i(reporter.tag, "等待...")
        delay(1000)
    }
    LogUtil.i(reporter.tag, "startPolling: ")
    if (scope.isActive) {
        loadFromSP()
        // 判断前面是否已经获取【A/B实验响应】
        val fetchedAbResponse = SpUtils.getPreferenceBoolean(reporter.context, "yoyo_experiment_storage", "response_data", false)
        LogUtil.t(reporter.tag, "fetchedAbResponse = $fetchedAbResponse")
        // The flag defaults to false, so a first run with nothing stored always fetches.
        if (!fetchedAbResponse) {
            fetchWithRetry()
        }
    }
}

/*
 * Empties the experiment storage and the cached JSON under the manager's mutex, then saves that
 * emptied state.
 */
package com.zennoro.yoyoreport.util

import kotlinx.coroutines.sync.withLock

/**
 * 在锁内清空实验映射并保存到 SP。
 */
internal suspend fun YReporter.ExperimentManager.clearExperiments(reporter: YReporter) {
    mutex.withLock {
        experimentStorage.clear()
        experimentsJson = null
        saveToSp()
        LogUtil.t(reporter.tag, "已清空所有实验数据")
    }
}

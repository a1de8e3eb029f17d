/*
 * Waits on the main queue, then on the retry queue, passing each a 3000 ms limit.
 */
package com.zennoro.yoyoreport.util

/**
 * 依次等待主队列与重试队列（各 3000ms）。
 */
internal suspend fun YReporter.YReporterFacade.awaitQueuesStartup(reporter: YReporter) {
    reporter.reportQueue.waitForCompletion(3000L)
    reporter.retryQueue.waitForCompletion(3000L)
}

/*
 * Sends one batch and, if sending throws, passes the same batch to handleEvents.
 */
package com.zennoro.yoyoreport.util

import com.zennoro.yoyoreport.bean.YoYoTrackingEvent

internal suspend fun YReporter.QueueReporter.reportBatchGuarded(batch: List<YoYoTrackingEvent>) {
    try {
        reportMultipleEvents(batch)
    } catch (e: Exception) {
        e.printStackTrace()
        handleEvents(batch)
    } finally {
        // Runs whether sending succeeded or failed, so a 5-event batch subtracts 5.
        inFlightCount.addAndGet(-batch.size)
    }
}

// Stand-in for the event-report SDK's event-queue DAO: the queue operations its reporter uses.
package com.zennoro.yoyoreport.bean

interface YoYoTrackingEventDao {
    /** Adds [event] under a new id and returns that id. */
    fun insert(event: YoYoTrackingEvent): Long

    /** Up to [limit] events of [queueType] in one of [statuses], oldest first. */
    fun getEventsForReport(queueType: Int, statuses: List<Int>, limit: Int): List<YoYoTrackingEvent>

    /** Events of [queueType] in one of [statuses], highest priority first, then oldest first. */
    fun getEventsByPriority(queueType: Int, statuses: List<Int>): List<YoYoTrackingEvent>

    /** Events in [status] last updated before [cutoffTime]. */
    fun getEventsForCleanup(status: Int, cutoffTime: Long): List<YoYoTrackingEvent>

    /** Moves the events of [ids] that are in [fromStatus] to the retry queue in [toStatus]. */
    fun moveToQueue(ids: List<Long>, fromStatus: Int, toStatus: Int, updateTime: Long)

    fun updateStatus(id: Long, status: Int, updateTime: Long)

    fun updateRetryCount(id: Long, retryCount: Int)

    fun update(events: List<YoYoTrackingEvent>)

    fun deleteEvents(ids: List<Long>)
}

// Stand-in for the event-report SDK's queued event (its Room entity): one tracked event with its queue state.
// status: 0 new, 1 reporting, 2 failed, 3 reported; queueType: 0 report, 1 retry.
package com.zennoro.yoyoreport.bean

data class YoYoTrackingEvent(
    val id: Long = 0,
    val eventCode: String = "",
    val eventData: String = "",
    val createTime: Long = 0,
    val updateTime: Long = 0,
    val status: Int = 0,
    val priority: Int = 0,
    val retryCount: Int = 0,
    val queueType: Int = 0
)

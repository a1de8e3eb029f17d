package com.zennoro.yoyoreport.bean

/**
 * Stand-in for the event-report SDK's single-event bean (what YoyoRequestUtils.putData sends).
 */
data class DataBean(var eventCode: String? = null, var eventProjectId: String? = null)

package com.zennoro.yoyoreport.bean

/**
 * One report event sent through YoyoRequestUtils.putData: its code, its project and its data.
 */
data class DataBean(
    var eventCode: String? = null,
    var eventProjectId: String? = null,
    var eventData: Map<String, Any>? = null
)

// Stand-in for the event-report SDK's single-event bean (what YoyoRequestUtils.putData sends).
package com.zennoro.yoyoreport.bean

data class DataBean(var eventCode: String? = null, var eventProjectId: String? = null)

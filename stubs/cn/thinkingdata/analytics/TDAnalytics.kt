package cn.thinkingdata.analytics

import org.json.JSONObject

/**
 * Stand-in for the ThinkingData analytics SDK (not served): keeps the dynamic super-properties
 * handler and sends nothing.
 */
object TDAnalytics {
    private var handler: TDDynamicSuperPropertiesHandler? = null

    interface TDDynamicSuperPropertiesHandler {
        fun getDynamicSuperProperties(): JSONObject
    }

    fun setDynamicSuperProperties(handler: TDDynamicSuperPropertiesHandler) {
        this.handler = handler
    }
}

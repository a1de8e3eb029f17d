// Stand-in for the ThinkingData analytics SDK (not served): no event is sent, so the dynamic super-properties
// handler is never asked.
package cn.thinkingdata.analytics

import org.json.JSONObject

object TDAnalytics {
    interface TDDynamicSuperPropertiesHandler {
        fun getDynamicSuperProperties(): JSONObject
    }

    fun setDynamicSuperProperties(handler: TDDynamicSuperPropertiesHandler) {
    }
}

/*
 * Thin forwarding object over SdkCore: each method passes its arguments straight through, covering
 * log level, initialization, debug and encryption switches, event tracking and user properties.
 */
package cn.thinkingdata.analytics.i

import android.content.Context
import app.analytics.SdkCore
import org.json.JSONObject

/**
 * 数据采集统一 facade，对外只暴露配置与上报接口，全部转发到 [SdkCore]。
 */
object a_2 {

    private val b: String = "https://receiver.analytics.example"
    private val c: String = "1.0.6"

    fun a(level: Int) {
        SdkCore.setLogLevel(level)
    }

    /**
     * Initializes with the built-in receiver address held in b by delegating to c.
     */
    fun b(context: Context, appId: String) {
        c(context, appId, b)
    }

    fun c(context: Context, appId: String, serverUrl: String) {
        SdkCore.init(context, appId, serverUrl)
    }

    fun d(enabled: Boolean) {
        SdkCore.setDebugMode(enabled)
    }

    fun e(enabled: Boolean) {
        SdkCore.setEncryptEnabled(enabled)
    }

    fun f(trackEventKey: String, properties: JSONObject) {
        SdkCore.track(trackEventKey, properties)
    }

    fun g(userProperties: JSONObject) {
        SdkCore.setUserProperties(userProperties)
    }
}

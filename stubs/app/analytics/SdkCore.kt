// Stand-in for the analytics SDK core behind the ThinkingData facade (cn.thinkingdata.analytics.i.a_2). Nothing
// is sent: in debug mode events are only logged.
package app.analytics

import android.content.Context
import android.util.Log
import org.json.JSONObject

object SdkCore {
    private var debug = false

    fun setLogLevel(level: Int) {
    }

    fun init(context: Context, appId: String, serverUrl: String) {
    }

    fun setDebugMode(enabled: Boolean) {
        debug = enabled
    }

    fun setEncryptEnabled(enabled: Boolean) {
    }

    fun track(event: String, properties: JSONObject) {
        if (debug) Log.d("SdkCore", "$event $properties")
    }

    fun setUserProperties(properties: JSONObject) {
    }
}

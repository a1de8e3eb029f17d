// Stand-in for the event-report SDK's base-URL config: the report API is served where the app's own API is, so
// it hands on to [HostConfig.getApiHost].
package app.net.base.config

import app.config.HostConfig

object BaseUrlConfig {
    fun getBaseUrl(): String = HostConfig.getApiHost()
}

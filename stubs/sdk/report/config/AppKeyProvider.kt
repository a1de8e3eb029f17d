// Stand-in for the event-report SDK's app-key config. The key is the maker's and is not known, so it is empty.
package sdk.report.config

object AppKeyProvider {
    fun getAppKey(): String = ""
}

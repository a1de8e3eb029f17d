package sdk.report.config

/**
 * Stand-in for the event-report SDK's app-key config. The key is the maker's and is not known, so
 * it is empty.
 */
object AppKeyProvider {
    fun getAppKey(): String = ""
}

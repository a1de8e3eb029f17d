/*
 * Pairs an event string, which defaults to empty when omitted in a Kotlin call, with a nullable
 * string-to-string map.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class ReportBean(
    val reportEvent: String? = "",
    val reports: Map<String, String>?
)

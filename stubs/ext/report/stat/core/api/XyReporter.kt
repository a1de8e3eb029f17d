package ext.report.stat.core.api

import event.report.api.client.core.ReportFacade

/**
 * Stand-in for one alias of the event-report facade: the same as [ReportFacade.report].
 */
object XyReporter {
    fun trackEvent(event: String, params: Map<String, Any?>?) {
        ReportFacade.report(event, params)
    }
}

package common.analytics.event.report.api

import event.report.api.client.core.ReportFacade

/**
 * Stand-in for one alias of the event-report facade: the same as [ReportFacade.report].
 */
object EventTracker {
    fun trackEvent(event: String, params: Map<String, Any?>?) {
        ReportFacade.report(event, params)
    }
}

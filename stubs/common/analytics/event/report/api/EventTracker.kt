// Stand-in for one alias of the event-report facade: the same as [ReportFacade.report].
package common.analytics.event.report.api

import event.report.api.client.core.ReportFacade

object EventTracker {
    fun trackEvent(event: String, params: Map<String, Any?>?) {
        ReportFacade.report(event, params)
    }
}

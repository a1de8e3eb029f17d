// Stand-in for one alias of the event-report facade: the same as [ReportFacade.report].
package ext.report.stat.core.api

import event.report.api.client.core.ReportFacade

object XyReporter {
    fun trackEvent(event: String, params: Map<String, Any?>?) {
        ReportFacade.report(event, params)
    }
}

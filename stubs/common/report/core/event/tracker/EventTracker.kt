// Stand-in for one alias of the event-report facade: the same as [ReportFacade.report].
package common.report.core.event.tracker

import event.report.api.client.core.ReportFacade

class EventTracker private constructor() {
    fun track(event: String, params: Map<String, Any?>?) {
        ReportFacade.report(event, params)
    }

    companion object {
        val instance: EventTracker by lazy { EventTracker() }
    }
}

// Stand-in for one alias of the event-report facade: hands the event on to the report SDK's [YReporter.track]
// once it is initialised (before that, events are dropped).
package event.report.api.client.core

import com.zennoro.yoyoreport.util.YReporter

object ReportFacade {
    fun report(event: String, params: Map<String, Any?>?) {
        if (YReporter.isInitialized) {
            YReporter.track(event, params.orEmpty().filterValues { it != null }.mapValues { it.value!! })
        }
    }
}

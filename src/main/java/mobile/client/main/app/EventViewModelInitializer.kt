/*
 * Lazy initializer returning the application's shared EventViewModel, used by the event view model
 * accessors.
 */
package mobile.client.main.app

import amva.vltn.hcgtlttx.app.event.EventViewModel

internal object EventViewModelInitializer : () ->EventViewModel{
    override fun invoke(): EventViewModel {
        return AppApplication.eventViewModelInstance
    }
}

/*
 * Serves as a lazy initializer that returns the application's shared AppViewModel instance.
 */
package mobile.client.main.app

import amva.vltn.hcgtlttx.app.event.AppViewModel

internal object AppViewModelInitializer : () -> AppViewModel {
    override operator fun invoke(): AppViewModel = AppApplication.appViewModelInstance
}

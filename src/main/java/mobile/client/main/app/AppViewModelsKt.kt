/*
 * Holds process-wide lazy accessors for the shared view models; each is resolved from
 * AppApplication on first read and then cached.
 */
package mobile.client.main.app

import amva.vltn.hcgtlttx.app.event.AppViewModel
import amva.vltn.hcgtlttx.app.event.EventViewModel

private val appViewModelLazy: Lazy<AppViewModel> = lazy(AppViewModelInitializer)


/**
 * All three accessors below read this same lazy, so they return one instance.
 */
private val eventViewModelLazy : Lazy<EventViewModel> = lazy(EventViewModelInitializer)

val getEventViewModel : EventViewModel
    get() = eventViewModelLazy.value

fun getEventViewModel(): EventViewModel = eventViewModelLazy.value

@get:JvmName("eventViewModelValue")
val eventViewModel: EventViewModel
    get() = eventViewModelLazy.value

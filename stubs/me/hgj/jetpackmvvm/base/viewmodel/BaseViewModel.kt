// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the base ViewModel with its loading-dialog events,
// which the base activities and fragments observe (showLoading / dismissLoading).
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** message of the loading dialog to show */
        val showDialog by lazy { EventLiveData<String>() }

        /** closes the loading dialog */
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}

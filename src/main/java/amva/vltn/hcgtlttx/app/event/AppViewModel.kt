/*
 * Holds two private event streams, and the second one starts with the stored theme mode, which is
 * read once when the view model is created.
 */
package amva.vltn.hcgtlttx.app.event

import amva.vltn.hcgtlttx.app.util.ThemeColors
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel : BaseViewModel() {

    private var pageCountEvent = EventLiveData<Int>()
    private var defaultCountEvent = EventLiveData<Int>().apply {
        value = ThemeColors.getStoredThemeMode()

    }

}

/*
 * Loads a starting city for the new-user train inquiry guide into a LiveData, trying the network
 * first and falling back to a locally saved code. The coroutine runs in viewModelScope, so it is
 * cancelled with the view model, and every path that is not cancelled ends by setting cityName.
 */
package weather.forecast.client.viewmodel

import mobile.client.core.app.network.getApiService
import client.mobile.core.utils.DialogLauncher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yoyo.common.utils.YLog
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import util.text.codec.StringDecoder

class TrainInquiryNewUserGuideViewModel : BaseViewModel() {
    private val cityName = MutableLiveData<String>()

    fun fetchStartCity() {
        viewModelScope.launch {
            try {
                val response = getApiService().getNewUserGuideStartCity()
                val startName = response.respData.cityName

                // Only a successful response with a non-empty city name is used; a success with an
                // empty name takes the same path as a failed one.
                if (response.isSuccess && startName.isNotEmpty()) {
                    cityName.value = startName
                    return@launch
                }
                // After logging the rejected response's status and info, control continues to the
                // fallback rather than returning.
                YLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + response.respStatus + StringDecoder.decode("", "") + response.respInfo)
            } catch (e: Exception) {
                // Any Exception from the call or from reading respData lands here and then also
                // reaches the fallback.
                YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
            }
            // Fall back to the locally saved value, or a default when none is saved
            val codedto = DialogLauncher.getSavedCode()
            // An empty saved code counts as absent: takeIf turns it into null, so the elvis picks
            // the default.
            cityName.value = codedto.takeIf { it.isNotEmpty() } ?: StringDecoder.decode("", "")
        }
    }

    companion object {
        private val hintText = StringDecoder.decode("", "")
        private val placeholderText = StringDecoder.decode("", "")
    }
}

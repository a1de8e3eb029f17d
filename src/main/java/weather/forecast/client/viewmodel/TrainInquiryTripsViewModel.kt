/*
 * Exposes train-number and station-to-station schedule lookups to the UI as read-only LiveData
 * backed by private mutable fields. Each fetch hands its call to the framework's request helper
 * with a success callback and an error callback, and both fetches ask for a loading dialog. On
 * success the response's result fills trainNoResult or schedules. Errors from either call go to
 * the single exception stream, so its value alone does not show which call failed.
 */
package weather.forecast.client.viewmodel

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.TrainNoResult
import amva.vltn.hcgtlttx.data.TrainSchedulesBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yoyo.common.utils.YLog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import util.text.codec.StringDecoder

class TrainInquiryTripsViewModel : BaseViewModel() {
    private val _schedules = MutableLiveData<TrainSchedulesBean>()
    val schedules: LiveData<TrainSchedulesBean> get() = _schedules

    private val _trainNoResult = MutableLiveData<TrainNoResult>()
    val trainNoResult: LiveData<TrainNoResult> get() = _trainNoResult

    private val _exception = MutableLiveData<Any>()
    val exception: LiveData<Any> get() = _exception

    private val _stationNames = MutableLiveData<List<String>>()
    val stationNames: LiveData<List<String>> get() = _stationNames

    fun loadStationNames() {
        // Fills stationNames from DateUtils2.getNext15Days(), synchronously and without any
        // network request.
        _stationNames.value = DateUtils2.getNext15Days()
    }

    /**
     * Looks up one train number on a given date; each success replaces the previous trainNoResult.
     */
    fun fetchTrainTicketNumberData(trainNo: String, date: String) {
        request(
            block = { httpRequestCoroutine.fetchTrainTicketNumberData(trainNo, date) },
            success = { response ->
                _trainNoResult.value = response.result
            },
            error = { errorInfo ->
                _exception.value = errorInfo
                YLog.e(TAG, StringDecoder.decode("", ""))
            },
            isShowDialog = true,
            loadingMessage = StringDecoder.decode("", "")
        )
    }

    /**
     * Queries trains between two stations on a date and logs the whole response at debug level
     * before publishing its result to schedules.
     */
    fun fetchTrainTripsInfoList(startStation: String, endStation: String, date: String) {
        request(
            block = { httpRequestCoroutine.getTrainTicketNumberData(startStation, endStation, date) },
            success = {
                YLog.d(TAG, StringDecoder.decode("", "") + it.toString())
                _schedules.value = it.result
            },
            error = {
                _exception.value = it
                YLog.e(TAG, StringDecoder.decode("", ""))
            },
            isShowDialog = true,
            loadingMessage = StringDecoder.decode("", "")
        )
    }

    companion object {
        /**
         * TAG is the simple class name, readable from anywhere but settable only inside the
         * companion; every log call in this class uses it.
         */
        var TAG: String = TrainInquiryTripsViewModel::class.java.simpleName
            private set
    }
}

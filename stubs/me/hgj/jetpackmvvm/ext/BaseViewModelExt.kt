// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): `request`, which runs a server call in the
// ViewModel's scope, unwraps the response envelope and reports success or an AppException.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.network.ExceptionHandle

/**
 * Runs [block]; when its response says success, hands its data to [success], otherwise hands [error] an
 * AppException with the response's code, message, append info, time stamp and data (as JSON).
 * Thrown exceptions (network, parsing, or thrown by [success]) reach [error] as AppException too.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
): Job = viewModelScope.launch {
    runCatching {
        if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
        block()
    }.onSuccess { response ->
        loadingChange.dismissDialog.postValue(false)
        runCatching {
            if (response.isSuccess()) {
                success(response.getResponseData())
            } else {
                val data = response.getResponseData()
                throw AppException(
                    response.getResponseCode(), response.getResponseMsg() ?: "", response.getAppendInfos(),
                    response.getTimeStamps(), if (data == null || data is String) data as String? else Gson().toJson(data)
                )
            }
        }.onFailure { error(ExceptionHandle.handleException(it)) }
    }.onFailure {
        loadingChange.dismissDialog.postValue(false)
        error(ExceptionHandle.handleException(it))
    }
}

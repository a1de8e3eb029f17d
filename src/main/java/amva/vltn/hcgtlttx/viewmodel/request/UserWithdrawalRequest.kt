/*
 * Submits a withdrawal and turns the outcome into a WithdrawalResult set on a LiveData owned by
 * the caller. On success it also reports an attribution event when type is 1 and passes the
 * response's risk punish records to RiskManager. On failure it derives a restriction type from the
 * error and shows a toast for every error code except four.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import mobile.client.main.app.AppApplication
import com.lorvono.main.commonfunction.antifraud.RiskManager
import com.client.app.commonfunction.attribution.EventReporter
import amva.vltn.hcgtlttx.data.model.bean.UserWithdrawalResponse
import amva.vltn.hcgtlttx.data.model.bean.WithdrawalResult
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 用户提现
 */
suspend fun requestUserWithdrawal(
    amount: Double,
    type: Int,
    payType: Int,
    attachAmount: Int,
    configId: Int
): BaseResponse<UserWithdrawalResponse> {
    return httpRequestCoroutine.userWithdrawal(amount, type, payType, attachAmount, configId)
}

/**
 * 提现成功
 */
fun onUserWithdrawalSuccess(
    userWithdrawalResponse: MutableLiveData<WithdrawalResult>,
    type: Int,
    response: UserWithdrawalResponse
) {
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + response)
    // The success result carries the current time, a decoded code string, empty message and
    // extra-info fields, and the server's type.
    userWithdrawalResponse.value =
        WithdrawalResult(System.currentTimeMillis(), StringDecoder.decode("", ""), "", "", response.type)
    // Uses the type argument of the request, not response.type, to decide whether event 100119 is
    // reported.
    if (type == 1) {
        EventReporter.report(AppApplication.getInstance(), 100119, true)
    }
    RiskManager.getInstance().handleRecords(response.riskPunishRecord, true)
}

/**
 * 提现失败
 */
fun onUserWithdrawalError(
    userWithdrawalResponse: MutableLiveData<WithdrawalResult>,
    e: AppException
) {
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e)
    // Takes the type parsed from responseData when the error code matches one decoded value and
    // responseData is present, otherwise 9.
    var restricted = when {
        (e.errCode == StringDecoder.decode("", "")
                && e.responseData != null) -> Gson().fromJson(
            e.responseData,
            UserWithdrawalResponse::class.java
        ).type
        else -> 9
    }
    // A numeric appendInfo overrides that value, so "3" gives 3; a non-numeric one is ignored and
    // the earlier value stays.
    if (!TextUtils.isEmpty(e.appendInfo)) {
        try {
            restricted = e.appendInfo!!.toInt()
        } catch (error: Exception) {
        }
    }
    // Set before the toast decision, so observers receive every failure, including those whose
    // toast is suppressed.
    userWithdrawalResponse.value = WithdrawalResult(e.time, e.errCode, e.errorMsg, e.appendInfo, restricted)
    // The four listed codes show no toast; any other code shows e.message.
    when (e.errCode) {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")->{
        }
        else->{
            ToastUtils.showShort(e.message)
        }
    }

    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
}

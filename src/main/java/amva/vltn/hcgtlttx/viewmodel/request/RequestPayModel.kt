/*
 * Holds payment state for screens as LiveData and starts each payment-related call through the
 * base request helper, which runs the suspending call and hands the result to a success or an
 * error callback. Success callbacks publish the response. On failure, the two payment requests
 * publish null, so observers get a failed result instead of the previous value. Sign-status
 * queries and trade-status reports use handler classes from this package instead of inline
 * lambdas. The setters are private, so only code in this class can write the LiveData.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.AlipayVipSignBean
import amva.vltn.hcgtlttx.data.model.bean.VipPriceConfigItemBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestPayModel : BaseViewModel() {

    /**
     * VIP 价格
     */
    var vipPriceConfig = MutableLiveData<VipPriceConfigItemBean>()
        private set


    /**
     * 支付结果
     */
    var tradeAppPayResult = MutableLiveData<AlipayVipSignBean>()
        private set

    /**
     * 周期支付
     */
    var sdkCirclePaySign = MutableLiveData<AlipayVipSignBean>()
        private set

    /**
     * 签约状态
     */

    var signStatus  = MutableLiveData<Boolean>()
        private set


    fun requestSdkCirclePaySign(
        cardId: Int,
        signType: Int,
        activateDiscounts: Int
    ) {
        // On error, sdkCirclePaySign becomes null so observers learn the call failed, and a toast
        // appears only when errorMsg is non-null.
        request({ httpRequestCoroutine.getSdkCirclePaySign(cardId,signType,activateDiscounts)}
            ,  success = {
                sdkCirclePaySign.value = it
            },error = {
                sdkCirclePaySign.value = null
                it.errorMsg?.let { it1 -> ToastUtils.showShort(it1) }
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            })
    }


    /**
     * 请求 App 支付
     */
    fun requestTradeAppPayResult(
        goodsType: Int,
        payType: Int,
        cardId: Int,
        goodsId: Int,
        unlockVideoType: Int,
        activateDiscounts: Int
    ) {
        // Unlike the cyclic sign call, the error toast here shows responseData rather than
        // errorMsg, and only when that value is non-null.
        request({
            httpRequestCoroutine.getTradeAppPay(
                goodsType,
                payType,
                cardId,
                goodsId,
                unlockVideoType,
                activateDiscounts
            )
        }, success = {
            tradeAppPayResult.value = it
        }, error = {
            tradeAppPayResult.value = null
            it.responseData?.let { it1 -> ToastUtils.showShort(it1) }
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })
    }

    /**
     * 上报支付结果
     */
    fun submitAlipayTradeStatus(status: Int) {
        // Both handlers are singleton objects that hold no view model, so no LiveData changes
        // here: success only shows a toast and failure only logs.
        request({ submitAlipayTradeStatusRequest(status) }, SubmitAlipayTradeStatusSuccess, SubmitAlipayTradeStatusError)
    }

    /**
     * 查询签约状态
     */
    fun requestAlipaySignStatus() {
        // New handler instances capture this view model so they can write signStatus. Both store
        // true under a decoded key before setting the status.
        request({ alipaySignStatusRequest() }, AlipaySignStatusSuccess(this), AlipaySignStatusError(this))
    }

    /**
     * 获取价格
     */
    fun requestVipPriceConfig() {
        request({ httpRequestCoroutine.getVipPriceConfig() }, success = {
            vipPriceConfig.value = it
            if (it.payVipConfigVOList.size > 0) {
                if (it.payVipConfigVOList[0].isTrialMode == 0) {
                    KvStore.putInt(StringDecoder.decode("", ""), 1)
                } else {
                    KvStore.putInt(StringDecoder.decode("", ""), 0)
                }
            }
        }, error = {
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })
    }

}

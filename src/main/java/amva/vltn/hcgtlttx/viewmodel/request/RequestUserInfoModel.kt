/*
 * Holds user-related network state for screens. The profile and the withdrawal-record page state
 * live in private LiveData exposed through getters, and the extract-record callbacks in this
 * package write through those getters. Each request passes a suspend call, a success callback and
 * an error callback to the framework's request helper. Profile loading is gated on a stored flag
 * and copies many profile fields into KvStore before publishing. Behavior reporting only logs its
 * result, and the signature call returns a new LiveData on each call.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.network.model.QueryState
import amva.vltn.hcgtlttx.app.util.DeviceUtil
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.AliSignBean
import amva.vltn.hcgtlttx.data.model.bean.CommonUserInfo
import amva.vltn.hcgtlttx.data.model.bean.CurrentCashBean
import amva.vltn.hcgtlttx.data.model.bean.ExtractBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestUserInfoModel : BaseViewModel() {
    //个人信息返回
    private val userInfoLive: MutableLiveData<CommonUserInfo> = MutableLiveData()
    private val extractRecordLive: MutableLiveData<QueryState<ExtractBean.RecordBean>> =
        MutableLiveData()

    //获取用户有关的账号信息
    fun getUserInfo(): MutableLiveData<CommonUserInfo> {
        return userInfoLive
    }

    //获取提现记录的信息
    fun getExtractRecords(): MutableLiveData<QueryState<ExtractBean.RecordBean>> {
        // Returns the mutable instance itself, which lets onExtractRecordSuccess and
        // onExtractRecordError set its value from outside the class.
        return extractRecordLive
    }

    fun getUserAccountInfo() {
        // Skips the request entirely unless the stored boolean flag reads true.
        if (!KvStore.getBoolean(StringDecoder.decode("", ""))) return
        request(
            { httpRequestCoroutine.getUserAccountInfo() },
            {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                // The cash balance is also pushed to the app-wide event view model, so observers
                // there are updated alongside the stored copy.
                getEventViewModel().currentCash.setValue(CurrentCashBean(it.userHaveCashNum, true))
                // Rewritten on every load: a wxStatus of 1 stores true, and any other value stores
                // false.
                KvStore.putBoolean(StringDecoder.decode("", ""), it.wxStatus == 1)
                // This flag is only ever set to true here, so an empty aliPayUserId leaves the
                // previously stored value in place.
                if (!TextUtils.isEmpty(it.aliPayUserId)) KvStore.putBoolean(
                    StringDecoder.decode("", ""),
                    true
                )
                KvStore.putInt(StringDecoder.decode("", ""), it.userHaveScoreNum)
                // Stored even when empty, unlike the flag above, which it does not clear.
                KvStore.putString(StringDecoder.decode("", ""), it.aliPayUserId)
                KvStore.putInt(StringDecoder.decode("", ""), it.adVideoCount)
                KvStore.putInt(StringDecoder.decode("", ""), it.answerProgress)
                KvStore.putInt(StringDecoder.decode("", ""), it.lowGiftYuanBaoType)
                KvStore.putInt(StringDecoder.decode("", ""), it.userHaveYuanBaoNum)
                KvStore.putDouble(StringDecoder.decode("", ""), it.userHaveCashNum)
                KvStore.putInt(StringDecoder.decode("", ""), it.userLevel)
                // Published last, so observers run only after every KvStore copy has been written.
                getUserInfo().value = it
            },
            {
                // Failure is only logged, and userInfoLive keeps its previous value.
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            })
    }

    //type 事件类型 、value1 value2 value3 三个值字段
    //lcuid 应用层相关的粘性id
    //lcuidtime 应用层上一次修改粘w性id的时间
    fun reportKeyBehavior(type: Int, value1: String = "", value2: String = "", value3: String = "") {
        // The id and its timestamp are read once, before the request starts, and sent along with
        // the event.
        val lcuiid =  DeviceUtil.getUniqueId()
        val lcuidTime = DeviceUtil.getTimestampId().toLong()
        request(
            {
                httpRequestCoroutine.reportKeyBehavior(
                    type,
                    value1,
                    value2,
                    value3,
                    lcuiid,
                    lcuidTime
                )
            },
            {
                // The result is only logged; callers get nothing back from this method.
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            },
            {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }
        )
    }

    fun aliSignature(): MutableLiveData<AliSignBean> {
        // A new LiveData on each call, and each call issues its own request; on failure it never
        // receives a value.
        val data = MutableLiveData<AliSignBean>()
        request(
            { httpRequestCoroutine.aliSignature() },
            {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                data.value = it
            },
            {
                // Toasts the message without the empty-message fallback used when adding an
                // account.
                ToastUtils.showShort(it.message)
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            })
        // Returned before the request completes, so callers must observe it to receive the
        // signature.
        return data
    }


}

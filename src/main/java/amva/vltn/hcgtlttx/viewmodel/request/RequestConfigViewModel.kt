/*
 * Fetches remote settings and sends reports by passing each server call to the base view model's
 * request helper, which takes a suspend block, a success callback and a failure callback. Each
 * method is independent and keeps no state in the view model. Results reach the caller in
 * different ways: a listener, a lambda, a LiveData the method returns, or the key-value store.
 * Every failure is logged, and methods that have a listener or lambda also tell it about the
 * failure.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.app.util.KvStore
import com.client.app.commonfunction.antifraud.bean.RiskConfigBean
import amva.vltn.hcgtlttx.data.model.bean.ConfigBean
import amva.vltn.hcgtlttx.data.model.bean.NewcomerProcessConfigBean
import amva.vltn.hcgtlttx.data.model.bean.RtaBean
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import client.mobile.core.utils.StatsReporter
import util.text.codec.StringDecoder

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.yoyo.common.utils.YLog

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestConfigViewModel : BaseViewModel() {



    /**
     * 获取ab配置
     */
    fun getAbTestConfig(paramKey: String) {
        request({ httpRequestCoroutine.getAbTestConfig(paramKey) },
            {
                // A null or empty item list skips the loop, so nothing is stored and no listener
                // exists to report that.
                if (it.items != null && it.items?.size != 0) {
                    for (i in 0 until it.items?.size!!) {
                        // Only the first custom parameter of each item is read. Any further
                        // parameters in that item are ignored.
                        if (it.items!![i].customParams?.size != 0) {
                            val configValue: String = it.items!![i].customParams?.get(0)?.paramData!!
                            // The key expression does not depend on i. With two qualifying items,
                            // the second value is written last and stays in the store.
                            KvStore.putString(StringDecoder.decode("", ""), configValue)
                            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + configValue)
                        }
                    }
                }
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }, false)

    }

    /**
     * 获取功能开关通用配置
     */
    fun getCommonAdConfig(listener: CommonConfigListener) {
        request({ httpRequestCoroutine.getCommonConfig() },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                // Hands the parsed bean to the caller. Nothing is cached here, so each call makes
                // a fresh request.
                listener?.onSuccess(it)
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                // The message can be null, so the listener must handle onFailed(null).
                listener?.onFailed(it.message)
            }
        )
    }

    /**
     * 获取风控配置
     *
     * @param listener 监听
     */
    fun getRiskConfig(listener: RiskConfigListener) {
        request({ httpRequestCoroutine.getRiskConfig() },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                listener?.onSuccess(it)
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                listener?.onFailed(it.message)
            }
        )
    }

    /**
     * 风控接口上报
     */
    fun reportRisk(
        type: Int,
        minute: Int,
        rickConfigId: Int,
        rickRuleId: Int
    ) {
        // The outcome is only logged. With no listener, the caller cannot tell whether the report
        // succeeded.
        request({
            httpRequestCoroutine.reportRisk(type, minute, rickConfigId, rickRuleId)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })
    }

    /**
     * 获取rta数据
     * @param listener 监听
     */
    fun getRtaInfo(listener: RtaListener) {
        request({ httpRequestCoroutine.getRtaInfo() },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                listener?.onSuccess(it)
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                listener?.onFailed(it.message)
            })
    }

    /**
     * 上报用户app信息
     * @param appInfo
     */
    fun submitUserAppInfo(appInfo: String?) {
        // A null appInfo is sent as an empty string, so the request is still made.
        request({ httpRequestCoroutine.submitUserAppInfo(appInfo.orEmpty()) },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            })
    }

    /**
     * The lambda receives the bean on success and null on failure. It is called exactly once per
     * request either way.
     */
    fun getNewcomerProcessConfig(result: (NewcomerProcessConfigBean?) -> Unit) {
        request({ httpRequestCoroutine.getNewcomerProcessConfig() },
            {
                YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                result(it)
            },
            {
                YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                result(null)
            })
    }


    /**
     * Returns a new, empty LiveData at once, and the request fills it in later on the main thread.
     * Callers must observe this returned instance, because each call creates its own.
     */
    fun getTabConfig(requestStartTime: Long): MutableLiveData<TabConfig> {
        val tabConfig = MutableLiveData<TabConfig>()
        request({ httpRequestCoroutine.getTabConfig() },
            {
                tabConfig.value = it
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                // On failure the LiveData is never set. Instead, the page duration is tracked from
                // the caller's requestStartTime along with the error message.
                StatsReporter.trackPageDuration(StringDecoder.decode("", ""), StringDecoder.decode("", ""), requestStartTime, it.message)

            })
        return tabConfig
    }





    /**
     * Each listener interface pairs a success callback carrying the parsed bean with a failure
     * callback carrying a message that may be null.
     */
    interface CommonConfigListener {
        fun onSuccess(result: ConfigBean)
        fun onFailed(message: String?)
    }

    interface RiskConfigListener {
        fun onSuccess(result: RiskConfigBean)
        fun onFailed(message: String?)
    }

    interface RtaListener {
        fun onSuccess(result: RtaBean)
        fun onFailed(message: String?)
    }
}

/*
 * Holds the withdraw page's LiveData and starts its network calls. Each method hands a suspend
 * call on httpRequestCoroutine to the framework's request helper, along with a success and an
 * error callback. The success callbacks write results back into this model's LiveData. Task
 * reporting is the exception: it updates the shared event view model's cash instead. Errors from
 * the config and help calls are only logged, so observers keep their previous values.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.model.bean.ExtractCards
import amva.vltn.hcgtlttx.data.model.bean.ExtractConfig
import amva.vltn.hcgtlttx.data.model.bean.LowGiftYuanBaoBean
import amva.vltn.hcgtlttx.data.model.bean.MineWithdrawBean
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import amva.vltn.hcgtlttx.data.model.bean.WithdrawHelpConfig
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import client.mobile.core.utils.AppConstants
import client.mobile.core.utils.StatsReporter

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestMineViewModel : BaseViewModel() {

    // 提现列表数据
    var extractConfigList = MutableLiveData<List<ExtractConfig>>()

    // 提现卡片数据
    var extractCards = MutableLiveData<List<ExtractCards>>()

    // 提现页面数据
    var mineWithdrawData = MutableLiveData<MineWithdrawBean>()

    // 提现解释数据
    var extractExplainText = MutableLiveData<String>()

    // 低额度元宝兑换 数据
    private var lowGiftYuanBao = MutableLiveData<LowGiftYuanBaoBean>()

    // 顺手帮一下配置数据
    var withdrawHelpConfigs = MutableLiveData<List<WithdrawHelpConfig>>()

    // 提交结果
    var submitResult = MutableLiveData<Boolean>()

    /**
     * 获取提现页面配置
     */
    fun requestMineWithdrawConfig() {
        // The success handler receives this instance so it can fill extractConfigList,
        // extractCards, extractExplainText and mineWithdrawData.
        request({ httpRequestCoroutine.getMineWithdrawConfig() },
            RequestMineWithdrawConfigSuccess(this), RequestMineWithdrawConfigError)
    }

    /**
     * 上报任务完成
     */
    fun reportTask(taskId: Int, cashReward: Double) {
        // Both handlers are shared singletons, because they touch no state of this model.
        request({ httpRequestCoroutine.reportTask(taskId, cashReward) }, ReportTaskSuccess, ReportTaskError)
    }

    /**
     * 获取顺手帮一下配置
     */
    fun getWithdrawHelpConfig() {
        // The help list lands in withdrawHelpConfigs.
        request({ httpRequestCoroutine.getWithdrawHelpConfig() },
            GetWithdrawHelpConfigSuccess(this), GetWithdrawHelpConfigError)
    }

    /**
     * 获取提交反馈建议
     */
    fun submitSuggestion(submitSuggestionBean: SubmitSuggestionBean) {
        request({ httpRequestCoroutine.submitSuggestion(submitSuggestionBean) }, {
            StatsReporter.trackEvent(AppConstants.submitSuggestionSuccess)
            submitResult.value = it as Boolean
        }, {
            StatsReporter.trackEvent(AppConstants.submitSuggestionFailed)
            // Failure is published as false, so observers of submitResult get one Boolean for both
            // outcomes.
            submitResult.value = false
        })
    }

}

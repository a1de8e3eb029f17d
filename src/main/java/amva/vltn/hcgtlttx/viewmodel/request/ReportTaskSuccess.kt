/*
 * Success callback for task reporting: it logs the user's cash total, then posts it as a new
 * CurrentCashBean to the app-wide event view model, so observers of currentCash see the updated
 * balance.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.data.model.bean.CurrentCashBean
import amva.vltn.hcgtlttx.home.play.entity.UserCashInfo

import com.blankj.utilcode.util.LogUtils

import util.text.codec.StringDecoder

object ReportTaskSuccess : (UserCashInfo) -> Unit {
    override fun invoke(info: UserCashInfo) {
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info.userHaveCashNum)
        getEventViewModel().currentCash.value =
            CurrentCashBean(info.userHaveCashNum,true)
    }
}

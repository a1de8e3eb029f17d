/*
 * Requests the activity rule configuration for a caller-supplied rule type and publishes the
 * result through LiveData, so observers receive either the fetched rule or null on failure.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import androidx.lifecycle.MutableLiveData
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestWifiViewModel : BaseViewModel() {

    val activityRule = MutableLiveData<ActivityRuleBean>()

    fun requestActivityRule(ruleType: String) {

        request({ httpRequestCoroutine.getActivityRuleConfig(ruleType) }, {
            activityRule.value = it
        }, {
            // Null replaces any earlier rule, so observers never keep a stale value after an
            // error.
            activityRule.value = null
            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })
    }

}

/*
 * A view model of shared event streams, in which each field is an EventLiveData that one part of
 * the app posts to and another observes. The streams carry tabs, cash data, auth codes, login
 * info, flags and text.
 */
package amva.vltn.hcgtlttx.app.event

import amva.vltn.hcgtlttx.data.model.bean.CurrentCashBean
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import client.mobile.core.utils.Tab
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {


    //返回数据回调等
    val tabLive = EventLiveData<Tab>()
    val currentCash = EventLiveData<CurrentCashBean>()
    val wxAuthCode = EventLiveData<String>()
    val userLoginInfo = EventLiveData<UserLoginInfo>()
    /**
     * The var streams can be swapped for new instances, and observers attached to a replaced
     * instance get no further events.
     */
    var loginLive = EventLiveData<Boolean>()
    var loadingLive = EventLiveData<Boolean>()
    val flagThree = EventLiveData<Boolean>()
    var backLive = EventLiveData<Boolean>()
    var homeLive = EventLiveData<Boolean>()
    var tokenExpired = EventLiveData<Boolean>()
    val adLive = EventLiveData<Int>()
    val flagSeven = EventLiveData<Boolean>()
    val textOne = EventLiveData<String>()
    val textTwo = EventLiveData<String>()
    val textThree = EventLiveData<String>()
    var personalRecommendEvent = EventLiveData<Boolean>()
    var tripLive = EventLiveData<Boolean>()
    var resetLive = EventLiveData<Boolean>()
    var loadUrlEvent = EventLiveData<String>()
    var splashFlag = EventLiveData<Boolean>()
}

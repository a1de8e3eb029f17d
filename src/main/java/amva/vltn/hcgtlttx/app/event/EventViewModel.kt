package amva.vltn.hcgtlttx.app.event

import amva.vltn.hcgtlttx.data.model.bean.CurrentCashBean
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import client.mobile.core.utils.Tab
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {


    //返回数据回调等
    val tab = EventLiveData<Tab>()
    val currentCash = EventLiveData<CurrentCashBean>()
    val message = EventLiveData<String>()
    val userLoginInfo = EventLiveData<UserLoginInfo>()
    var flagOne = EventLiveData<Boolean>()
    var flagTwo = EventLiveData<Boolean>()
    val flagThree = EventLiveData<Boolean>()
    var flagFour = EventLiveData<Boolean>()
    var flagFive = EventLiveData<Boolean>()
    var flagSix = EventLiveData<Boolean>()
    val count = EventLiveData<Int>()
    val flagSeven = EventLiveData<Boolean>()
    val textOne = EventLiveData<String>()
    val textTwo = EventLiveData<String>()
    val textThree = EventLiveData<String>()
    var flagEight = EventLiveData<Boolean>()
    var flagNine = EventLiveData<Boolean>()
    var flagTen = EventLiveData<Boolean>()
    var textFour = EventLiveData<String>()
    var flagEleven = EventLiveData<Boolean>()
}

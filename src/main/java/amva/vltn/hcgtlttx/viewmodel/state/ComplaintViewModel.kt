/*
 * Loads a service configuration over a coroutine request and exposes it through LiveData; failures
 * are only logged, so serviceConfig keeps whatever value it held before.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import amva.vltn.hcgtlttx.data.model.bean.ServiceConfigBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class ComplaintViewModel : BaseViewModel() {

    companion object {
        // Log tag used when the service config request fails
        var tag = ComplaintViewModel::class.java.simpleName
    }

    val submitResult = MutableLiveData<Any>()

    /**
     * Set only on a successful response, so it stays empty until requestServiceConfig first
     * succeeds.
     */
    val serviceConfig = MutableLiveData<ServiceConfigBean>()

    fun requestServiceConfig() {
        request({ httpRequestCoroutine.getServiceConfig() }, {
            serviceConfig.value = it
        }, {
            LogUtils.e(tag, it.message)
        })
    }

}

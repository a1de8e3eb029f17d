/*
 * Keeps a private loading flag that the two methods switch on and off; setting value must happen
 * on the main thread.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MineViewModel : BaseViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    
    // 将加载状态设为显示
    fun showLoading() {
        loadingState.value = true
    }

    // 将加载状态设为隐藏
    fun hideLoading() {
        loadingState.value = false
    }
}

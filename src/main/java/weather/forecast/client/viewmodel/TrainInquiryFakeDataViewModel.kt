package weather.forecast.client.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import kotlin.random.Random

/**
 * 引导页滚动展示用的数据：随机生成的脱敏手机号
 */
class TrainInquiryFakeDataViewModel : BaseViewModel() {

    private val numberList = MutableLiveData<List<String>>()

    @get:JvmName("numbersLiveData")
    val numbers: LiveData<List<String>> get() = numberList

    fun getNumbers(): LiveData<List<String>> = numberList

    /** 生成 [count] 个形如 138****1234 的号码 */
    fun generateNumbers(count: Int = 150) {
        viewModelScope.launch(Dispatchers.Default) {
            val prefixes = intArrayOf(13, 15, 17, 18, 19)
            numberList.postValue(List(count) {
                val head = prefixes[Random.nextInt(prefixes.size)] * 10 + Random.nextInt(10)
                head.toString() + "****" + Random.nextInt(10000).toString().padStart(4, '0')
            })
        }
    }

    fun loadFakeData() {
        generateNumbers()
    }
}

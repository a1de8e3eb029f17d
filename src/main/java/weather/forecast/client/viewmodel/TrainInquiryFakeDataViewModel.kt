/*
 * Fills two LiveData lists on demand. loadTravelTips posts four categories of three tips each,
 * dated some days back, and generateNumbers posts masked phone-number strings, sixty by default
 * through loadFakeData. Setting value must happen on the main thread.
 */
package weather.forecast.client.viewmodel

import amva.vltn.hcgtlttx.data.Category
import amva.vltn.hcgtlttx.data.Subcategory
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import util.text.codec.StringDecoder
import java.util.Locale
import kotlin.random.Random

/**
 * 出行攻略分类（购票、退票、改签、老人出行）和引导页走马灯里的抢票号码
 */
class TrainInquiryFakeDataViewModel : BaseViewModel() {

    val categories = MutableLiveData<List<Category>>()

    val numbers = MutableLiveData<List<String>>()

    fun loadTravelTips() {
        // The age in days is index × 3 + tip, so dates run from today back to 11 days ago. For
        // example, category 1, tip 2 is dated 5 days ago.
        categories.value = List(TIP_CATEGORY_COUNT) { index ->
            Category(StringDecoder.decode("", ""), List(TIPS_PER_CATEGORY) { tip ->
                Subcategory(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    TimeUtils.millis2String(System.currentTimeMillis() - (index * TIPS_PER_CATEGORY + tip) * DAY_MILLIS)
                )
            })
        }
    }

    /**
     * 生成 count 个打码手机号（如 138****1234），三列走马灯各取三分之一
     */
    fun generateNumbers(count: Int = DEFAULT_NUMBER_COUNT) {
        numbers.value = List(count) {
            // Digits are 1, then 3–9, then 0–9, then four asterisks and a zero-padded number from
            // 0 to 9999, so 42 becomes 0042. Locale.US keeps the digits ASCII.
            String.format(Locale.US, "1%d%d****%04d", Random.nextInt(3, 10), Random.nextInt(10), Random.nextInt(10000)) +
                StringDecoder.decode("", "")
        }
    }

    fun loadFakeData() = generateNumbers()

    companion object {
        private const val TIP_CATEGORY_COUNT = 4
        private const val TIPS_PER_CATEGORY = 3
        private const val DEFAULT_NUMBER_COUNT = 60
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}

/*
 * Holds one reimbursement entry as a Parcelable that can move between Android components, with
 * helpers that turn its numeric type code and amount into display text.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import util.text.codec.StringDecoder

/**
 * 报销清单类型 Bean 对象
 * 
 * @property id 每条记录的唯一标识
 * @property type 报销类型，参考 [TYPE_TRAFFIC]、[TYPE_ACCOMMODATION]、[TYPE_FOOD]、[TYPE_TICKET]、[TYPE_OTHER]
 * @property year 报销年份
 * @property month 报销月份
 * @property day 报销日期
 * @property amount 金额
 */
@Parcelize
data class TravelBillBean(
    var id: String = "",
    var type: Int = TYPE_TRAFFIC,
    var year: String = "",
    var month: String = "",
    var day: String = "",
    var amount: Double = 0.0
) : Parcelable {
    /**
     * Each of the five type codes maps to its own label, and any other value falls to the else
     * branch instead of throwing.
     */
    fun getTypeStr() = when (type) {
        TYPE_TRAFFIC -> StringDecoder.decode("", "")
        TYPE_ACCOMMODATION -> StringDecoder.decode("", "")
        TYPE_FOOD -> StringDecoder.decode("", "")
        TYPE_TICKET -> StringDecoder.decode("", "")
        TYPE_OTHER -> StringDecoder.decode("", "")
        else -> StringDecoder.decode("", "")
    }

    fun getAmountStr(): String {
        // Only amounts strictly above 10000 are divided by 10000 before formatting, so 25000.0
        // reaches the format as 2.5, while exactly 10000.0 goes through unchanged.
        return if (amount > 10000) {
            String.format(StringDecoder.decode("", ""), amount / 10000)
        } else {
            String.format(StringDecoder.decode("", ""), amount)
        }
    }

    companion object {
        const val TYPE_TRAFFIC = 1

        const val TYPE_ACCOMMODATION = 2

        const val TYPE_FOOD = 3

        const val TYPE_TICKET = 4

        const val TYPE_OTHER = 5
    }
}

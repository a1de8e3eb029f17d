/*
 * Extends StarBar with a getter and setter over its starCount. The setter accepts any Number and
 * stores it as a Float, so 3 becomes 3.0f.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.ui.widget.StarBar
import android.content.Context
import android.util.AttributeSet

/**
 * 评分星条：选中的星数即评分（打卡、会员评价）
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : StarBar(context, attrs) {

    fun setSelectedNumber(number: Number) {
        starCount = number.toFloat()
    }

    fun getSelectedNumber(): Float = starCount
}

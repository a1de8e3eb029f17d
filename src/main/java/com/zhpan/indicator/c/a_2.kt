package com.zhpan.indicator.c

import android.content.res.Resources
import com.zhpan.indicator.b.b

object a_2 {

    /**
     * Converts dp to px
     *
     * @param dpValue Value of dp
     * @return Value of px
     */
    @JvmStatic
    fun a(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun b(
        indicatorOptions: b,
        itemWidth: Float,
        index: Int
    ): Float {
        return itemWidth / 2 + (indicatorOptions.f() + indicatorOptions.l()) * index
    }

    fun c(value: Float): Float {
        return value / 2
    }
}

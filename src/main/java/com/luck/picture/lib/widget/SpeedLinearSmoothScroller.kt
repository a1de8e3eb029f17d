/*
 * A LinearSmoothScroller whose vertical snap position and speed are set by the caller. Speed per
 * pixel is speedTime divided by the screen's densityDpi, so speedTime works as milliseconds per
 * inch.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.util.DisplayMetrics

import androidx.annotation.IntDef
import androidx.recyclerview.widget.LinearSmoothScroller

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

/**
 * @desc: 自定义平滑滚动的速度
 */
class SpeedLinearSmoothScroller constructor(context: Context, @ScrollType private val scrollType: Int,
                                            private var speedTime: Float) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        // Aligns the target view to the start or end, as chosen by scrollType.
        return scrollType
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // A speedTime of 25 on a 480 dpi screen gives about 0.052 ms per pixel; raising speedTime
        // slows the scroll.
        return speedTime / displayMetrics.densityDpi
    }

    /**
     * Changes the value used by later calculateSpeedPerPixel calls.
     */
    fun setSpeedTime(speedTime: Float) {
        this.speedTime = speedTime
    }

    /**
     * Limits scrollType to SNAP_TO_START or SNAP_TO_END.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @IntDef(LinearSmoothScroller.SNAP_TO_START, LinearSmoothScroller.SNAP_TO_END)
    annotation class ScrollType
}

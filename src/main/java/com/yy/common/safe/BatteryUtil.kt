/*
 * Reads the sticky ACTION_BATTERY_CHANGED broadcast to answer whether the device is charging or
 * full, and whether its power source is USB.
 */
package com.yy.common.safe

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryUtil {

    private fun getBatteryIntent(context: Context): Intent? {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver registers nothing and only returns the current sticky intent, or null.
        return context.registerReceiver(null, ifilter)
    }

    private fun isChargingStatus(context: Context): Boolean {
        val batteryIntent = getBatteryIntent(context) ?: return false

        // A missing extra gives -1, which matches neither status, so the result is false.
        val status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
    }

    /**
     * 判断设备是否在充电。
     */
    fun isCharging(context: Context): Boolean {
        return isChargingStatus(context)
    }

    /**
     * 检查设备是否通过USB充电。
     */
    fun isPluggedIntoAc(context: Context): Boolean {
        val batteryIntent = getBatteryIntent(context)
        val plugged = batteryIntent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // Only BATTERY_PLUGGED_USB returns true; a null intent gives a null value, which also
        // returns false.
        return plugged == BatteryManager.BATTERY_PLUGGED_USB
    }
}

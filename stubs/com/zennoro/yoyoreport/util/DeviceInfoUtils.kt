// Stand-in for the event-report SDK's device reader: the hardware values it reports, read from the system
// services (values this stand-in cannot read are empty).
package com.zennoro.yoyoreport.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import kotlin.math.sqrt

class DeviceInfoUtils(private val context: Context) {

    fun getHardwareInfo(): DeviceHardwareInfo {
        val memory = try {
            val info = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
            info.totalMem.toString()
        } catch (e: Exception) {
            ""
        }
        var storage = ""
        var storageUsed = ""
        try {
            val stat = StatFs(Environment.getDataDirectory().path)
            storage = stat.totalBytes.toString()
            storageUsed = (stat.totalBytes - stat.availableBytes).toString()
        } catch (e: Exception) {
        }
        val dm = context.resources.displayMetrics
        val inches = if (dm.xdpi > 0 && dm.ydpi > 0) {
            val w = dm.widthPixels / dm.xdpi
            val h = dm.heightPixels / dm.ydpi
            String.format("%.1f", sqrt((w * w + h * h).toDouble()))
        } else ""
        val battery = try {
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)?.takeIf { it >= 0 }?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
        return DeviceHardwareInfo(
            memory = memory,
            storage = storage,
            resolution = "${dm.widthPixels}x${dm.heightPixels}",
            processor = Build.HARDWARE ?: "",
            screenSize = inches,
            chargeType = "",
            batteryCapacity = "",
            batteryRemaining = battery,
            storageUsed = storageUsed,
            simType = "",
            bluetoothType = "",
            nfcType = "",
            permNotification = "",
            permStorage = "",
            permWifi = "",
            appSum = "",
            wifiSwitchType = ""
        )
    }
}

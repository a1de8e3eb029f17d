/*
 * Plain holder for a device hardware, permission and app-count snapshot, with every field,
 * including capacities, counts and permission states, kept as a String.
 */
package com.zennoro.yoyoreport.util

data class DeviceHardwareInfo(
    val memory: String,
    val storage: String,
    val resolution: String,
    val processor: String,
    val screenSize: String,
    val chargeType: String,
    val batteryCapacity: String,
    val batteryRemaining: String,
    val storageUsed: String,
    val simType: String,
    val bluetoothType: String,
    val nfcType: String,
    val permNotification: String,
    val permStorage: String,
    val permWifi: String,
    val appSum: String,
    val wifiSwitchType: String
)

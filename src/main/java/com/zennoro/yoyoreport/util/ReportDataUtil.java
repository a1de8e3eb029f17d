/*
 * Turns tracking parameters, device hardware data and queued events into the JSON payloads that
 * are uploaded. Three private helpers fill a JSONObject with device fields, risk fields and custom
 * parameters. assembleReportData nests their output under a customParamMap key beside a flat field
 * map, while packageTrackingEvents builds the device fields once per batch and merges them into a
 * rewritten copy of each queued event. Later puts overwrite earlier keys, so the call order in
 * each method decides which value wins when names collide.
 */
package com.zennoro.yoyoreport.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.zennoro.yoyoreport.bean.YoYoTrackingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDataUtil {
    /**
     * 组装上传数据
     */
    public static JSONObject assembleReportData(Context context, TrackingParams data) {
        // Device, risk and custom fields go into customParamMap, and the flat fields from
        // assembleExperimentData become the top level, so custom parameters appear both at the top
        // level and inside customParamMap.
        DeviceHardwareInfo createDeviceInfo = createDeviceInfo();
        JSONObject customParamMap = new JSONObject();
        putDeviceParams(customParamMap, context, data, createDeviceInfo);
        putRiskParams(customParamMap, data);
        putCustomParams(customParamMap, data);
        HashMap<String, Object> map = assembleExperimentData(context, data);
        JSONObject newEvent = new JSONObject(map);
        try {
            newEvent.put("customParamMap", customParamMap);
        } catch (JSONException e) {
        }
        return newEvent;
    }

    /**
     * Builds a flat map of identifiers, device fields and OS fields. Custom parameters are copied
     * last, so a custom entry named channel, for example, replaces the value from
     * data.getChannel(). If the package lookup fails, appVersion is simply left out.
     */
    public static HashMap<String, Object> assembleExperimentData(Context context, TrackingParams data) {
        HashMap map = new HashMap<>();
        map.put("oaid", data.getOaid());
        map.put("androidId", data.getAndroidId());
        map.put("requestPath", "/testing/getTestingListData");
        map.put("phoneModel", Build.MODEL);
        map.put("phoneBrand", Build.BRAND);
        map.put("channel", data.getChannel());
        map.put("productId", data.getAppId());
        map.put("is_juliang_sdk", data.getJuliangSdkFlag());
        String version;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
            map.put("appVersion", version);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("PackagingDataUtil", "assembleExperimentData: ", e);
        }


        map.put("osType", "Android");
        version = Build.VERSION.RELEASE;
        map.put("osVersion", version);
        // This loop has no catch, so an exception from getCustomParams reaches the caller, unlike
        // in putCustomParams.
        Iterator<Map.Entry<String, Object>> iterator = data.getCustomParams().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    private static DeviceHardwareInfo createDeviceInfo() {
        return new DeviceInfoUtils(Utils.getApp()).getHardwareInfo();
    }

    /**
     * 用来打包数据的
     */
    public static List<YoYoTrackingEvent> packageTrackingEvents(Context context, List<YoYoTrackingEvent> dbList, TrackingParams data, YReporter.ExperimentManager mExperimentManager) {
        // If there is no list or no parameters, the input is returned as it is, which may be null.
        if (dbList == null || data == null) {
            return dbList;
        }
        List<YoYoTrackingEvent> processed = new ArrayList<>();
        DeviceHardwareInfo createDeviceInfo = createDeviceInfo();
        JSONObject baseObj = new JSONObject();
        // Device fields are computed once and copied into each event, so every event in one batch
        // carries the same hardware snapshot.
        putDeviceParams(baseObj, context, data, createDeviceInfo);
        for (YoYoTrackingEvent item : dbList) {
            try {
                JSONObject newEvent = new JSONObject();
                JsonUtils.copyJson(baseObj, newEvent);
                putRiskParams(newEvent, data);
                putCustomParams(newEvent, data);
                JsonElement jsonArray = mExperimentManager.toJsonArray();
                if(jsonArray!=null){
                    // The experiment list is stored as a JSON string, not as a nested array; when
                    // there is none, the field is an empty string.
                    String testing = jsonArray.toString();
                    newEvent.put("testing", testing);
                    LogUtil.i("PackagingDataUtil", "packagingData: testing ="+testing);
                }else {
                    newEvent.put("testing", "");
                }

                try {
                    // The event's stored data is copied last and overrides the shared fields: if
                    // the base has channel a and the event data has channel b, the result has b.
                    // Event data that is not valid JSON is skipped, and the event then keeps only
                    // the shared fields.
                    JSONObject eventDataObj = new JSONObject(item.getEventData());
                    JsonUtils.copyJson(eventDataObj, newEvent);
                } catch (Exception e) {
                }
                // Only the event data is replaced; the id, times, status, priority, retry count
                // and queue type are carried over from the stored row.
                YoYoTrackingEvent trackingEvent = new YoYoTrackingEvent(item.getId(), item.getEventCode(), newEvent.toString(), item.getCreateTime(), item.getUpdateTime(), item.getStatus(), item.getPriority(), item.getRetryCount(), item.getQueueType());
                processed.add(trackingEvent);
                // The callback receives the same JSONObject that was serialised into the event,
                // after the event has been added to the output.
                data.onEventPackaged(item.getEventCode(), newEvent);
            } catch (Exception exception) {
                LogUtil.error("PackagingDataUtil", "packagingData: " + exception.getMessage(), exception);
                // A failure before the rebuilt event is added puts the original event into the
                // output unchanged, which keeps one entry per input, in input order.
                processed.add(item);
            }
        }


        return processed;
    }

    /**
     * @param event 添加自定义参数
     */
    private static void putCustomParams(@NonNull JSONObject event, TrackingParams data) {
        // Any exception, including one thrown by getCustomParams, is swallowed, so the event gets
        // none or only some of the custom fields.
        try {
            Iterator<Map.Entry<String, Object>> iterator = data.getCustomParams().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                event.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
        }
    }

    /**
     * @param customParamMap 风控参数上报
     */
    private static void putRiskParams(@NonNull JSONObject customParamMap, TrackingParams data) {
        try {
            customParamMap.put("risk_level", data.getRiskLevel());
            customParamMap.put("is_background", data.getBackgroundFlag());
            customParamMap.put("attribute_source", data.getAttributeSource());
            customParamMap.put("network_type", data.getNetworkType());
            customParamMap.put("mode_type", data.getModeType());
            customParamMap.put("config_type", data.getConfigType());
        } catch (Exception e) {
        }
    }

    private static void putDeviceParams(@NonNull JSONObject customParamMap, Context context, TrackingParams data, DeviceHardwareInfo createDeviceInfo) {
        // Everything runs in one try block, so the first exception ends it. If getPackageInfo
        // throws, only app_id through is_juliang_sdk are present, and every later field, including
        // the hardware ones, is missing.
        try {
            customParamMap.put("app_id", data.getAppId());
            customParamMap.put("android_id", data.getAndroidId());
            customParamMap.put("oaid", data.getOaid());
            customParamMap.put("channel", data.getChannel());
            customParamMap.put("is_juliang_sdk", data.getJuliangSdkFlag());
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName;
            customParamMap.put("app_version", version);
            customParamMap.put("phone_brand", Build.BRAND);
            customParamMap.put("phone_model", Build.MODEL);
            customParamMap.put("os_type", "Android");
            version = Build.VERSION.RELEASE;
            customParamMap.put("os_version", version);
            customParamMap.put("imei", data.getImei());
            customParamMap.put("factory_os_version", data.getFactoryOsVersion());
            customParamMap.put("sim_card", data.getSimCard());
            customParamMap.put("safe_sdk_version", data.getSafeSdkVersion());
            customParamMap.put("track_sdk_version", "2.2.6.1");
            String appName = data.getAppName();
            if (TextUtils.isEmpty(appName)) {
                // An empty name from the parameters falls back to the name the app reports for
                // itself.
                appName = com.blankj.utilcode.util.AppUtils.getAppName();
            }
            customParamMap.put("app_name", appName);
            customParamMap.put("memory", createDeviceInfo.getMemory());
            customParamMap.put("storage", createDeviceInfo.getStorage());
            customParamMap.put("resolution", createDeviceInfo.getResolution());
            customParamMap.put("processor", createDeviceInfo.getProcessor());
            customParamMap.put("screen_size", createDeviceInfo.getScreenSize());
            customParamMap.put("charge_type", createDeviceInfo.getChargeType());
            customParamMap.put("battery_capacity", createDeviceInfo.getBatteryCapacity());
            customParamMap.put("battery_remaining", createDeviceInfo.getBatteryRemaining());
            customParamMap.put("storage_used", createDeviceInfo.getStorageUsed());
            customParamMap.put("sim_type", createDeviceInfo.getSimType());
            customParamMap.put("bluetooth_type", createDeviceInfo.getBluetoothType());
            customParamMap.put("nfc_type", createDeviceInfo.getNfcType());
            customParamMap.put("perm_notification", createDeviceInfo.getPermNotification());
            customParamMap.put("app_sum", createDeviceInfo.getAppSum());
            customParamMap.put("wifi_switch_type", createDeviceInfo.getWifiSwitchType());
            String permStorageCustom = data.getPermStorage();
            String permStorageDevice = createDeviceInfo.getPermStorage();
            // Custom and device permission values are merged: if both are set, such as "a" and
            // "b", the result is "a_b"; if only one is non-empty, that one is used.
            if (TextUtils.isEmpty(permStorageCustom)) {
                permStorageCustom = permStorageDevice;
            } else if (!TextUtils.isEmpty(permStorageDevice)) {
                permStorageCustom = permStorageCustom + "_" + permStorageDevice;
            }
            String permLocateCustom = data.getPermLocate();
            // The device-side value for perm_locate comes from getPermWifi.
            String permLocateDevice = createDeviceInfo.getPermWifi();
            if (TextUtils.isEmpty(permLocateCustom)) {
                permLocateCustom = permLocateDevice;
            } else if (!TextUtils.isEmpty(permLocateDevice)) {
                permLocateCustom = permLocateCustom + "_" + permLocateDevice;
            }
            customParamMap.put("perm_storage", permStorageCustom);
            customParamMap.put("perm_locate", permLocateCustom);
            customParamMap.put("api_version", data.getApiVersion());
            customParamMap.put("uuid", data.getUuid());
            customParamMap.put("app_version_int", data.getAppVersionInt());

        } catch (Exception e) {
        }
    }


}

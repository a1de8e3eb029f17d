/*
 * Holds process-wide privacy switches for the ad SDKs as static state, so every caller shares one
 * copy. Each setCanUse… setter stores a tri-state Boolean, and some also pass the choice on to
 * MobadsPermissionSettings and/or GlobalSetting. The getters, all except isCanUseAndroidId, return
 * the stored value only when isFromAd() is true, and fall back to isFromAd() plus
 * AppUtils.isAppForeground() while the value is null. setAudiMode and setAttributionType therefore
 * switch most permissions off at once. The OAID is cached in memory and persisted through SPUtils.
 */
package com.elvetor.ad.main;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.elvetor.ad.confusion.AttributionReporter;
import com.elvetor.ad.utils.XLog;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class PermissionSettings {
    /**
     * Starts at 0, which keeps isFromAd() false until setAttributionType stores a value above 0.
     */
    private static int attributionType;
    /**
     * Lazy cache for getOaid; null means SPUtils has not been read yet.
     */
    private static String oaid;

    /**
     * Each flag stays null until its setter runs, and the getters treat null as not chosen.
     */
    private static Boolean canUseAndroidId;
    private static Boolean canUseAppList;
    private static Boolean canUseIp;
    private static Boolean canUseLocation;
    private static Boolean canUseNotification;
    private static Boolean canUsePackageBroadcast;
    private static Boolean canUsePermissionRecordAudio;
    private static Boolean canUsePhoneState;
    private static Boolean canUseStorage;
    private static Boolean canUseWifiState;

    /**
     * When true, isFromAd() returns false whatever attributionType holds.
     */
    private static boolean isAudiMode;

    public static int getAttributionType() {
        return attributionType;
    }

    public static String getOaid() {
        // Reads SPUtils on the first call, or after setOaid(null); a missing key yields "", which
        // is cached, so later calls skip storage.
        if (oaid == null) {
            oaid = SPUtils.getInstance().getString("_OAID_", "");
        }
        return oaid;
    }

    /**
     * Unlike the other getters, this one is not gated by isFromAd(): an explicit value is returned
     * as-is, and only the unset case uses AppUtils.isAppForeground().
     */
    public static boolean isCanUseAndroidId() {
        return canUseAndroidId == null ? AppUtils.isAppForeground() : canUseAndroidId;
    }

    public static boolean isCanUseAppList() {
        // Explicit value: true only if isFromAd() and the value is true. Unset: isFromAd() &&
        // AppUtils.isAppForeground(). The getters below follow the same pattern.
        return canUseAppList == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUseAppList);
    }


    public static Boolean isCanUseIp() {
        return canUseIp == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUseIp);
    }

    public static boolean isCanUseLocation() {
        return canUseLocation == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUseLocation);
    }

    public static boolean isCanUseNotification() {
        return canUseNotification == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUseNotification);
    }

    public static boolean isCanUsePackageBroadcast() {
        return canUsePackageBroadcast == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUsePackageBroadcast);
    }

    /**
     * 根据权限名称检查权限是否可用。
     * 可以通过{@link #setCanUsePermission}修改
     * 支持的权限名称列表如下：
     * -[packageBroadcast]
     *
     * @param permissionName 权限名称
     */
    public static boolean isCanUsePermission(String permissionName) {
        // permissionName must not be null, since a switch on a null String throws
        // NullPointerException. Any name but "packageBroadcast" gets the unset default, even names
        // that have their own stored flag.
        switch (permissionName) {
            case "packageBroadcast":
                return isCanUsePackageBroadcast();
            default:
                return isFromAd() && AppUtils.isAppForeground();
        }
    }

    public static boolean isCanUsePermissionRecordAudio() {
        return canUsePermissionRecordAudio == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUsePermissionRecordAudio);
    }

    public static boolean isCanUsePhoneState() {
        return canUsePhoneState == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUsePhoneState);
    }

    public static boolean isCanUseStorage() {
        return canUseStorage == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUseStorage);
    }

    public static boolean isCanUseWifiState() {
        return canUseWifiState == null ? (isFromAd() && AppUtils.isAppForeground()) : !(!isFromAd() || !canUseWifiState);
    }

    /**
     * Example: attributionType 2 with isAudiMode false gives true. A type of 0, a negative type,
     * or isAudiMode true gives false.
     */
    public static boolean isFromAd() {
        return !isAudiMode && attributionType > 0;
    }

    /**
     * The field is written before the AttributionReporter call, so getAttributionType() already
     * returns the new value while that call runs.
     */
    public static void setAttributionType(int attributionType) {
        PermissionSettings.attributionType = attributionType;
        AttributionReporter.onAttributionTypeChanged("", null);
    }

    public static void setAudiMode(boolean audiMode) {
        isAudiMode = audiMode;
    }

    public static void setCanUseAndroidId(boolean canUse) {
        canUseAndroidId = canUse;
        // The flag is stored before the SDK call and Throwable is caught, so the local switch
        // still changes if the SDK class is absent or its call fails. The other setters use the
        // same order.
        try {
            GlobalSetting.setAgreeReadAndroidId(canUse);
        } catch (Throwable t) {
        }
    }

    public static void setCanUseAppList(boolean canUse) {
        canUseAppList = canUse;
        try {
            MobadsPermissionSettings.setPermissionAppList(canUse);
        } catch (Throwable t) {
        }
        // A separate try, so a failure in the Mobads call doesn't skip this one.
        try {
            GlobalSetting.setEnableCollectAppInstallStatus(canUse);
        } catch (Throwable t) {
        }
    }

    /**
     * Takes a boxed Boolean: null makes the flag unset again, and the null is put into the map as
     * well. Every key, including the device-identifier ones, gets this same value.
     */
    public static void setCanUseIp(Boolean canUse) {
        canUseIp = canUse;
        try {
            Map<String, Boolean> map = new HashMap<>();
            map.put("mac_address", canUse);
            map.put("android_id", canUse);
            map.put("device_id", canUse);
            map.put("mipaddr", canUseIp);
            map.put("wipaddr", canUseIp);
            map.put("cell_id", canUse);
            map.put("oaid", canUse);

            GlobalSetting.setAgreeReadPrivacyInfo(map);
        } catch (Throwable t) {
        }
    }

    public static void setCanUseLocation(boolean canUse) {
        canUseLocation = canUse;
        try {
            MobadsPermissionSettings.setPermissionLocation(canUse);
        } catch (Throwable t) {
        }
    }

    /**
     * Stored only, with no SDK call; setCanUsePermissionRecordAudio and setCanUseWifiState behave
     * the same.
     */
    public static void setCanUseNotification(boolean canUse) {
        canUseNotification = canUse;
    }

    public static void setCanUsePackageBroadcast(boolean canUse) {
        canUsePackageBroadcast = canUse;
        try {
            Map<String, Boolean> map = new HashMap<>();
            map.put("hieib", canUse);
            GlobalSetting.setConvOptimizeInfo(map);
        } catch (Throwable t) {
        }
    }

    /**
     * 设置指定权限是否可用
     *
     * @param permissionName 权限名称
     * @param canUse         是否可用
     */
    public static void setCanUsePermission(String permissionName, boolean canUse) {
        // Null or empty names are logged and ignored. Unknown non-empty names fall through the
        // switch with no effect and no log.
        if (TextUtils.isEmpty(permissionName)) {
            XLog.e("PermissionSettings", "setCanUsePermission permissionName is empty");
            return;
        }
        switch (permissionName) {
            case "packageBroadcast":
                setCanUsePackageBroadcast(canUse);
                break;
        }
    }

    public static void setCanUsePermissionRecordAudio(boolean canUse) {
        canUsePermissionRecordAudio = canUse;
    }

    public static void setCanUsePhoneState(boolean canUse) {
        canUsePhoneState = canUse;
        try {
            MobadsPermissionSettings.setPermissionReadDeviceID(canUse);
            MobadsPermissionSettings.setPermissionOAID(canUse);
            MobadsPermissionSettings.setPermissionDeviceInfo(canUse);
        } catch (Throwable t) {
        }
        try {
            Map<String, Boolean> map = new HashMap<>();
            map.put("mac_address", canUse);
            map.put("android_id", canUse);
            map.put("device_id", canUse);
            map.put("oaid", canUse);
            // The IP keys are added only after setCanUseIp has run, so they carry the IP choice
            // rather than canUse and are never null here.
            if (canUseIp != null) {
                map.put("mipaddr", canUseIp);
                map.put("wipaddr", canUseIp);
            }
            map.put("cell_id", canUse);

            GlobalSetting.setAgreeReadPrivacyInfo(map);
        } catch (Throwable t) {
        }
    }

    public static void setCanUseStorage(boolean canUse) {
        canUseStorage = canUse;
        try {
            MobadsPermissionSettings.setPermissionStorage(canUse);
        } catch (Throwable t) {
        }
    }

    public static void setCanUseWifiState(boolean canUse) {
        canUseWifiState = canUse;
    }

    /**
     * Updates the cache and writes to "_OAID_", the key getOaid reads, so the value persists
     * across launches. No SDK is told from here.
     */
    public static void setOaid(String id) {
        oaid = id;
        SPUtils.getInstance().put("_OAID_", oaid);
    }

}

/*
 * Supplies default parameter values read by ReportDataUtil. Most getters return an empty string, 0
 * or true, and onEventPackaged and reset do nothing, while the identifier getters and
 * getCustomParams throw NullPointerException through throw null.
 */
package com.zennoro.yoyoreport.util;

import java.util.Map;

import org.json.JSONObject;

public class TrackingParams {

    public String getRiskLevel() {
        return "";
    }

    public String getBackgroundFlag() {
        return "";
    }

    public String getAttributeSource() {
        return "";
    }

    public String getNetworkType() {
        return "";
    }

    public String getModeType() {
        return "";
    }

    public String getConfigType() {
        return "";
    }

    public int getAppId() {
        // putDeviceParams calls this first inside its try, so with this default none of the device
        // fields are added.
        throw null;
    }


    public String getAndroidId() {
        throw null;
    }

    /**
     * assembleExperimentData calls this first without a catch, so the exception reaches its
     * caller.
     */
    public String getOaid() {
        throw null;
    }

    public String getChannel() {
        throw null;
    }

    public int getJuliangSdkFlag() {
        throw null;
    }

    public int getBuildNumber() {
        return 0;
    }

    public String getImei() {
        return "";
    }

    public String getFactoryOsVersion() {
        return "";
    }

    public String getSimCard() {
        return "";
    }

    public String getSafeSdkVersion() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getPermStorage() {
        return "";
    }

    public String getPermLocate() {
        return "";
    }

    public String getApiVersion() {
        return "";
    }

    public String getUuid() {
        return "";
    }

    public String getAppVersionInt() {
        return "";
    }

    public boolean isReportEnabled() {
        return true;
    }

    public void reset() {
    }

    /**
     * Called by packageTrackingEvents once for each rebuilt event, with its final JSON object.
     */
    public void onEventPackaged(String eventCode, JSONObject newEvent) {
    }


    public Map<String, Object> getCustomParams() {
        throw null;
    }
}

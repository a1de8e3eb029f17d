/*
 * Holds one risk-check result as a plain serializable bean: the event and device it applies to, a
 * risk level kept as text, a server-supplied system time, and a flag that marks cached results.
 */
package com.client.app.commonfunction.antifraud.bean;

import util.text.codec.StringDecoder;

import java.io.Serializable;

public class SmResultBean implements Serializable {

    /**
     * The string levels PASS to NONE line up in order with the integer codes INT_PASS (1) to
     * INT_NONE (5); INT_UNKNOWN (0) has no string form.
     */
    public static final String PASS = StringDecoder.decode("", "");
    public static final String REVIEW = StringDecoder.decode("", "");
    public static final String REJECT = StringDecoder.decode("", "");
    public static final String VERIFY = StringDecoder.decode("", "");
    public static final String NONE = StringDecoder.decode("", "");

    // 策略集对应值
    public static final int INT_UNKNOWN = 0;
    public static final int INT_PASS = 1;
    public static final int INT_REVIEW = 2;
    public static final int INT_REJECT = 3;
    public static final int INT_VERIFY = 4;
    public static final int INT_NONE = 5;

    /**
     * Starts false, as any boolean field does; Gson changes it only when the JSON carries a
     * cacheData key.
     */
    private boolean cacheData; // 是否是缓存数据, 默认false
    private String eventId;
    private String deviceId;
    /**
     * Stored as text, not as an INT_ code; no method here converts between the two.
     */
    private String riskLevel;
    private long systemTime;

    public String getDeviceId() {
        return deviceId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}

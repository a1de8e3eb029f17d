/*
 * Carries an integer level and a long system time, which CallResultResp.getCallResultBean fills by
 * JSON parsing and callers read through the getters.
 */
package com.client.app.commonfunction.antifraud.bean;

import java.io.Serializable;

public class CallResultBean implements Serializable {
    private int level;
    private long systemTime;

    public int getLevel() {
        return level;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}

/*
 * Carries ad report data: one ecpm value, a map of ecpm values keyed by string, and a server time.
 */
package com.client.app.commonfunction.attribution;

import java.io.Serializable;
import java.util.HashMap;

public class AdReportBean implements Serializable {

    private double ecpm;
    /**
     * Null until set or present in the JSON; getEcpmMap hands out this same map, so changes made
     * by callers show here.
     */
    private HashMap<String, Double> ecpmMap;
    private long systemTime;

    public double getEcpm() {
        return ecpm;
    }

    public HashMap<String, Double> getEcpmMap() {
        return ecpmMap;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmMap(HashMap<String, Double> ecpmMap) {
        this.ecpmMap = ecpmMap;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}

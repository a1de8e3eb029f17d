/*
 * Carries the outcome of an attribution call, a success flag, a matchReport flag and a server
 * time, filled from JSON or through the setters.
 */
package com.client.app.commonfunction.attribution;

import java.io.Serializable;

public class AdAttributionResultBean implements Serializable {

    /**
     * Gson matches JSON keys to field names, so this reads the key isSuccess even though the
     * setter is setSuccess.
     */
    private boolean isSuccess;
    private boolean matchReport;
    private long systemTime;

    public long getSystemTime() {
        return systemTime;
    }

    public boolean isMatchReport() {
        return matchReport;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setMatchReport(boolean matchReport) {
        this.matchReport = matchReport;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

}

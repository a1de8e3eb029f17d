/*
 * Serializable holder for one app's package name and display name, with plain getters and setters
 * and no validation.
 */
package com.client.app.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * 风控黑名单中的一个应用
 */
public class BlackAppBean implements Serializable {
    private String packageName;
    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}

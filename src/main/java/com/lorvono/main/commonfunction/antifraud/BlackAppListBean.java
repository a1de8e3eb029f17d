/*
 * Serializable holder for a server time value and a list of blacklisted app entries, with plain
 * getters and setters.
 */
package com.lorvono.main.commonfunction.antifraud;

import com.client.app.commonfunction.antifraud.bean.BlackAppBean;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class BlackAppListBean implements Serializable {
    //服务器时间
    private long systemTime;

    //黑名单应用集合
    private List<BlackAppBean> appBlacklist;

    public List<BlackAppBean> getAppBlacklist() {
        return appBlacklist;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setAppBlacklist(List<BlackAppBean> appBlacklist) {
        this.appBlacklist = appBlacklist;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        // Joins both fields after their labels; a null list prints as "null".
        return StringDecoder.decode("", "") + systemTime + StringDecoder.decode("", "") + appBlacklist;
    }
}

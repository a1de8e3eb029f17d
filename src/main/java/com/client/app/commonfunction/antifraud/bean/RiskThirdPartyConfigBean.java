/*
 * Holds the third-party risk score settings inside RiskConfigBean. These are intervals for
 * initialization, requests and queries, the risk levels at which ads are shielded, and the
 * strategy and time that apply after a hit. The constants name execution type values, and
 * RiskManager.onPunish acts only on EXECUTION_TYPE_DISABLE_AD.
 */
package com.client.app.commonfunction.antifraud.bean;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class RiskThirdPartyConfigBean implements Serializable {

    public static final int EXECUTION_TYPE_WARING = 1;
    public static final int EXECUTION_TYPE_EXIT = 2;
    public static final int EXECUTION_TYPE_REQUEST_SHU_MEI = 4;
    /**
     * Value 7, the one type that RiskManager.onPunish acts on, by setting AdFactory.disableAd to
     * true.
     */
    public static final int EXECUTION_TYPE_DISABLE_AD = 7;



    private int id;
    /**
     * The three interval fields are longs with no unit fixed in this class, where they are only
     * stored and printed.
     */
    private long initializationInterval;
    private long  requestInterval;
    private long  queryInterval;
    /**
     * Integer risk levels as they arrive in the data; null when the key is missing.
     */
    private List<Integer> shieldAdRiskLevel;
    /**
     *   风控分命中后执行类型 1 预警 2 退出 4请求数美
     */
    private int  executionStrategy;
    /**
     * Goes with executionStrategy and, like it, is only stored and printed in this class.
     */
    private int executionTime;

    public int getId() {
        return id;
    }

    public int getExecutionStrategy() {
        return executionStrategy;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public long getInitializationInterval() {
        return initializationInterval;
    }

    public long getQueryInterval() {
        return queryInterval;
    }

    public long getRequestInterval() {
        return requestInterval;
    }

    public List<Integer> getShieldAdRiskLevel() {
        return shieldAdRiskLevel;
    }

    public void setExecutionStrategy(int executionStrategy) {
        this.executionStrategy = executionStrategy;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitializationInterval(long initializationInterval) {
        this.initializationInterval = initializationInterval;
    }

    public void setQueryInterval(long queryInterval) {
        this.queryInterval = queryInterval;
    }

    public void setRequestInterval(long requestInterval) {
        this.requestInterval = requestInterval;
    }

    public void setShieldAdRiskLevel(List<Integer> shieldAdRiskLevel) {
        this.shieldAdRiskLevel = shieldAdRiskLevel;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each after a label string from StringDecoder.
        return StringDecoder.decrypt("", "")+
                id+StringDecoder.decrypt("", "")+
                initializationInterval+StringDecoder.decrypt("", "")+
                requestInterval+StringDecoder.decrypt("", "")+
                queryInterval+StringDecoder.decrypt("", "")+
                shieldAdRiskLevel+StringDecoder.decrypt("", "")+
                executionStrategy+StringDecoder.decrypt("", "")+
                executionTime+ "";
    }
}

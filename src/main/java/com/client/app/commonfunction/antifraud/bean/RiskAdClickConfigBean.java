/*
 * Describes one rule for repeated ad clicks. It names the ad platforms and click ad types the rule
 * covers, how many repeats within a set time and ad count range count as a hit, and which strategy
 * runs after a hit. A list of these rules sits in RiskConfigBean, and
 * RiskManager.getRiskAdClickConfigs hands it out. Every field is a plain value filled from JSON,
 * and nothing in this class checks or combines them.
 */
package com.client.app.commonfunction.antifraud.bean;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class RiskAdClickConfigBean implements Serializable {

    /**
     * Identifier of the rule, printed first by toString.
     */
    private int id;
//风控平台
    private List<Integer> singleRepeatedAdPlatform;
//单平台重复次数
    private int singleRepeatedNum;
//单平台重复次数设定时间
    private int singleRepeatedExecutionTime;
//判定广告数量范围
    private int singleRepeatedJudgeAdNumRange;
//点击广告类型
    private List<Integer> singleRepeatedClickAdType;
//命中后执行类型
    private int singleRepeatedExecutionStrategy;

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes show up in this
     * bean. The click ad type getter behaves the same way.
     */
    public List<Integer> getSingleRepeatedAdPlatform() {
        return singleRepeatedAdPlatform;
    }

    public List<Integer> getSingleRepeatedClickAdType() {
        return singleRepeatedClickAdType;
    }

    public int getSingleRepeatedExecutionStrategy() {
        return singleRepeatedExecutionStrategy;
    }

    public int getSingleRepeatedExecutionTime() {
        return singleRepeatedExecutionTime;
    }

    public int getSingleRepeatedJudgeAdNumRange() {
        return singleRepeatedJudgeAdNumRange;
    }

    public int getSingleRepeatedNum() {
        return singleRepeatedNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSingleRepeatedAdPlatform(List<Integer> singleRepeatedAdPlatform) {
        this.singleRepeatedAdPlatform = singleRepeatedAdPlatform;
    }

    public void setSingleRepeatedClickAdType(List<Integer> singleRepeatedClickAdType) {
        this.singleRepeatedClickAdType = singleRepeatedClickAdType;
    }

    public void setSingleRepeatedExecutionStrategy(int singleRepeatedExecutionStrategy) {
        this.singleRepeatedExecutionStrategy = singleRepeatedExecutionStrategy;
    }

    public void setSingleRepeatedExecutionTime(int singleRepeatedExecutionTime) {
        this.singleRepeatedExecutionTime = singleRepeatedExecutionTime;
    }

    public void setSingleRepeatedJudgeAdNumRange(int singleRepeatedJudgeAdNumRange) {
        this.singleRepeatedJudgeAdNumRange = singleRepeatedJudgeAdNumRange;
    }

    public void setSingleRepeatedNum(int singleRepeatedNum) {
        this.singleRepeatedNum = singleRepeatedNum;
    }

    @Override
    public String toString() {
        // Joins label strings from StringDecoder with each field value in a fixed order. Lists
        // print through their own toString, and a null list prints as the text null.
        return StringDecoder.decrypt("", "")+
                id+StringDecoder.decrypt("", "")+
                singleRepeatedAdPlatform+StringDecoder.decrypt("", "")+
                singleRepeatedClickAdType+StringDecoder.decrypt("", "")+
                singleRepeatedExecutionStrategy+StringDecoder.decrypt("", "")+
                singleRepeatedExecutionTime+StringDecoder.decrypt("", "")+
                singleRepeatedJudgeAdNumRange+StringDecoder.decrypt("", "")+
                singleRepeatedNum+
                 "";
    }
}

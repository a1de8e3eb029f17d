/*
 * Top-level risk configuration that RiskManager receives from the server, saves as JSON and reads
 * back. It holds an id, one third-party settings block and a list of repeated-click rules. Either
 * part can be null when the data lacks it, and RiskManager.getRiskAdClickConfigs checks the list
 * for that.
 */
package com.client.app.commonfunction.antifraud.bean;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class RiskConfigBean implements Serializable {
    private int id;
    private RiskThirdPartyConfigBean riskThirdPartyConfig;
    private List<RiskAdClickConfigBean> riskAdClickConfig;

    public int getId() {
        return id;
    }

    public List<RiskAdClickConfigBean> getRiskAdClickConfig() {
        return riskAdClickConfig;
    }

    public RiskThirdPartyConfigBean getRiskThirdPartyConfig() {
        return riskThirdPartyConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRiskAdClickConfig(List<RiskAdClickConfigBean> riskAdClickConfig) {
        this.riskAdClickConfig = riskAdClickConfig;
    }

    public void setRiskThirdPartyConfig(RiskThirdPartyConfigBean riskThirdPartyConfig) {
        this.riskThirdPartyConfig = riskThirdPartyConfig;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, so the whole configuration tree shows up
        // in one log line.
        return StringDecoder.decrypt("", "")+
                id+StringDecoder.decrypt("", "")+
                riskThirdPartyConfig+StringDecoder.decrypt("", "")+
                riskAdClickConfig+ "";
    }
}

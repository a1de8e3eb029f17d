/*
 * Holds a configuration payload as plain serializable data: one common-config object, two lists of
 * ad-config entries, a list of risk tips and an integer source value. Each field is reached only
 * through its own getter and setter pair, and none of them checks its input.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import com.client.app.commonfunction.antifraud.bean.RiskTipsBean;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {

    private CommonConfigBean commonConfig;

    private List<AdConfigBean> adConfig;

    private List<RiskTipsBean> riskTips;

    /**
     * Starts at -1 rather than 0, so a bean whose setter is never called keeps -1 and can be told
     * apart from one given a real 0.
     */
    private int attributeSource = -1;

    private List<AdConfigBean> adConfigs;


    public List<AdConfigBean> getAdConfig() {
        return adConfig;
    }

    public List<AdConfigBean> getAdConfigs() {
        return adConfigs;
    }

    public int getAttributeSource() {
        return attributeSource;
    }


    public CommonConfigBean getCommonConfig() {
        return commonConfig;
    }


    public List<RiskTipsBean> getRiskTips() {
        return riskTips;
    }


    public void setAdConfig(List<AdConfigBean> adConfig) {
        this.adConfig = adConfig;
    }


    public void setAdConfigs(List<AdConfigBean> adConfigs) {
        this.adConfigs = adConfigs;
    }

    public void setAttributeSource(int attributeSource) {
        this.attributeSource = attributeSource;
    }


    public void setCommonConfig(CommonConfigBean commonConfig) {
        this.commonConfig = commonConfig;
    }


    public void setRiskTips(List<RiskTipsBean> riskTips) {
        this.riskTips = riskTips;
    }


    @Override
    public String toString() {
        // Builds its text only from commonConfig, adConfig and riskTips, so attributeSource and
        // adConfigs never show in it; a null field prints as "null" through string concatenation.
        return StringDecoder.decode("", "") + commonConfig + StringDecoder.decode("", "") + adConfig + StringDecoder.decode("", "") + riskTips + "";
    }
}

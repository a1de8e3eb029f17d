/*
 * Pairs an integer type with a tip text. RiskManager.getTips returns the text of the first entry
 * whose type matches and whose text is non-empty.
 */
package com.client.app.commonfunction.antifraud.bean;

import util.text.codec.StringDecoder;

import java.io.Serializable;

public class RiskTipsBean implements Serializable {
    private int type;
    private String tips;

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringDecoder.decrypt("", "")+
                type+StringDecoder.decrypt("", "")+
                tips+
                 "";
    }
}

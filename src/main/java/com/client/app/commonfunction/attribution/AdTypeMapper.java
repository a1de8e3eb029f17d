package com.client.app.commonfunction.attribution;

import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;

/**
 * Names an ad type code (AdConfigBean.AD_TYPE_*) for the ad info report; an unknown code stays a number.
 */
public class AdTypeMapper {

    public static String getTypeName(int adType) {
        switch (adType) {
            case AdConfigBean.AD_TYPE_SPLASH:
                return "splash";
            case AdConfigBean.AD_TYPE_NATIVE:
                return "native";
            case AdConfigBean.AD_TYPE_INTERACTION:
                return "interaction";
            case AdConfigBean.AD_TYPE_INTERACTION_NEW:
                return "interaction_new";
            case AdConfigBean.AD_TYPE_REWARD_VIDEO:
                return "reward_video";
            default:
                return String.valueOf(adType);
        }
    }
}

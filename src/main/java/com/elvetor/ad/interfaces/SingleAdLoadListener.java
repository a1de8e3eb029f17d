package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

/**
 * Single ad load listener
 */
public interface SingleAdLoadListener extends BaseAdListener {
    /**
     * Ad loaded successfully
     *
     * @param sdkInfo SDK information
     * @param yyAd    Ad object
     */
    void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd);
}

package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

/**
 * Ad availability check listener
 */
public interface AdAvailabilityListener extends BaseAdListener {
    /**
     * Check if ad is available for given SDK
     *
     * @param sdkInfo SDK information
     * @return True if ad is available, false otherwise
     */
    boolean isAdAvailable(SdkInfo sdkInfo);

    /**
     * Ad loaded successfully
     *
     * @param sdkInfo SDK information
     * @param yyAd    Ad object
     */
    void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd);
}

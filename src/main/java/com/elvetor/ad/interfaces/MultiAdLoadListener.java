package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

import java.util.List;

/**
 * Multiple ads load listener
 */
public interface MultiAdLoadListener extends BaseAdListener {
    /**
     * Ads loaded successfully
     *
     * @param sdkInfo SDK information
     * @param list    List of ad objects
     */
    void onAdsLoaded(SdkInfo sdkInfo, List<YyAd> list);
}

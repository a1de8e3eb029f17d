// Stand-in for the ad mediation SDK's RewardAdListener: what the app hears about a reward video.
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

public interface RewardAdListener extends BaseAdListener {
    void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd);

    void onVideoComplete(SdkInfo sdkInfo);

    void onRewardVerify(SdkInfo sdkInfo);

    @Override
    default void onAdPrepared(SdkInfo sdkInfo) {
    }
}

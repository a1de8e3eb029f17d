// Stand-in for the ad mediation SDK's AdEventListener: the full event set of a reward-video or interaction source (YyAd hands
// reward verification to it).
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

public interface AdEventListener extends BaseAdListener {
    void onAdLoaded(SdkInfo sdkInfo, YyAd ad);

    void onAdFailed(SdkInfo sdkInfo, String errorMsg);

    void onAdSkip(SdkInfo sdkInfo);

    void onAdComplete(SdkInfo sdkInfo);

    /** Reward videos only; other ads hear no reward. */
    default void onRewardVerify(SdkInfo sdkInfo) {
    }

    @Override
    default void onAdRequest(SdkInfo sdkInfo) {
    }

    @Override
    default void onAdPrepared(SdkInfo sdkInfo) {
    }

    @Override
    default void onAdError(SdkInfo sdkInfo, String error) {
        onAdFailed(sdkInfo, error);
    }
}

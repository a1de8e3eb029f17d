// Stand-in for the ad mediation SDK's AdNetworkSdk, the base of one ad network's adapter. No ad network is
// bundled: every load answers "no fill" through the listener's error callback.
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.interfaces.AdAvailabilityListener;
import com.elvetor.ad.interfaces.AdEventListener;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.interfaces.MultiAdLoadListener;
import com.elvetor.ad.interfaces.SingleAdLoadListener;

public abstract class AdNetworkSdk {
    protected Context mContext;

    public AdNetworkSdk(Context context) {
        this.mContext = context;
    }

    public String getSdkVersion() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public void loadSplashAd(Activity activity, RequestAdInfo adInfo, ViewGroup container, AdAvailabilityListener listener) {
        noFill(adInfo, listener);
    }

    public void loadNativeAd(RequestAdInfo adInfo, MultiAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadNativeFeedAd(RequestAdInfo adInfo, MultiAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadExpressDrawFeedAd(RequestAdInfo adInfo, MultiAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadInteractionAd(RequestAdInfo adInfo, SingleAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadNewInteractionAd(RequestAdInfo adInfo, SingleAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadRewardVideoAd(RequestAdInfo adInfo, AdEventListener listener) {
        noFill(adInfo, listener);
    }

    private static void noFill(RequestAdInfo adInfo, BaseAdListener listener) {
        if (listener != null) {
            listener.onAdError(adInfo == null ? null : adInfo.getSdkInfo(), "no fill");
        }
    }
}

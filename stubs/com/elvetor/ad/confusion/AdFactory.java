// Stand-in for the ad mediation SDK's AdFactory. No ad SDK is bundled and nothing goes over the network: every
// load answers "no fill" on the main thread through the listener's onAdError, so each screen goes on as it does
// without an ad. The package members are the hooks the SDK's own request classes call.
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.interfaces.AdAvailabilityListener;
import com.elvetor.ad.interfaces.AdStatusListener;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.interfaces.MultiAdLoadListener;
import com.elvetor.ad.interfaces.RewardAdListener;
import com.elvetor.ad.interfaces.SingleAdLoadListener;
import com.elvetor.ad.main.IAdFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFactory implements IAdFactory {
    public static boolean isRestricted;
    public static boolean disableAd;
    private static AdStatusListener adStatusListener;

    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<Long, Integer> requestCounts = new HashMap<>();
    final Map<Long, Integer> requestStates = new HashMap<>();
    Runnable timeoutRunnable;
    Runnable timeoutTask;

    public AdFactory(Context context) {
    }

    public static void setAdStatusListener(AdStatusListener listener) {
        adStatusListener = listener;
    }

    public String getSdkVersion() {
        return "";
    }

    /** The SDK's report extras; nothing is reported, so they are not kept. */
    public void setCustomData(Map<String, String> customData) {
    }

    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo adInfo, ViewGroup container, AdAvailabilityListener listener) {
        noFill(adInfo, listener);
    }

    public void loadBannerAd(ViewGroup container, RequestAdInfo adInfo, ActivityAdListener listener) {
        noFill(adInfo, listener);
    }

    public void loadNativeAd(RequestAdInfo adInfo, MultiAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadInteractionAd(RequestAdInfo adInfo, SingleAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadNewInteractionAd(RequestAdInfo adInfo, SingleAdLoadListener listener) {
        noFill(adInfo, listener);
    }

    public void loadRewardVideoAd(RequestAdInfo adInfo, RewardAdListener listener) {
        noFill(adInfo, listener);
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    private void noFill(RequestAdInfo adInfo, BaseAdListener listener) {
        SdkInfo sdkInfo = adInfo == null ? new SdkInfo() : adInfo.getSdkInfo();
        handler.post(() -> notifyFailed(sdkInfo, "no fill", listener));
    }

    AdNetworkSdk getAdNetworkSdk(int sourceId) {
        return null;
    }

    void notifyFailed(SdkInfo sdkInfo, String msg, BaseAdListener listener) {
        if (adStatusListener != null) {
            adStatusListener.onAdFailed(sdkInfo, msg);
        }
        if (listener != null) {
            listener.onAdError(sdkInfo, msg);
        }
    }

    void reportAdFailure(SdkInfo sdkInfo, String msg, BaseAdListener listener) {
        notifyFailed(sdkInfo, msg, listener);
    }

    void notifyResult(SdkInfo sdkInfo, boolean success, String msg, BaseAdListener listener) {
        if (listener != null) {
            listener.onAdResult(sdkInfo, success, msg);
        }
    }

    void reportAdResult(SdkInfo sdkInfo, boolean success, String msg, BaseAdListener listener) {
        notifyResult(sdkInfo, success, msg, listener);
    }

    void reportAggregateSuccess(SdkInfo sdkInfo) {
    }

    void reportRequest(SdkInfo sdkInfo, AdConfigBean config, BaseAdListener listener) {
        if (listener != null) {
            listener.onAdRequest(sdkInfo);
        }
    }

    void reportAdRequest(SdkInfo sdkInfo, AdConfigBean config, BaseAdListener listener) {
        reportRequest(sdkInfo, config, listener);
    }

    void handleAdShow(SdkInfo sdkInfo, AdConfigBean config, BaseAdListener listener) {
        if (listener != null) {
            listener.onAdShow(sdkInfo);
        }
    }

    void reportAdShow(SdkInfo sdkInfo, AdConfigBean config, BaseAdListener listener) {
        handleAdShow(sdkInfo, config, listener);
    }

    void handleAdClick(SdkInfo sdkInfo, AdConfigBean config, BaseAdListener listener) {
        if (listener != null) {
            listener.onAdClick(sdkInfo);
        }
    }

    void reportAdClick(SdkInfo sdkInfo, AdConfigBean config, BaseAdListener listener) {
        handleAdClick(sdkInfo, config, listener);
    }

    void handleAdClose(SdkInfo sdkInfo, boolean closed, BaseAdListener listener) {
        if (listener != null) {
            listener.onAdClose(sdkInfo, closed);
        }
    }

    void reportAdClose(SdkInfo sdkInfo, boolean closed, BaseAdListener listener) {
        handleAdClose(sdkInfo, closed, listener);
    }

    void handleRewardVerify(SdkInfo sdkInfo, BaseAdListener listener) {
        if (listener instanceof RewardAdListener) {
            ((RewardAdListener) listener).onRewardVerify(sdkInfo);
        }
    }

    void requestNativeAds(List<AdConfigBean> configs, int index, RequestAdInfo adInfo, String reason, MultiAdLoadListener listener) {
        notifyFailed(adInfo.getSdkInfo(), "no fill", listener);
    }

    void requestInteractionAds(List<AdConfigBean> configs, int index, RequestAdInfo adInfo, String reason, int loadMode, SingleAdLoadListener listener) {
        notifyFailed(adInfo.getSdkInfo(), "no fill", listener);
    }

    void loadFallbackAds(Activity activity, ViewGroup container, List<AdConfigBean> configs, int index, RequestAdInfo adInfo, String reason, AdAvailabilityListener listener) {
        notifyFailed(adInfo.getSdkInfo(), "no fill", listener);
    }
}

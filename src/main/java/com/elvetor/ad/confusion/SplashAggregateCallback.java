/*
 * Receives the final result of an aggregated splash request and hands it to the outer listener
 * held by SplashConfigCallback. Ads whose source int is 12 take the GM path: they are set as the
 * fallback ad inside the shared CacheYyAd, and the listener gets the wrapper instead of the raw
 * ad. The wrapper's view may then be placed into the container. Failures are reported through the
 * factory.
 */
package com.elvetor.ad.confusion;

import android.view.View;

import com.elvetor.ad.adcache.CacheYyAd;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AggregateCallback;
import com.elvetor.ad.mediation.AggregateResult;
import com.elvetor.ad.utils.XLog;

/**
 * 切片名: com.elvetor.ad.confusion.SplashAggregateCallback
 * 切片功能: 广告聚合加载回调
 */
class SplashAggregateCallback implements AggregateCallback {

    final SplashConfigCallback callback;
    /**
     * Wrapper built by SplashConfigCallback with the cache id and the outer listener; it is used
     * only for GM results.
     */
    final CacheYyAd cacheYyAd;

    SplashAggregateCallback(SplashConfigCallback splashConfigCallback, CacheYyAd cacheAd) {
        this.callback = splashConfigCallback;
        this.cacheYyAd = cacheAd;
    }

    @Override
    public void onSuccess(AggregateResult result) {// 广告加载成功
        // Logged before the listener check, so this line appears even when nothing else happens.
        XLog.d("AdFactory",
                "[" + callback.requestKey + "]getSplashAd AggregateCallback onSuccess");

        if (callback.listener == null) {
            return;
        }

        // A null result does nothing: there is no report and no failure callback.
        if (result != null) {
            YyAd ad = result.getAd();
            SdkInfo sdkInfo = result.getSdkInfo();
            // 上报聚合成功回调
            callback.factory.reportAggregateSuccess(sdkInfo);
            // GM广告
            boolean isGmAd = (sdkInfo.getSourceInt() == 12);
            XLog.d("AdFactory",
                    "[" + callback.requestKey + "]getSplashAd isGmAd = " + isGmAd);

            // 回调外部
            if (isGmAd) {
                // For GM the listener receives cacheYyAd holding the ad as its fallback; otherwise
                // it receives the raw ad.
                cacheYyAd.setFallbackAd(ad);
                callback.listener.onAdLoaded(sdkInfo, cacheYyAd);
            } else {
                callback.listener.onAdLoaded(sdkInfo, ad);
            }

            if (result.getAdConfig() != null) {
                XLog.d("AdFactory",
                        "[" + callback.requestKey + "]getSplashAd "
                                + "自有广告位 = " + callback.sdkInfo.getUuAdId()
                                + ", 三方广告位 = " + result.getAdConfig().getAdPlaceId()
                                + ", 聚合请求成功");
            } else {
                XLog.d("AdFactory",
                        "[" + callback.requestKey + "]getSplashAd "
                                + "自有广告位 = " + callback.sdkInfo.getUuAdId()
                                + ",聚合请求成功");
            }

            // GM only, after the listener is called: if a container exists and the listener says
            // the ad may show, the container's children are replaced by the wrapper's view. Any
            // exception here is dropped, so the success callback already made stands.
            if (isGmAd) {
                try {
                    if (callback.container != null && callback.listener.isAdAvailable(sdkInfo)) {
                        View cacheView = cacheYyAd.getView();
                        callback.container.removeAllViews();
                        callback.container.addView(cacheView);
                    }
                } catch (Exception e) {
                    // 容错处理
                }
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // The log text is fixed whatever the arguments. errorCode is unused, and errorMessage goes
        // to reportAdFailure with the request's own sdkInfo.
        XLog.d("AdFactory",
                "[" + callback.requestKey + "]getSplashAd "
                        + "自有广告位 = " + callback.sdkInfo.getUuAdId()
                        + ", 聚合请求失败：返回广告对象为空");

        // 回调加载失败
        callback.factory.reportAdFailure(callback.sdkInfo, errorMessage, callback.listener);
    }
}

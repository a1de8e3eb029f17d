/*
 * Turns the outcome of an aggregated native-ad request into calls on the NativeAdLoadListener it
 * wraps. A success with a non-null ad list is reported through loader.adFactory and handed to
 * loader.listener. A null result, a null list and every onFailure become a reportAdFailure call
 * that carries loader.listener. onSuccess does nothing at all when loader.listener is null, while
 * onFailure has no such check and still reports.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AggregateCallback;
import com.elvetor.ad.mediation.AggregateResult;
import com.elvetor.ad.utils.XLog;

import java.util.List;

/**
 * 切片名: com.elvetor.ad.confusion.NativeAggregateCallback
 * 切片功能: 信息流广告聚合回调
 */
class NativeAggregateCallback implements AggregateCallback {

    final NativeAdLoadListener loader;

    NativeAggregateCallback(NativeAdLoadListener nativeAdLoadListener) {
        this.loader = nativeAdLoadListener;
    }

    @Override
    public void onSuccess(AggregateResult result) {
        // Without a listener, onSuccess neither reports nor logs.
        if (loader.listener == null) {
            return;
        }

        // An empty but non-null list still takes the success path; only a null result or a null
        // list counts as failure, and a null result makes the failure report use the request's own
        // loader.sdkInfo.
        if (result != null && result.getAds() != null) {
            List<YyAd> list = result.getAds();
            // 上报聚合成功回调
            loader.adFactory.reportAggregateSuccess(result.getSdkInfo());

            // 回调外部
            loader.listener.onAdsLoaded(result.getSdkInfo(), list);

            // The result may carry no config, so the third-party place id is logged only when one
            // is present.
            if (result.getAdConfig() != null) {
                XLog.d("AdFactory",
                        "[" + loader.requestKey + "]loadNativeAd "
                                + "自有广告位 = " + loader.sdkInfo.getUuAdId()
                                + ", 三方广告位 = " + result.getAdConfig().getAdPlaceId()
                                + ", 聚合请求成功");
            } else {
                XLog.d("AdFactory",
                        "[" + loader.requestKey + "]loadNativeAd "
                                + "自有广告位 = " + loader.sdkInfo.getUuAdId()
                                + ",聚合请求成功");
            }
        } else {
            // 回调加载失败
            loader.adFactory.reportAdFailure(result == null ? loader.sdkInfo : result.getSdkInfo(), "返回广告对象为空", loader.listener);

            XLog.d("AdFactory",
                    "[" + loader.requestKey + "]loadNativeAd "
                            + "自有广告位 = " + loader.sdkInfo.getUuAdId()
                            + ",  聚合请求失败：返回广告对象为空");
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // errorCode appears only in this log; reportAdFailure receives loader.sdkInfo and
        // errorMessage.
        XLog.d("AdFactory",
                "[" + loader.requestKey + "]loadNativeAd "
                        + "自有广告位 = " + loader.sdkInfo.getUuAdId()
                        + ",  聚合请求失败：code = " + errorCode + ", msg = " + errorMessage);

        // 回调加载失败
        loader.adFactory.reportAdFailure(loader.sdkInfo, errorMessage, loader.listener);
    }
}

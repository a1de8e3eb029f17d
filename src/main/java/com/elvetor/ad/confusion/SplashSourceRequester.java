/*
 * Starts one splash request against one ad source for the aggregation. It counts the call in a
 * shared array, looks up the SDK by source id, prepares cloned request and SDK info, and reports
 * the request. For source id 12, the GM case, it first tries the ad cache by place id; on a hit it
 * reports success straight to the aggregation without calling the SDK. Otherwise it calls
 * loadSplashAd with a SplashListener that relays results back, and anything thrown by that call
 * becomes a source failure.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.adcache.AdCacheUtils;
import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdSourceCallback;
import com.elvetor.ad.mediation.AdSourceRequester;
import com.elvetor.ad.mediation.AggregateResult;
import com.elvetor.ad.utils.XLog;

/**
 * 切片名: com.elvetor.ad.confusion.SplashSourceRequester
 * 切片功能: Splash广告加载器
 */
class SplashSourceRequester implements AdSourceRequester {

    final SplashConfigCallback callback;
    /**
     * Single-element counter array created by SplashConfigCallback for each aggregated request and
     * incremented once for each non-null config.
     */
    final int[] requestCount;

    SplashSourceRequester(SplashConfigCallback splashConfigCallback, int[] cnt) {
        this.callback = splashConfigCallback;
        this.requestCount = cnt;
    }

    @Override
    public void requestSource(final AdConfigBean config, final int layer, final int attempt, final AdSourceCallback sourceCallback) {
        // A null config gets no count and no report.
        if (config == null) {
            return;
        }

        String placeId = config.getAdPlaceId();
        // The count is raised before the SDK lookup, so sources with no SDK still raise the total
        // that later requestTimes values show.
        requestCount[0] ++;
        XLog.d("AdFactory",
                "[" + callback.requestKey + "]getSplashAd "
                        + "第" + layer + "层，第" + attempt + "次请求，总请求次数" + requestCount[0]
                        + ", 自有广告位 = " + callback.sdkInfo.getUuAdId()
                        + ", 三方广告位 = " + placeId + "，开始请求广告源：" + config.getAdSourceName());

        int adSourceId = config.getAdSourceId();
        // 是否gm容器 广告
        boolean isGmAd = (adSourceId == 12);
        AdNetworkSdk adNetworkSdk = callback.factory.getAdNetworkSdk(adSourceId);
        // Without an SDK for this id nothing further happens, even for a GM source that has a
        // cached ad.
        if (adNetworkSdk != null) {
            RequestAdInfo requestAdInfo = callback.requestInfo.clone();
            // Per-source fields are written to the clone; callback.sdkInfo is only read.
            SdkInfo sdkInfo = callback.sdkInfo.clone();
            sdkInfo.setSdkVersion(adNetworkSdk.getSdkVersion());
            sdkInfo.setSource(adNetworkSdk.getSource());
            // 记录设置广告位ID
            sdkInfo.setAdPlaceId(placeId);
            // 记录请求次数
            sdkInfo.setRequestTimes(requestCount[0]);
            sdkInfo.setPriority(config.getPriority());

            // 回调广告请求接口
            callback.factory.reportAdRequest(sdkInfo, config, callback.listener);

            // 从缓存中读取
            if (isGmAd){
                // The cache lookup runs after reportAdRequest, so a cache hit is still reported as
                // a request.
                YyAd ad = AdCacheUtils.getAdCache(placeId, false);
                if (ad != null) {
                    XLog.d("AdFactory",
                            "[" + callback.requestKey + "]getSplashAd "
                                    + "第" + layer + "层，第" + attempt + "次请求,"
                                    + " 自有广告位 = " + sdkInfo.getUuAdId()
                                    + ", 三方广告位 = " + placeId + ", 请求成功，使用本地缓存");
                    // 本地缓存的ad对象中sdkInfo可能为空
                    SdkInfo localSdkInfo = ad.getSdkInfo();
                    if (localSdkInfo != null) {
                        // When the cached ad has its own SdkInfo, it replaces the clone, so the
                        // version, source, place id, request count and priority set above are not
                        // carried. The request-specific fields are then copied in from
                        // callback.requestInfo.
                        sdkInfo = localSdkInfo;
                    }
                    if (callback.requestInfo != null){
                        sdkInfo.setRequestPlace(callback.requestInfo.getRequestPlace());
                        sdkInfo.setNoticeType(callback.requestInfo.getNoticeType());
                        sdkInfo.setDialogAction(callback.requestInfo.getDialogAction());
                        sdkInfo.setUuAdId(callback.requestInfo.getPosition());
                        sdkInfo.setCustomData(callback.requestInfo.getCustomData());
                    }
                    // Flags the info as cached; SplashListener.onAdLoaded checks this flag before
                    // saving to the cache.
                    sdkInfo.setYyCached(true);
                    // 设置获取广告成功
                    if (sourceCallback != null) {
                        AggregateResult result = new AggregateResult(config, ad, sdkInfo);
                        sourceCallback.onSourceLoaded(config, result);
                    }
                    // 上报广告结果
                    callback.factory.reportAdResult(sdkInfo, true, "", callback.listener);
                    // A cache hit ends here, with no SDK load and no SplashListener.
                    return;
                }
            }

            // Only the network path attaches the SdkInfo to the request.
            requestAdInfo.setSdkInfo(sdkInfo);

            // 具体广告请求回调
            SplashListener adLoadListener = new SplashListener(
                    this,
                    layer,
                    attempt,
                    placeId,
                    isGmAd,
                    sourceCallback,  // 这里回调的是 sourceCallback（来自 AggregateRequest）
                    config
            );
            // 获取广告
            try {
                // The activity and container go to the SDK. Throwable is caught here, so errors as
                // well as exceptions raised during this call reach sourceCallback as a failure,
                // without reportAdResult.
                adNetworkSdk.loadSplashAd(callback.activity, requestAdInfo, callback.container, adLoadListener);
            } catch (Throwable e) {
                XLog.e("AdFactory",
                        "[" + callback.requestKey + "]getSplashAd "
                                + "第" + layer + "层，第" + attempt + "次请求,"
                                + " 自有广告位 = " + callback.sdkInfo.getUuAdId()
                                + ", 三方广告位 = " + placeId + ", 请求失败：" + e);

                if (sourceCallback != null) {
                    sourceCallback.onSourceFailed(config, e.getMessage());
                }
            }
        }
    }
}

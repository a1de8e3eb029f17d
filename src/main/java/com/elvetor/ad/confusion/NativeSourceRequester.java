/*
 * Starts one native-ad request against one ad source whenever the aggregation asks for it. It
 * counts the call in an array shared by all calls, looks up the ad network SDK by source id, and
 * prepares cloned request and SDK info carrying the per-source fields. It then reports the request
 * and calls one of the SDK's load methods with a NativeListener that carries results back.
 * Exceptions thrown by the load call are sent to the aggregation as a source failure.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.MultiAdLoadListener;
import com.elvetor.ad.mediation.AdSourceCallback;
import com.elvetor.ad.mediation.AdSourceRequester;
import com.elvetor.ad.utils.XLog;

/**
 * 切片名: com.elvetor.ad.confusion.NativeSourceRequester
 * 切片功能: 信息流广告加载器
 */
class NativeSourceRequester implements AdSourceRequester {

    final NativeAdLoadListener loader;
    /**
     * A single-element array used as a mutable counter. The creator supplies the array, and each
     * requestSource call with a config increments element 0.
     */
    final int[] requestCount;

    NativeSourceRequester(NativeAdLoadListener nativeAdLoadListener, int[] cnt) {
        this.loader = nativeAdLoadListener;
        this.requestCount = cnt;
    }

    @Override
    public void requestSource(AdConfigBean config, int layer, int attempt, AdSourceCallback sourceCallback) {
        // A null config returns without counting or reporting.
        if (config == null) {
            return;
        }

        String placeId = config.getAdPlaceId();
        // The count is raised before the SDK lookup, so a source with no SDK still raises the
        // total; e.g. the third call gets requestTimes 3 even if the second found no SDK.
        requestCount[0]++;
        XLog.e("AdFactory",
                "[" + loader.requestKey + "]loadNativeAd "
                        + "第" + layer + "层，第" + attempt + "次请求，总请求次数" + requestCount[0]
                        + ", 自有广告位 = " + loader.sdkInfo.getUuAdId()
                        + ", 三方广告位 = " + placeId + "，开始请求广告源：" + config.getAdSourceName());

        AdNetworkSdk adNetworkSdk = loader.adFactory.getAdNetworkSdk(config.getAdSourceId());
        if (adNetworkSdk != null) {
            // Per-source values are written to these clones; loader.sdkInfo itself is only read,
            // e.g. for the logs.
            RequestAdInfo requestAdInfo = loader.requestAdInfo.clone();
            SdkInfo sdkInfo = loader.sdkInfo.clone();
            sdkInfo.setSdkVersion(adNetworkSdk.getSdkVersion());
            sdkInfo.setSource(adNetworkSdk.getSource());
            // 记录设置广告位ID
            sdkInfo.setAdPlaceId(placeId);
            // 记录请求次数
            sdkInfo.setRequestTimes(requestCount[0]);
            sdkInfo.setPriority(config.getPriority());

            // 回调广告请求接口
            loader.adFactory.reportAdRequest(sdkInfo, config, loader.listener);

            // The request receives the prepared SdkInfo only after reportAdRequest has been called
            // with it.
            requestAdInfo.setSdkInfo(sdkInfo);

            MultiAdLoadListener listener = new NativeListener(
                    this,
                    layer,
                    attempt,
                    placeId,
                    sourceCallback,
                    config
            );

            // 请求信息流广告
            try {
                // The express draw-feed flag is read from loader.requestAdInfo and takes
                // precedence over the position type.
                if (loader.requestAdInfo.isExpressDrawFeedAd()) {
                    adNetworkSdk.loadExpressDrawFeedAd(requestAdInfo, listener);
                } else {
                    // Position type 2 loads a feed ad; 1 and any other value use loadNativeAd.
                    int adPositionType = config.getPositionType();
                    if (adPositionType == 1) {
                        adNetworkSdk.loadNativeAd(requestAdInfo, listener);
                    } else if (adPositionType == 2) {
                        adNetworkSdk.loadNativeFeedAd(requestAdInfo, listener);
                    } else {
                        adNetworkSdk.loadNativeAd(requestAdInfo, listener);
                    }
                }
            } catch (Exception e) {
                XLog.e("AdFactory",
                        "[" + loader.requestKey + "]loadNativeAd "
                                + "第" + layer + "层，第" + attempt + "次请求,"
                                + " 自有广告位 = " + loader.sdkInfo.getUuAdId()
                                + ", 三方广告位 = " + placeId + ", 请求失败：" + e.getMessage());

                // Only exceptions thrown while calling the SDK are caught. Such a failure goes to
                // sourceCallback alone, without reportAdResult, unlike NativeListener.onAdError.
                if (sourceCallback != null) {
                    sourceCallback.onSourceFailed(config, e.getMessage());
                }
            }
        }
    }
}

/*
 * Receives one ad network's native-ad callbacks for a single source attempt and relays them two
 * ways. Load outcomes go to the aggregation's AdSourceCallback, and loads, clicks and shows are
 * reported through loader.adFactory with the outer listener. Each instance is made by
 * NativeSourceRequester.requestSource with that attempt's layer, attempt, place id and config,
 * which it reuses in logs and reports. Request, result, prepared and close events are ignored.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.MultiAdLoadListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdSourceCallback;
import com.elvetor.ad.mediation.AggregateResult;
import com.elvetor.ad.utils.XLog;

import java.util.List;

/**
 * 切片名: com.elvetor.ad.confusion.NativeListener
 * 切片功能: 信息流广告监听
 */
class NativeListener implements MultiAdLoadListener {

    // 持有外部类引用（内部类隐式传递的外部类引用）
    final NativeSourceRequester requester;
    // 当前加载层级（用于日志）
    final int layer;
    // 尝试次数（用于日志）
    final int attempt;
    // 三方广告位ID
    final String placeId;
    // 广告源加载回调（聚合时的回调）
    final AdSourceCallback sourceCallback;
    // 当前层级的广告配置（回调时传递）
    final AdConfigBean config;

    NativeListener(NativeSourceRequester requester, int layer, int attempt, String placeId,
                               AdSourceCallback sourceCallback, AdConfigBean advertConfig) {
        this.requester = requester;
        this.layer = layer;
        this.attempt = attempt;
        this.placeId = placeId;
        this.sourceCallback = sourceCallback;
        this.config = advertConfig;
    }

    @Override
    public void onAdRequest(SdkInfo sdkInfo) {
    }

    /**
     * Order on success: sdkInfo is updated first, then the aggregation is told, then the result is
     * reported, so the AggregateResult and the report both carry the updated sdkInfo.
     */
    @Override
    public void onAdsLoaded(SdkInfo sdkInfo, List<YyAd> list) {
        XLog.d("AdFactory",
                "[" + requester.loader.requestKey + "]loadNativeAd "
                        + "第" + layer + "层，第" + attempt + "次请求,"
                        + " 自有广告位 = " + sdkInfo.getUuAdId()
                        + ", 三方广告位 = " + placeId + ", 请求成功");

        // Only a non-empty list updates sdkInfo. The express flag comes from the first ad alone,
        // and the ad count is the list size, e.g. three ads give adNum 3. A null or empty list
        // leaves both unchanged but is still forwarded as a success.
        if (list != null && list.size() > 0) {
            if (list.get(0) != null) {
                sdkInfo.setNativeExpress(list.get(0).isNativeExpress());
            }
            sdkInfo.setAdNum(list.size());
        }

        // 转发加载成功回调
        if (sourceCallback != null) {
            // sourceCallback may be null, in which case only the report below happens.
            AggregateResult aggregateResult = new AggregateResult(config, list, sdkInfo);
            sourceCallback.onSourceLoaded(config, aggregateResult);
        }
        // 上报广告结果
        requester.loader.adFactory.reportAdResult(sdkInfo, true, "", requester.loader.listener);
    }

    @Override
    public void onAdResult(SdkInfo sdkInfo, boolean isSuccess, String errorMsg) {

    }

    @Override
    public void onAdPrepared(SdkInfo sdkInfo) {

    }

    /**
     * Failure mirrors success: the aggregation is told first with this attempt's config, then a
     * false result with the same message is reported.
     */
    @Override
    public void onAdError(SdkInfo sdkInfo, String errorMsg) {
        XLog.e("AdFactory",
                "[" + requester.loader.requestKey + "]loadNativeAd "
                        + "第" + layer + "层，第" + attempt + "次请求,"
                        + " 自有广告位 = " + sdkInfo.getUuAdId()
                        + ", 三方广告位 = " + placeId + ", 请求失败：" + errorMsg);
        // 回调失败信息
        if (sourceCallback != null) {
            sourceCallback.onSourceFailed(config, errorMsg);
        }
        // 上报广告结果
        requester.loader.adFactory.reportAdResult(sdkInfo, false, errorMsg, requester.loader.listener);
    }

    /**
     * Click and show reports include this attempt's config together with the outer listener.
     */
    @Override
    public void onAdClick(SdkInfo sdkInfo) {
        requester.loader.adFactory.reportAdClick(sdkInfo, config, requester.loader.listener);
    }

    @Override
    public void onAdShow(SdkInfo sdkInfo) {
        requester.loader.adFactory.reportAdShow(sdkInfo, config, requester.loader.listener);
    }

    @Override
    public void onAdClose(SdkInfo sdkInfo, boolean isClosedByAD) {

    }
}

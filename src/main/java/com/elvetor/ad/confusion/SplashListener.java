/*
 * Receives one ad network's splash callbacks for a single source attempt. It forwards load
 * outcomes to the aggregation's AdSourceCallback and reports loads, clicks, shows and closes
 * through the factory. For GM attempts it also saves loaded ads to the ad cache by place id and
 * answers false to availability checks. In GM event reports it passes null in place of the outer
 * listener, which in that case is held by the CacheYyAd wrapper.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.adcache.AdCacheUtils;
import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdAvailabilityListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdSourceCallback;
import com.elvetor.ad.mediation.AggregateResult;
import com.elvetor.ad.utils.XLog;

/**
 * 切片名: com.elvetor.ad.confusion.SplashListener
 * 切片功能: 开屏广告监听
 */
class SplashListener implements AdAvailabilityListener {

    // 持有外部类引用（内部类隐式传递的外部类引用）
    final SplashSourceRequester requester;
    // 当前加载层级（用于日志）
    final int layer;
    // 尝试次数（用于日志）
    final int attempt;
    // 三方广告位ID
    final String placeId;
    // 是否GM容器场景下的广告（用于规避方法校验/缓存策略）
    final boolean isGmAd;
    // 广告源加载回调（聚合时的回调）
    final AdSourceCallback sourceCallback;
    // 当前层级的广告配置（回调时传递）
    final AdConfigBean config;

    SplashListener(SplashSourceRequester requester, int layer, int attempt, String placeId, boolean isGmAd,
                                   AdSourceCallback sourceCallback, AdConfigBean advertConfig) {
        this.requester = requester;
        this.layer = layer;
        this.attempt = attempt;
        this.placeId = placeId;
        this.isGmAd = isGmAd;
        this.sourceCallback = sourceCallback;
        this.config = advertConfig;
    }

    @Override
    public void onAdRequest(SdkInfo sdkInfo) {

    }

    /**
     * Order on success is cache, then aggregation, then report; the aggregation receives an
     * AggregateResult holding the single ad.
     */
    @Override
    public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
        XLog.d("AdFactory",
                "[" + requester.callback.requestKey + "]getSplashAd "
                        + "第" + layer + "层，第" + attempt + "次请求,"
                        + " 自有广告位 = " + sdkInfo.getUuAdId()
                        + ", 三方广告位 = " + placeId + ", 请求成功");
        // 缓存广告源（仅GM广告）
        if (isGmAd && !sdkInfo.isYyCached()){
            // Saved only for GM attempts, and skipped when sdkInfo is already flagged as cached.
            AdCacheUtils.saveAdCache(placeId, yyAd);
        }
        // 转发加载成功回调
        if (sourceCallback != null) {
            AggregateResult result = new AggregateResult(config, yyAd, sdkInfo);
            sourceCallback.onSourceLoaded(config, result);
        }
        // 上报广告结果
        requester.callback.factory.reportAdResult(sdkInfo, true, "", requester.callback.listener);
    }

    @Override
    public void onAdResult(SdkInfo sdkInfo, boolean isSuccess, String errorMsg) {

    }

    @Override
    public void onAdPrepared(SdkInfo sdkInfo) {

    }

    /**
     * 广告是否可展示（校验）
     * @return false 广告不可展示
     */
    @Override
    public boolean isAdAvailable(SdkInfo sdkInfo) {
        // 是gm容器优化模式的广告，不调用广告调用方法检验
        if (isGmAd) {
            // GM ads always answer false here, whatever the outer listener would say.
            return false;
        }

        // Otherwise the outer listener decides, and with no listener the answer is false.
        if (requester.callback.listener != null) {
            return requester.callback.listener.isAdAvailable(sdkInfo);
        }
        return false;
    }

    /**
     * Failure follows the same order as success: the aggregation is told first with this attempt's
     * config, then a false result carrying the message is reported.
     */
    @Override
    public void onAdError(SdkInfo sdkInfo, String errorMsg) {
        XLog.e("AdFactory",
                "[" + requester.callback.requestKey + "]getSplashAd "
                        + "第" + layer + "层，第" + attempt + "次请求,"
                        + " 自有广告位 = " + sdkInfo.getUuAdId()
                        + ", 三方广告位 = " + placeId + ", 请求失败：" + errorMsg);
        // 回调失败信息
        if (sourceCallback != null) {
            sourceCallback.onSourceFailed(config, errorMsg);
        }
        // 上报广告结果
        requester.callback.factory.reportAdResult(sdkInfo, false, errorMsg, requester.callback.listener);
    }

    @Override
    public void onAdClick(SdkInfo sdkInfo) {
        // For GM attempts null replaces the outer listener in the click, show and close reports.
        requester.callback.factory.reportAdClick(sdkInfo, config,
                (isGmAd ? null : requester.callback.listener));
    }

    @Override
    public void onAdShow(SdkInfo sdkInfo) {
        requester.callback.factory.reportAdShow(sdkInfo, config,
                (isGmAd ? null : requester.callback.listener));
    }

    @Override
    public void onAdClose(SdkInfo sdkInfo, boolean isClosedByAD) {
        requester.callback.factory.reportAdClose(sdkInfo, isClosedByAD,
                (isGmAd ? null : requester.callback.listener));
    }
}

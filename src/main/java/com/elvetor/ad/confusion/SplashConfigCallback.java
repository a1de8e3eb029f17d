/*
 * Holds everything one splash request needs and decides how to load once the ad config list
 * arrives. With a config object it builds the CacheYyAd wrapper, a SplashSourceRequester with a
 * fresh counter and a SplashAggregateCallback, then runs an AggregateRequest over the list.
 * Without one it asks the factory for fallback ads directly and schedules a timeout. The
 * requester, listeners and aggregate callback created from it read its fields.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvetor.ad.adcache.CacheYyAd;
import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdAvailabilityListener;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.mediation.AggregateCallback;
import com.elvetor.ad.mediation.AggregateRequest;
import com.elvetor.ad.utils.XLog;

import java.util.List;

/**
 * 切片名: com.elvetor.ad.confusion.SplashConfigCallback
 * 切片功能: Splash 广告配置加载完成回调（广告源聚合入口）。
 */
class SplashConfigCallback implements IAdSource {

    final AdFactory factory;
    final SdkInfo sdkInfo;
    final AdAvailabilityListener listener;
    final long requestKey;
    final RequestAdInfo requestInfo;
    /**
     * Passed on to the CacheYyAd wrapper.
     */
    final int cacheId;
    final Activity activity;
    final ViewGroup container;
    /**
     * Used only in the no-config branch, as the delay for the factory's timeout task.
     */
    final long timeoutMs;

    SplashConfigCallback(AdFactory adFactory, SdkInfo sdkInfo, AdAvailabilityListener listener, long requestKey, RequestAdInfo requestAdInfo,
                         int cacheId, Activity activity, ViewGroup container, long timeoutMs) {
        this.factory = adFactory;
        this.sdkInfo = sdkInfo;
        this.listener = listener;
        this.requestKey = requestKey;
        this.requestInfo = requestAdInfo;
        this.cacheId = cacheId;
        this.activity = activity;
        this.container = container;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void success(List<AdConfigBean> list, AdConfigListBean adConfig) {
        // list is dereferenced here, so success needs a non-null list even when adConfig is null.
        XLog.d("AdFactory", "loadSplashAd getAdConfigList success size = " + list.size());

        if (adConfig != null) {// 广告配置请求成功
            // Both branches put state 1 for requestKey into factory.requestStates before loading.
            factory.requestStates.put(requestKey, 1);

            requestInfo.setSdkInfo(sdkInfo);
            // 从配置中读取
            long timeout = adConfig.getAdPositionTimeout();
            int adPositionCacheNum = adConfig.getAdPositionCacheNum();
            // ====== 广告聚合：调用 AggregateRequest 创建广告 ======
            CacheYyAd cacheYyAd = new CacheYyAd();
            cacheYyAd.setCacheId(cacheId);
            cacheYyAd.setRealAdListener(listener);
            // 创建SplashSourceRequester 用于单个广告源请求
            SplashSourceRequester sourceRequester = new SplashSourceRequester(this, new int[]{0});
            AggregateCallback aggregateCallback = new SplashAggregateCallback(this, cacheYyAd);
            // 创建聚合性请求
            AggregateRequest request = new AggregateRequest(requestKey, list, adPositionCacheNum, timeout, sourceRequester);
            // Results arrive through aggregateCallback, and the request calls sourceRequester for
            // each source it tries.
            request.execute(aggregateCallback);
        } else {// 配置为空，直接使用兜底广告
            factory.requestStates.put(requestKey, 1);
            requestInfo.setSdkInfo(sdkInfo);
            // Starts at index 0 of the list, labelled as the first request.
            factory.loadFallbackAds(activity, container, list, 0, requestInfo, "首次请求", listener);
            // 设置超时兜底（防止请求一直不响应的情况）
            if (factory.timeoutTask != null) {
                // The delay is timeoutMs, or 5000 when timeoutMs is 0 or negative; nothing is
                // scheduled when the factory has no timeout task.
                factory.handler.postDelayed(factory.timeoutTask, timeoutMs > 0 ? timeoutMs : 5000L);
            }
        }
    }

    @Override
    public void fail(int code, long requestTime, String key, String error) {
        XLog.e("AdFactory", "loadSplashAd getAdConfigList fail = " + error);
        // 回调加载失败
        factory.reportAdFailure(sdkInfo, error, listener);
    }
}

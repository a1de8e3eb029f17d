/*
 * Receives the ad config list fetched for an interstitial request and starts loading it. When an
 * AdConfigListBean is present, the request becomes an aggregate one. An AggregateRequest walks the
 * configs through an InteractionAdSourceRequester that shares one counter array with it, and the
 * final outcome reaches InteractionMediationCallback together with a fresh CacheYyAd. Without that
 * bean, the factory's own requestInteractionAds runs from index 0 under a delayed timeout. Every
 * path reports to the same SingleAdLoadListener held here.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.adcache.CacheYyAd;
import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.SingleAdLoadListener;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.mediation.AggregateRequest;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class InteractionAdLoadListener implements IAdSource {
	final AdFactory adFactory;
	final SdkInfo sdkInfo;
	final SingleAdLoadListener listener;
	final long requestKey;
	final RequestAdInfo requestAdInfo;
	final int cacheId;
	final int loadMode;

	InteractionAdLoadListener(AdFactory adFactory, SdkInfo sdkInfo, SingleAdLoadListener listener, long requestKey, RequestAdInfo requestAdInfo, int cacheId, int loadMode) {
		this.adFactory = adFactory;
		this.sdkInfo = sdkInfo;
		this.listener = listener;
		this.requestKey = requestKey;
		this.requestAdInfo = requestAdInfo;
		this.cacheId = cacheId;
		this.loadMode = loadMode;
	}

	@Override
	public void fail(int code, long duration, String message, String errorMsg) {
		XLog.e("AdFactory", "loadInteractionAd getAdConfigList fail = " + errorMsg);
		// A failed config fetch ends the request here, before any ad source is tried.
		adFactory.notifyFailed(sdkInfo, errorMsg, listener);
	}

	@Override
	public void success(List<AdConfigBean> data, AdConfigListBean adConfigListBean) {
		// data must be non-null, because its size is read before either branch runs.
		XLog.d("AdFactory", "loadInteractionAd getAdConfigList success size = " + data.size());
		if (adConfigListBean != null) { //有聚合配置时发起聚合请求
			int useCommonCache = adConfigListBean.getUseCommonCache(); //是否使用共享缓存
			// Both branches record 1 for this request key in the factory's requestCounts and
			// attach sdkInfo to the request before any source is asked.
			adFactory.requestCounts.put(requestKey, 1);
			requestAdInfo.setSdkInfo(sdkInfo);
			long timeout = adConfigListBean.getAdPositionTimeout();
			int num = adConfigListBean.getAdPositionCacheNum();
			// A one-element array, so the requester can increment one counter that spans every
			// source request of this aggregate run. It starts at 0 on each success call.
			int[] requestCount  = {0};
			CacheYyAd cacheYyAd = new CacheYyAd();	//创建聚合缓存广告对象
			cacheYyAd.setCacheId(cacheId);
			cacheYyAd.setRealAdListener(listener);
			AggregateRequest request = new AggregateRequest(requestKey, data, num, timeout, new InteractionAdSourceRequester(this, requestCount, useCommonCache));
			request.execute(new InteractionMediationCallback(this, cacheYyAd));//发起聚合请求
		} else {
			adFactory.requestCounts.put(requestKey, 1);
			requestAdInfo.setSdkInfo(sdkInfo);
			adFactory.requestInteractionAds(data, 0, requestAdInfo,"首次请求", loadMode, listener);
			// The timeout is scheduled only on the non-aggregate path, and only when the factory
			// has a timeout runnable. The aggregate path hands its own timeout to AggregateRequest
			// instead.
			if (adFactory.timeoutRunnable != null) {
				adFactory.handler.postDelayed(adFactory.timeoutRunnable, 15000);
			}
		}
	}
}

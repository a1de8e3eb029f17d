/*
 * Receives the final outcome of an aggregate interstitial request and delivers it to the caller's
 * SingleAdLoadListener. On success, the winning ad is set as the fallback of the CacheYyAd built
 * in InteractionAdLoadListener, and the listener gets that wrapper rather than the raw ad.
 * Failures and results without an ad go through the factory's notifyFailed.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.adcache.CacheYyAd;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AggregateCallback;
import com.elvetor.ad.mediation.AggregateResult;
import com.elvetor.ad.utils.XLog;

class InteractionMediationCallback implements AggregateCallback {
	final InteractionAdLoadListener loadListener;
	final CacheYyAd cacheAd;

	InteractionMediationCallback(InteractionAdLoadListener loadListener, CacheYyAd cacheAd) {
		this.loadListener = loadListener;
		this.cacheAd = cacheAd;
	}

	@Override
	public void onFailure(int code, String msg) {
		XLog.d("AdFactory", "[" + loadListener.requestKey + "]loadInteractionAd 自有广告位 = " +
				loadListener.sdkInfo.getUuAdId() + ",  聚合请求失败：code = " + code + ", msg = " + msg);
		loadListener.adFactory.notifyFailed(loadListener.sdkInfo, msg, loadListener.listener);
	}

	@Override
	public void onSuccess(AggregateResult result) {
		// With no listener or no result, the call is dropped without notifying anyone.
		if (loadListener.listener == null || result == null) {
			return;
		}
		YyAd ad = result.getAd();
		if (ad != null) {
			if (cacheAd != null) {
				cacheAd.setFallbackAd(ad);
			}
			// The SdkInfo handed on is the one inside the result, not loadListener.sdkInfo.
			loadListener.listener.onAdLoaded(result.getSdkInfo(), cacheAd);
			if (result.getAdConfig() != null) {
				XLog.d("AdFactory", "[" + loadListener.requestKey + "]loadInteractionAd 自有广告位 = " +
						loadListener.sdkInfo.getUuAdId() + ", 三方广告位 = " +
						result.getAdConfig().getAdPlaceId() + ", 聚合请求成功");
			} else {
				XLog.d("AdFactory", "[" + loadListener.requestKey + "]loadInteractionAd 自有广告位 = " +
						loadListener.sdkInfo.getUuAdId() + ",聚合请求成功");
			}
		} else {
			// A result without an ad is treated as a failure and reported with the result's
			// SdkInfo.
			loadListener.adFactory.notifyFailed(result.getSdkInfo(), "返回广告对象为空", loadListener.listener);
			XLog.d("AdFactory", "[" + loadListener.requestKey + "]loadInteractionAd 自有广告位 = " +
					loadListener.sdkInfo.getUuAdId() + ",  聚合请求失败：返回广告对象为空");
		}
	}
}

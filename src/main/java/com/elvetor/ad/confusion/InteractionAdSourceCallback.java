/*
 * Listens to one network SDK's interstitial load for a single source in an aggregate run, and to
 * that ad's show, click and close events. Each load outcome goes two ways: to the AdSourceCallback
 * supplied by the AggregateRequest, and to the factory's notifyResult for the caller's listener.
 * layer and attempt are used only in logs, and the third-party place id is used in logs and as the
 * local cache key. Everything else is reached through the requester's load listener.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.adcache.AdCacheUtils;
import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdEventListener;
import com.elvetor.ad.interfaces.SingleAdLoadListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdSourceCallback;
import com.elvetor.ad.mediation.AggregateResult;
import com.elvetor.ad.utils.XLog;

class InteractionAdSourceCallback implements SingleAdLoadListener, AdEventListener {
	final InteractionAdSourceRequester requester;
	final int layer;
	final int attempt;
	final String thirdPartyPlaceId;
	/**
	 * May be null. Both load paths then skip it and still notify the factory.
	 */
	final AdSourceCallback sourceCallback;
	final AdConfigBean adConfig;

	InteractionAdSourceCallback(InteractionAdSourceRequester requester, int layer, int attempt,
								String thirdPartyPlaceId, AdSourceCallback sourceCallback, AdConfigBean adConfig) {
		this.requester = requester;
		this.layer = layer;
		this.attempt = attempt;
		this.thirdPartyPlaceId = thirdPartyPlaceId;
		this.sourceCallback = sourceCallback;
		this.adConfig = adConfig;
	}

	@Override
	public void onAdSkip(SdkInfo sdkInfo) {

	}

	@Override
	public void onAdResult(SdkInfo sdkInfo, boolean success, String msg) {
	}

	@Override
	public void onAdFailed(SdkInfo sdkInfo, String errorMsg) {
		XLog.e("AdFactory", "[" + requester.loadListener.requestKey + "]loadInteractionAd 第" + layer + "层，第" + attempt + "次请求, " +
				"自有广告位 = " + sdkInfo.getUuAdId() + ", 三方广告位 = " + thirdPartyPlaceId + ", 请求失败：" + errorMsg);
		if (sourceCallback != null) {
			sourceCallback.onFailure(adConfig, errorMsg);
		}
		requester.loadListener.adFactory.notifyResult(sdkInfo, false, errorMsg, requester.loadListener.listener);
	}

	@Override
	public void onAdLoaded(SdkInfo sdkInfo, YyAd ad) {
		XLog.d("AdFactory", "[" + requester.loadListener.requestKey + "]loadInteractionAd 第" + layer + "层，第" + attempt + "次请求, " +
				"自有广告位 = " + sdkInfo.getUuAdId() + ", 三方广告位 = " + thirdPartyPlaceId + ", 请求成功");
		// The ad is keyed by the third-party place id, so a later requestSource for the same place
		// finds it through AdCacheUtils.getAdCache and does not call the network. Ads flagged
		// YyCached are not stored again.
		if (!sdkInfo.isYyCached()) {	//非本地缓存的广告，存入本地缓存
			AdCacheUtils.saveAdCache(thirdPartyPlaceId, ad);
		}
		if (sourceCallback != null) {
			AggregateResult result = new AggregateResult(adConfig, ad, sdkInfo);
			sourceCallback.onSuccess(adConfig, result);
		}
		requester.loadListener.adFactory.notifyResult(sdkInfo, true, "", requester.loadListener.listener);
	}

	@Override
	public void onAdShow(SdkInfo sdkInfo) {
		// Show and click pass this source's adConfig to the factory, while close passes only the
		// flag. The third argument is null in each call. Skip, result and complete events do
		// nothing.
		requester.loadListener.adFactory.handleAdShow(sdkInfo, adConfig, null);
	}

	@Override
	public void onAdComplete(SdkInfo sdkInfo) {

	}

	@Override
	public void onAdClick(SdkInfo sdkInfo) {
		requester.loadListener.adFactory.handleAdClick(sdkInfo, adConfig, null);
	}

	@Override
	public void onAdClose(SdkInfo sdkInfo, boolean flag) {
		requester.loadListener.adFactory.handleAdClose(sdkInfo, flag, null);
	}
}

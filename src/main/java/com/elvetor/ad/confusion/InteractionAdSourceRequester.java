/*
 * Loads one interstitial source on behalf of an AggregateRequest. For each config it looks up the
 * network SDK by source id, builds a per-source SdkInfo and request, and reports the request. It
 * then either answers from the local ad cache or asks the SDK to load with an
 * InteractionAdSourceCallback. The requestCount array is shared with InteractionAdLoadListener, so
 * its first slot counts source requests across all layers and attempts of one aggregate run.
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

class InteractionAdSourceRequester implements AdSourceRequester {
	final InteractionAdLoadListener loadListener;
	final int[] requestCount;
	final int useCommonCache;

	InteractionAdSourceRequester(InteractionAdLoadListener loadListener, int[] requestCount, int useCommonCache) {
		this.loadListener = loadListener;
		this.requestCount = requestCount;
		this.useCommonCache = useCommonCache;
	}

	@Override
	public void requestSource(AdConfigBean adConfig, int layer, int attempt, AdSourceCallback callback) {
		if (adConfig == null) {
			return;
		}
		String thirdPartyPlaceId = adConfig.getAdPlaceId();
		// The counter is incremented before the SDK lookup, so a config whose SDK is missing still
		// counts toward the number later stored through setRequestTimes. A null adConfig returns
		// before counting.
		requestCount[0]++;
		XLog.d("AdFactory", "[" + loadListener.requestKey + "]loadInteractionAd 第" + layer + "层，第" + attempt + "次请求，" +
				"总请求次数" + requestCount[0] + ", 自有广告位 = " + loadListener.sdkInfo.getUuAdId() +
				", 三方广告位 = " + thirdPartyPlaceId + "，开始请求广告源：" + adConfig.getAdSourceName());
		int sourceId = adConfig.getAdSourceId();
		AdNetworkSdk networkSdk = loadListener.adFactory.getAdNetworkSdk(sourceId);
		// When no SDK is found for the source id, nothing is reported and the callback is not
		// invoked.
		if (networkSdk != null) {
			RequestAdInfo requestAdInfo = loadListener.requestAdInfo.clone();
			SdkInfo sdkInfo = loadListener.sdkInfo.clone();
			sdkInfo.setSdkVersion(networkSdk.getSdkVersion());
			sdkInfo.setSource(networkSdk.getSource());
			sdkInfo.setAdPlaceId(thirdPartyPlaceId);
			sdkInfo.setRequestTimes(requestCount[0]);
			sdkInfo.setPriority(adConfig.getPriority());
			// The request is reported before the cache lookup, so a cache hit is also reported as
			// a request.
			loadListener.adFactory.reportRequest(sdkInfo, adConfig, loadListener.listener);
			YyAd cacheAd = AdCacheUtils.getAdCache(thirdPartyPlaceId, false);
			if (cacheAd != null) {    //当前有缓存
				SdkInfo cacheSdkInfo = cacheAd.getSdkInfo();
				if (cacheSdkInfo != null) {
					// The cached ad's own SdkInfo, when it has one, replaces the SdkInfo built
					// above. This request's place, notice type, dialog action, position and custom
					// data are then written onto it.
					sdkInfo = cacheSdkInfo;
				}
				if (loadListener.requestAdInfo != null) {
					sdkInfo.setRequestPlace(loadListener.requestAdInfo.getRequestPlace());
					sdkInfo.setNoticeType(loadListener.requestAdInfo.getNoticeType());
					sdkInfo.setDialogAction(loadListener.requestAdInfo.getDialogAction());
					sdkInfo.setUuAdId(loadListener.requestAdInfo.getPosition());
					sdkInfo.setCustomData(loadListener.requestAdInfo.getCustomData());
				}
				sdkInfo.setYyCached(true);	//当前使用本地缓存
				XLog.d("AdFactory", "[" + loadListener.requestKey + "]loadInteractionAd 第" + layer
						+ "层，第" + attempt + "次请求, 自有广告位 = " + loadListener.sdkInfo.getUuAdId() +
						", 三方广告位 = " + thirdPartyPlaceId + ", 请求成功，使用本地缓存");
				if (callback != null) {
					AggregateResult result = new AggregateResult(adConfig, cacheAd, sdkInfo);
					callback.onSuccess(adConfig, result);
				}
				// A cache hit completes this source without calling the network SDK.
				loadListener.adFactory.notifyResult(sdkInfo, true, "", loadListener.listener);
				return;
			}
			// Shared-cache flags apply only to the first source request. Example: with
			// useCommonCache 2, request 1 sets useShareCache. If a second source request follows,
			// requestCount[0] is 2 and both flags are set false. On request 1, any value other
			// than 2 or 3 leaves the flags as the clone had them.
			if (requestCount[0] == 1) {
				if (useCommonCache == 2) {
					requestAdInfo.setUseShareCache(true);
				} else if (useCommonCache == 3) {
					requestAdInfo.setOnlyUseShareCache(true);
				}
			} else {
				requestAdInfo.setUseShareCache(false);
				requestAdInfo.setOnlyUseShareCache(false);
			}
			requestAdInfo.setSdkInfo(sdkInfo);
			InteractionAdSourceCallback sourceCallback = new InteractionAdSourceCallback(this,
							layer, attempt, thirdPartyPlaceId, callback, adConfig);
			try {
				if (loadListener.loadMode == 5) {	//加载模式为5时使用新插屏接口
					networkSdk.loadNewInteractionAd(requestAdInfo, sourceCallback);
				} else {
					networkSdk.loadInteractionAd(requestAdInfo, sourceCallback);
				}
			} catch (Throwable e) {
				XLog.e("AdFactory", "[" + loadListener.requestKey + "]loadInteractionAd 第" + layer + "层，" +
						"第" + attempt + "次请求, 自有广告位 = " + loadListener.sdkInfo.getUuAdId() +
						", 三方广告位 = " + thirdPartyPlaceId + ", 请求失败：" + e.getMessage());
				if (callback != null) {
					callback.onFailure(adConfig, e.getMessage());
				}
			}
		}
	}
}

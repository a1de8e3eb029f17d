/*
 * Loads one reward-video source for an AggregateRequest, like the interstitial requester but
 * without shared-cache flags or load modes. Each call counts itself in the shared requestCount,
 * looks up the SDK by source id, prepares a per-source SdkInfo and reports the request. It then
 * serves a locally cached ad for the same third-party place id when one exists, or calls
 * loadRewardVideoAd with a RewardVideoSourceCallback.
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

class RewardVideoAdSourceRequester implements AdSourceRequester {
	final RewardVideoAdLoadListener loadListener;
	/**
	 * Shared with the reward-video load listener. Slot 0 holds the number of source requests
	 * started so far in this aggregate run.
	 */
	final int[] requestCount;

	RewardVideoAdSourceRequester(RewardVideoAdLoadListener loadListener, int[] requestCount) {
		this.loadListener = loadListener;
		this.requestCount = requestCount;
	}

	@Override
	public void requestSource(AdConfigBean adConfig, int layer, int attempt, AdSourceCallback callback) {
		if (adConfig == null) {
			return;
		}
		String thirdPartyPlaceId = adConfig.getAdPlaceId();
		requestCount[0]++;
		XLog.e("AdFactory", "[" + loadListener.requestKey + "]loadRewardVideoAd 第" + layer + "层，第" + attempt + "次请求，" +
				"总请求次数" + requestCount[0] + ", 自有广告位 = " + loadListener.sdkInfo.getUuAdId() +
				", 三方广告位 = " + thirdPartyPlaceId + "，开始请求广告源：" + adConfig.getAdSourceName());
		AdNetworkSdk networkSdk = loadListener.adFactory.getAdNetworkSdk(adConfig.getAdSourceId());
		if (networkSdk != null) {
			RequestAdInfo requestAdInfo = loadListener.requestAdInfo.clone();
			SdkInfo sdkInfo = loadListener.sdkInfo.clone();
			sdkInfo.setSdkVersion(networkSdk.getSdkVersion());
			sdkInfo.setSource(networkSdk.getSource());
			sdkInfo.setAdPlaceId(thirdPartyPlaceId);
			// Example: a first source followed by a fallback source gives request times 1 and 2.
			sdkInfo.setRequestTimes(requestCount[0]);
			sdkInfo.setPriority(adConfig.getPriority());
			loadListener.adFactory.reportRequest(sdkInfo, adConfig, loadListener.listener);
			// The SdkInfo is attached before the cache check, so the request carries it on the
			// network path below. A cache hit reports with the cached ad's SdkInfo instead.
			requestAdInfo.setSdkInfo(sdkInfo);
			YyAd cacheAd = AdCacheUtils.getAdCache(thirdPartyPlaceId, false);
			if (cacheAd != null) {    //当前有缓存
				SdkInfo cacheSdkInfo = cacheAd.getSdkInfo();
				if (cacheSdkInfo != null) {
					// The cached ad's SdkInfo, when present, replaces the one built above and then
					// has the current request's fields written onto it.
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
						+ "层，第" + attempt + "次请求, 自有广告位 = " + sdkInfo.getUuAdId() +
						", 三方广告位 = " + thirdPartyPlaceId + ", 请求成功，使用本地缓存");
				if (callback != null) {
					AggregateResult result = new AggregateResult(adConfig, cacheAd, sdkInfo);
					callback.onSuccess(adConfig, result);
				}
				loadListener.adFactory.notifyResult(sdkInfo, true, "", loadListener.listener);
				// Returning here keeps the network SDK from being asked once the cache has
				// supplied an ad.
				return;
			}
			RewardVideoSourceCallback sourceCallback = new RewardVideoSourceCallback(this,
					layer, attempt, thirdPartyPlaceId, callback, adConfig);
			try {
				networkSdk.loadRewardVideoAd(requestAdInfo, sourceCallback);
			} catch (Throwable e) {
				XLog.e("AdFactory", "[" + loadListener.requestKey + "]loadRewardVideoAd 第" + layer + "层，" +
						"第" + attempt + "次请求, 自有广告位 = " + loadListener.sdkInfo.getUuAdId() +
						", 三方广告位 = " + thirdPartyPlaceId + ", 请求失败：" + e.getMessage());
				if (callback != null) {
					callback.onFailure(adConfig, e.getMessage());
				}
			}
		}
	}
}

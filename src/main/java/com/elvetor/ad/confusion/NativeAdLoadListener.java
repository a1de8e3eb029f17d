/*
 * Starts native ad loading once the config list arrives, delivering results to a
 * MultiAdLoadListener. When an AdConfigListBean is present, an AggregateRequest runs over the
 * configs with a NativeSourceRequester, which shares a fresh counter array, and a
 * NativeAggregateCallback for the final result. Unlike the interstitial path, it reads no
 * shared-cache setting or load mode and builds no CacheYyAd. Without the bean, the factory's
 * requestNativeAds runs from index 0.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.MultiAdLoadListener;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.mediation.AggregateRequest;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class NativeAdLoadListener implements IAdSource {
	final AdFactory adFactory;
	final SdkInfo sdkInfo;
	final MultiAdLoadListener listener;
	final long requestKey;
	final RequestAdInfo requestAdInfo;

	NativeAdLoadListener(AdFactory adFactory, SdkInfo sdkInfo, MultiAdLoadListener listener, long requestKey, RequestAdInfo requestAdInfo) {
		this.adFactory = adFactory;
		this.sdkInfo = sdkInfo;
		this.listener = listener;
		this.requestKey = requestKey;
		this.requestAdInfo = requestAdInfo;
	}

	@Override
	public void fail(int code, long duration, String message, String errorMsg) {
		XLog.e("AdFactory", "loadNativeAd getAdConfigList fail = " + errorMsg);
		adFactory.notifyFailed(sdkInfo, errorMsg, listener);
	}

	@Override
	public void success(List<AdConfigBean> data, AdConfigListBean adConfigListBean) {
		XLog.d("AdFactory", "loadNativeAd getAdConfigList success size = " + data.size());
		if (adConfigListBean != null) {    //有聚合配置时发起聚合请求
			adFactory.requestCounts.put(requestKey, 1);
			requestAdInfo.setSdkInfo(sdkInfo);
			long timeout = adConfigListBean.getAdPositionTimeout();
			int num = adConfigListBean.getAdPositionCacheNum();
			// Passed by reference to NativeSourceRequester, so a single count spans all its source
			// requests in this run.
			final int[] requestCount = {0};
			AggregateRequest request = new AggregateRequest(requestKey, data, num, timeout, new NativeSourceRequester(this, requestCount));
			request.execute(new NativeAggregateCallback(this));
		} else {
			adFactory.requestCounts.put(requestKey, 1);
			requestAdInfo.setSdkInfo(sdkInfo);
			adFactory.requestNativeAds(data, 0, requestAdInfo,"首次请求", listener);
			// Scheduled with a delay of 15000, and only when the factory has a timeout runnable.
			// The aggregate branch relies on the timeout passed to AggregateRequest instead.
			if (adFactory.timeoutRunnable != null) {
				adFactory.handler.postDelayed(adFactory.timeoutRunnable, 15000);
			}
		}
	}
}

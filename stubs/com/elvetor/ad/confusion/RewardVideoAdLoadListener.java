// Stand-in for the ad mediation SDK's reward-video config answer, the state its source requester reads. The
// stand-in SDK fetches no config, so either answer ends in "no fill".
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.RewardAdListener;
import com.elvetor.ad.main.IAdSource;

import java.util.List;

class RewardVideoAdLoadListener implements IAdSource {
	final AdFactory adFactory;
	final SdkInfo sdkInfo;
	final RewardAdListener listener;
	final long requestKey;
	final RequestAdInfo requestAdInfo;

	RewardVideoAdLoadListener(AdFactory adFactory, SdkInfo sdkInfo, RewardAdListener listener, long requestKey, RequestAdInfo requestAdInfo) {
		this.adFactory = adFactory;
		this.sdkInfo = sdkInfo;
		this.listener = listener;
		this.requestKey = requestKey;
		this.requestAdInfo = requestAdInfo;
	}

	@Override
	public void success(List<AdConfigBean> data, AdConfigListBean adConfigListBean) {
		adFactory.notifyFailed(sdkInfo, "no fill", listener);
	}

	@Override
	public void fail(int code, long duration, String message, String errorMsg) {
		adFactory.notifyFailed(sdkInfo, errorMsg, listener);
	}
}

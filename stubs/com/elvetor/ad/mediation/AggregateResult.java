// Stand-in for the ad mediation SDK's AggregateResult: the winning source of an aggregate run.
package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

import java.util.Collections;
import java.util.List;

public class AggregateResult {
    private final AdConfigBean adConfig;
    private final List<YyAd> ads;
    private final SdkInfo sdkInfo;

    public AggregateResult(AdConfigBean adConfig, YyAd ad, SdkInfo sdkInfo) {
        this(adConfig, ad == null ? null : Collections.singletonList(ad), sdkInfo);
    }

    public AggregateResult(AdConfigBean adConfig, List<YyAd> ads, SdkInfo sdkInfo) {
        this.adConfig = adConfig;
        this.ads = ads;
        this.sdkInfo = sdkInfo;
    }

    public AdConfigBean getAdConfig() { return adConfig; }

    public YyAd getAd() { return ads == null || ads.isEmpty() ? null : ads.get(0); }

    public List<YyAd> getAds() { return ads; }

    public SdkInfo getSdkInfo() { return sdkInfo; }
}

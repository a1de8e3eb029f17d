// Stand-in for the ad mediation SDK's AdConfigListBean: a placement's aggregate settings. Never filled, since
// the stand-in SDK fetches no config.
package com.elvetor.ad.bean;

public class AdConfigListBean {
    private long adPositionTimeout;
    private int adPositionCacheNum;
    private int useCommonCache;

    public long getAdPositionTimeout() { return adPositionTimeout; }
    public int getAdPositionCacheNum() { return adPositionCacheNum; }
    public int getUseCommonCache() { return useCommonCache; }
}

package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;

/**
 * Basic advertisement callback interface
 */
public interface BaseAdListener {
    /**
     * Ad requested callback
     *
     * @param sdkInfo SDK information
     */
    void onAdRequest(SdkInfo sdkInfo);

    /**
     * Ad prepared callback
     *
     * @param sdkInfo SDK information
     */
    void onAdPrepared(SdkInfo sdkInfo);

    /**
     * Ad result callback
     *
     * @param sdkInfo SDK information
     * @param success Result flag
     * @param msg     Result message
     */
    void onAdResult(SdkInfo sdkInfo, boolean success, String msg);

    /**
     * Ad shown callback
     *
     * @param sdkInfo SDK information
     */
    void onAdShow(SdkInfo sdkInfo);

    /**
     * Ad closed callback
     *
     * @param sdkInfo SDK information
     * @param click   Click flag
     */
    void onAdClose(SdkInfo sdkInfo, boolean click);

    /**
     * Ad clicked callback
     *
     * @param sdkInfo SDK information
     */
    void onAdClick(SdkInfo sdkInfo);

    /**
     * Ad error callback
     *
     * @param sdkInfo SDK information
     * @param error   Error message
     */
    void onAdError(SdkInfo sdkInfo, String error);
}

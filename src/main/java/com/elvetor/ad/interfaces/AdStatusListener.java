package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;

/**
 * Ad status change listener interface
 */
public interface AdStatusListener {
    /**
     * Ad requested
     *
     * @param sdkInfo SDK information
     */
    void onAdStart(SdkInfo sdkInfo);

    /**
     * Ad preparing
     *
     * @param sdkInfo SDK information
     */
    void onAdPrepare(SdkInfo sdkInfo);

    /**
     * Ad filled
     *
     * @param sdkInfo SDK information
     */
    void onAdFill(SdkInfo sdkInfo);

    /**
     * Ad failed to load
     *
     * @param sdkInfo SDK information
     * @param error   Error message
     */
    void onAdFailed(SdkInfo sdkInfo, String error);

    /**
     * Ad paused
     *
     * @param sdkInfo SDK information
     */
    void onAdPause(SdkInfo sdkInfo);

    /**
     * Ad resumed
     *
     * @param sdkInfo SDK information
     */
    void onAdResume(SdkInfo sdkInfo);

    /**
     * Ad finished
     *
     * @param sdkInfo SDK information
     * @param success Result flag
     * @param msg     Result message
     */
    void onAdFinish(SdkInfo sdkInfo, boolean success, String msg);

    /**
     * Ad dismissed
     *
     * @param sdkInfo SDK information
     */
    void onAdDismiss(SdkInfo sdkInfo);

    /**
     * Ad skipped
     *
     * @param sdkInfo SDK information
     * @param click   Click flag
     */
    void onAdSkip(SdkInfo sdkInfo, boolean click);

}

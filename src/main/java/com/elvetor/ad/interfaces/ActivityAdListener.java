package com.elvetor.ad.interfaces;

import android.app.Activity;

import com.elvetor.ad.bean.SdkInfo;

/**
 * Ad listener requiring activity context
 */
public interface ActivityAdListener extends BaseAdListener {
    /**
     * Get activity context
     *
     * @return Activity instance
     */
    Activity getActivity();

    /**
     * Ad destroyed callback
     *
     * @param sdkInfo SDK information
     */
    void onAdDestroy(SdkInfo sdkInfo);

    /**
     * Ad hidden callback
     *
     * @param sdkInfo SDK information
     */
    void onAdHide(SdkInfo sdkInfo);
}

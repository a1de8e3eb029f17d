// Stand-in for the ad mediation SDK's IAdFactory: the splash-ad side of the factory.
package com.elvetor.ad.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.interfaces.AdAvailabilityListener;

public interface IAdFactory {
    void loadSplashAd(Activity activity, RequestAdInfo adInfo, ViewGroup container, AdAvailabilityListener listener);

    void destroy();
}

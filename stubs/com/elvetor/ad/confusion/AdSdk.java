package com.elvetor.ad.confusion;

import android.content.Context;

/**
 * Stand-in for the ad mediation SDK's AdSdk: keeps the OAID it is given; has no parameters of its
 * own.
 */
public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();
    private String oaid = "";

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public static String getParam(int index) {
        return "";
    }

    public void setOaid(Context context, String oaid) {
        this.oaid = oaid;
    }
}

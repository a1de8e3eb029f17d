// Stand-in for the ad mediation SDK's AdSdk. No ad network is bundled, so the OAID it is given goes nowhere and
// it has no parameters of its own.
package com.elvetor.ad.confusion;

import android.content.Context;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public static String getParam(int index) {
        return "";
    }

    public void setOaid(Context context, String oaid) {
    }
}

// Stand-in for the ad mediation SDK's YyAdManager. No ad SDK is bundled: init keeps nothing, the config fetch
// answers "no config" and every factory answers "no fill".
package com.elvetor.ad.main;

import android.content.Context;

import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.contract.AdContract;

public class YyAdManager {
    private YyAdManager() {
    }

    public static void init(Context context, String channel, boolean disabled, Object config, String appId, Object callback) {
    }

    public static AdFactory getAdFactory(Context context) {
        return new AdFactory(context);
    }

    public static void getConfig(Context context, AdContract.View view) {
        if (view != null) {
            view.onAdFail("no config");
        }
    }
}

// Stand-in for the ad mediation SDK's config lookup. It fetches nothing and answers at once that no config is
// available.
package com.elvetor.ad.confusion;

import android.content.Context;

import com.elvetor.ad.main.IAdSource;

public class AdConfigRequester {
    private AdConfigRequester() {
    }

    public static void requestAdConfig(int id, Context context, IAdSource source) {
        if (source != null) {
            source.fail(-1, 0L, String.valueOf(id), "no config");
        }
    }
}

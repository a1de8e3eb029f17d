// Stand-in for the ad mediation SDK's AdSourceRequester: asks one ad source of an aggregate run.
package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;

public interface AdSourceRequester {
    void requestSource(AdConfigBean config, int layer, int attempt, AdSourceCallback callback);
}

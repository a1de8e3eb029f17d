package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;

/**
 * Stand-in for the ad mediation SDK's AdSourceRequester: asks one ad source of an aggregate run.
 */
public interface AdSourceRequester {
    void requestSource(AdConfigBean config, int layer, int attempt, AdSourceCallback callback);
}

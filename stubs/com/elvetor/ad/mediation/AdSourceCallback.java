// Stand-in for the ad mediation SDK's AdSourceCallback: one source's answer in an aggregate run (the SDK's
// requesters use both name pairs).
package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;

public interface AdSourceCallback {
    void onSuccess(AdConfigBean config, AggregateResult result);

    void onFailure(AdConfigBean config, String msg);

    void onSourceLoaded(AdConfigBean config, AggregateResult result);

    void onSourceFailed(AdConfigBean config, String msg);
}

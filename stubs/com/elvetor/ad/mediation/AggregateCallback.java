// Stand-in for the ad mediation SDK's AggregateCallback: the final answer of an aggregate run.
package com.elvetor.ad.mediation;

public interface AggregateCallback {
    void onSuccess(AggregateResult result);

    void onFailure(int code, String msg);
}

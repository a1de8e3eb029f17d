// Stand-in for the ad mediation SDK's AggregateRequest. No ad network is bundled, so a run asks no source and
// answers "no fill" through the callback's failure.
package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;

import java.util.List;

public class AggregateRequest {
    public AggregateRequest(long requestKey, List<AdConfigBean> configs, int cacheNum, long timeout,
                            AdSourceRequester requester) {
    }

    public void execute(AggregateCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "no fill");
        }
    }
}

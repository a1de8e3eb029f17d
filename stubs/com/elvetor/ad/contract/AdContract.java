// Stand-in for the ad mediation SDK's AdContract: the answer to the SDK's config fetch.
package com.elvetor.ad.contract;

public interface AdContract {
    interface View {
        void onAdFail(String tips);

        void onAdSuccess();
    }
}

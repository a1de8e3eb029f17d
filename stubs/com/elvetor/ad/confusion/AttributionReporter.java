// Stand-in for the ad mediation SDK's attribution hook. No attribution is sent anywhere.
package com.elvetor.ad.confusion;

public class AttributionReporter {
    private AttributionReporter() {
    }

    public static void onAttributionTypeChanged(String type, Object extra) {
    }
}

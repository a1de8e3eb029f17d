// Stand-in for the ad mediation SDK's DislikeInteractionCallback (an ad's "dislike" menu answer). No ad is ever
// shown by the stand-in SDK, so nothing calls it.
package com.elvetor.ad.main;

public interface DislikeInteractionCallback {
}

// Stand-in for the maker's UU ad module's requests. No ad is bundled and nothing goes over the network: every
// request answers "no fill" through the listener's onAdLoadFailed.
package com.zennoro.ad.utils

import com.zennoro.ad.interfaces.IUUInteractionAdListener
import com.zennoro.ad.interfaces.IUUNativeAdListener
import com.zennoro.ad.interfaces.IUUSplashAdListener

object YyhlAdRequestUtils {
    private const val NO_FILL = -1

    fun requestSplashAd(adPlaceId: Int, listener: IUUSplashAdListener?) {
        listener?.onAdLoadFailed(NO_FILL, "no fill")
    }

    fun requestNativeAd(adPlaceId: Int, listener: IUUNativeAdListener?) {
        listener?.onAdLoadFailed(NO_FILL, "no fill")
    }

    fun requestInteractionAd(adPlaceId: Int, listener: IUUInteractionAdListener?) {
        listener?.onAdLoadFailed(NO_FILL, "no fill")
    }
}

/*
 * Adapts the YYHL ad SDK to the AdNetworkSdk contract for native, interaction and splash ads. Each
 * load parses the placement id from adInfo.sdkInfo, issues the matching YyhlAdRequestUtils
 * request, and relays load, show, click, close and error callbacks to the caller's listener with
 * the same bean. Native and interaction results are wrapped in YyhlAdWrapper. Each request's
 * listener keeps its own wrapper for later events, while the factory fields remember only the most
 * recent one. Splash ads get no wrapper; their view goes straight into the given container.
 */
package com.elvetor.ad.yyhl

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.confusion.AdNetworkSdk
import com.elvetor.ad.interfaces.AdAvailabilityListener
import com.elvetor.ad.interfaces.MultiAdLoadListener
import com.elvetor.ad.interfaces.SingleAdLoadListener
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.utils.XLog
import com.zennoro.ad.interfaces.IUUInteractionAdListener
import com.zennoro.ad.interfaces.IUUNativeAdListener
import com.zennoro.ad.interfaces.IUUSplashAdListener
import com.zennoro.ad.utils.UUInteractionAd
import com.zennoro.ad.utils.UUNativeAd
import com.zennoro.ad.utils.UUSplashAd
import com.zennoro.ad.utils.YyhlAdRequestUtils

class YyhlAdFactory(context: Context) : AdNetworkSdk(context) {

    private val TAG = "YyhlAdFactory"
    /**
     * Latest native wrapper from any request; each successful native load replaces it.
     */
    private var nativeAd: YyhlAdWrapper? = null
    private var interactionAd: YyhlAdWrapper? = null

    override fun getSource(): String = "YYHL"

    override fun loadNativeAd(adInfo: RequestAdInfo, adLoadListener: MultiAdLoadListener?) {
        val bean = adInfo.sdkInfo
        // A non-numeric id such as "abc" throws and becomes 0, so the check below reports it the
        // same way as a literal 0.
        val adPlaceId = try {
            bean.adPlaceId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (adPlaceId == 0) {
            adLoadListener?.onAdError(bean, "adPlaceId is empty")
            return
        }
        YyhlAdRequestUtils.requestNativeAd(adPlaceId, object : IUUNativeAdListener {
            // Stays null until this request's load succeeds, so show, click or close arriving
            // earlier reach only adLoadListener.
            private var loadedAd: YyhlAdWrapper? = null

            override fun onAdLoadSuccess(ad: UUNativeAd?) {
                XLog.d(TAG, "loadExpressAd onAdLoadSuccess, adPlaceId = $adPlaceId")
                if (ad != null) {
                    // The field holds only the latest wrapper. Show, click and close events reach
                    // the wrapper created for this request.
                    loadedAd = YyhlAdWrapper(adPlaceId.toString(), ad)
                    nativeAd = loadedAd
                    adLoadListener?.onAdsLoaded(bean, arrayListOf<YyAd>(nativeAd!!))
                    // With a listener, a success ends the call here. Without one, the error call
                    // below is skipped anyway, so "ad is null" is reported only when the SDK
                    // delivered no ad.
                    if (adLoadListener != null) return
                }
                adLoadListener?.onAdError(bean, "ad is null")
            }

            override fun onAdShow() {
                XLog.d(TAG, "loadExpressAd onAdShow, adPlaceId = $adPlaceId")
                adLoadListener?.onAdShow(bean)
                // The caller's listener hears each event before the wrapper does.
                loadedAd?.setAdShow(bean)
            }

            override fun onAdClick() {
                XLog.d(TAG, "loadExpressAd onAdClick, adPlaceId = $adPlaceId")
                adLoadListener?.onAdClick(bean)
                loadedAd?.setAdClick(bean)
            }

            override fun onAdLoadFailed(errCode: Int, errMsg: String?) {
                XLog.d(
                    TAG,
                    "loadExpressAd onAdLoadFailed, adPlaceId = $adPlaceId, errCode = $errCode, errMsg = $errMsg"
                )
                adLoadListener?.onAdError(bean, errMsg)
            }

            override fun onAdClose(reason: Boolean) {
                XLog.d(TAG, "loadExpressAd onAdClose")
                // The close flag is passed unchanged to both the listener and the wrapper.
                adLoadListener?.onAdClose(bean, reason)
                loadedAd?.setAdClose(bean, reason)
            }
        })
    }

    /**
     * Same flow as loadNativeAd, but a single ad is delivered through onAdLoaded and remembered in
     * interactionAd.
     */
    override fun loadInteractionAd(adInfo: RequestAdInfo, adLoadListener: SingleAdLoadListener?) {
        val bean = adInfo.sdkInfo
        val adPlaceId = try {
            bean.adPlaceId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (adPlaceId == 0) {
            adLoadListener?.onAdError(bean, "adPlaceId is empty")
            return
        }
        YyhlAdRequestUtils.requestInteractionAd(adPlaceId, object : IUUInteractionAdListener {
            private var loadedAd: YyhlAdWrapper? = null

            override fun onAdLoadSuccess(ad: UUInteractionAd?) {
                XLog.d(TAG, "loadInteractionAd onAdLoadSuccess, adPlaceId = $adPlaceId")
                if (ad != null) {
                    // As with native ads, later show, click and close events go to the wrapper
                    // created for this request.
                    loadedAd = YyhlAdWrapper(adPlaceId.toString(), ad)
                    // Overwritten by every successful interaction load, including those started
                    // through loadNewInteractionAd.
                    interactionAd = loadedAd
                    adLoadListener?.onAdLoaded(bean, interactionAd)
                    if (adLoadListener != null) return
                }
                adLoadListener?.onAdError(bean, "ad is null")
            }

            override fun onAdShow() {
                XLog.d(TAG, "loadInteractionAd onAdShow, adPlaceId = $adPlaceId")
                adLoadListener?.onAdShow(bean)
                loadedAd?.setAdShow(bean)
            }

            override fun onAdClick() {
                XLog.d(TAG, "loadInteractionAd onAdClick, adPlaceId = $adPlaceId")
                adLoadListener?.onAdClick(bean)
                loadedAd?.setAdClick(bean)
            }

            override fun onAdLoadFailed(errCode: Int, errMsg: String?) {
                XLog.d(
                    TAG,
                    "loadInteractionAd onAdLoadFailed, adPlaceId = $adPlaceId, errCode = $errCode, errMsg = $errMsg"
                )
                adLoadListener?.onAdError(bean, errMsg)
            }

            override fun onAdClose(reason: Boolean) {
                XLog.d(TAG, "loadInteractionAd onAdClose, adPlaceId = $adPlaceId")
                adLoadListener?.onAdClose(bean, reason)
                loadedAd?.setAdClose(bean, reason)
            }
        })
    }

    override fun loadNewInteractionAd(adInfo: RequestAdInfo, adLoadListener: SingleAdLoadListener?) {
        // Issues the same request as loadInteractionAd, with the same listener.
        loadInteractionAd(adInfo, adLoadListener)
    }

    override fun loadSplashAd(
        activity: Activity?,
        adInfo: RequestAdInfo,
        container: ViewGroup?,
        adAvailabilityListener: AdAvailabilityListener?
    ) {
        // Parses and rejects the id as the other loads do, but reports to an
        // AdAvailabilityListener and creates no wrapper.
        val bean = adInfo.sdkInfo
        val adPlaceId = try {
            bean.adPlaceId.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (adPlaceId == 0) {
            adAvailabilityListener?.onAdError(bean, "adPlaceId is empty")
            return
        }
        YyhlAdRequestUtils.requestSplashAd(adPlaceId, object : IUUSplashAdListener {
            override fun onAdLoadSuccess(ad: UUSplashAd?) {
                XLog.d(TAG, "loadSplashAd onAdLoadSuccess, adPlaceId = $adPlaceId")
                // A null ad reports nothing, neither a load nor an error.
                if (ad != null) {
                    adAvailabilityListener?.apply {
                        // The listener receives null in place of an ad object; the view itself
                        // goes into container below.
                        onAdLoaded(bean, null)
                        // Because apply is inline, these returns leave onAdLoadSuccess entirely.
                        // When the listener says the ad is unavailable, or there is no container,
                        // the splash view is never built or added.
                        if (!isAdAvailable(bean)) return
                        if (container == null) return
                        // Clears earlier children so the splash view is the container's only
                        // child.
                        container.removeAllViews()
                        try {
                            // An exception from building or adding the view is dropped, leaving
                            // the container empty with no error reported.
                            container.addView(ad.getSplashView(mContext))
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onAdShow() {
                XLog.d(TAG, "loadSplashAd onAdShow, adPlaceId = $adPlaceId")
                adAvailabilityListener?.onAdShow(bean)
            }

            override fun onAdClick() {
                XLog.d(TAG, "loadSplashAd onAdClick, adPlaceId = $adPlaceId")
                adAvailabilityListener?.onAdClick(bean)
            }

            override fun onAdLoadFailed(errCode: Int, errMsg: String?) {
                XLog.d(
                    TAG,
                    "loadSplashAd onAdLoadFailed, adPlaceId = $adPlaceId, errCode = $errCode, errMsg = $errMsg"
                )
                adAvailabilityListener?.onAdError(bean, errMsg)
            }

            // mode is forwarded as the close flag without change.
            override fun onAdClose(mode: Boolean) {
                XLog.d(TAG, "loadSplashAd onAdClose, adPlaceId = $adPlaceId")
                adAvailabilityListener?.onAdClose(bean, mode)
            }
        })
    }

}

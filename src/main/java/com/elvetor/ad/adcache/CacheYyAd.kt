/*
 * A YyAd that stands in for another YyAd and forwards almost every call to it. The target is the
 * ad that AdCacheUtils.loadBestAdCache returns for cacheId if one has been loaded, and otherwise
 * the ad given to setFallbackAd. Loading is lazy: only getCachedAd fetches from the cache, and
 * only getView and show call it, so until one of those runs every forwarded call goes to the
 * fallback. Getters return an empty string, 0, false or null when neither ad exists. getView and
 * show use only the cached ad, never the fallback, and show works once per instance.
 */
package com.elvetor.ad.adcache

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.main.DislikeInteractionCallback
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.main.YyMediaView
import com.elvetor.ad.utils.XLog

class CacheYyAd() : YyAd() {

    private val TAG = "CacheYyAd"

    /**
     * Holds the loaded ad. Once it is non-null it is never reloaded or cleared, and it takes
     * priority over fallbackAd.
     */
    private var cachedAd: YyAd? = null //adCacheUtils 返回的YyAd
    /**
     * Stays 0 until setCacheId is called; a value of 0 or below stops getCachedAd from querying
     * the cache.
     */
    private var cacheId: Int = 0

    private var fallbackAd: YyAd? = null //cachedAd 为null时使用的YyAd
    /**
     * Set on the first show call, so every later call returns false.
     */
    private var shown: Boolean = false

    /**
     * 从adCacheUtils中获取最优的YyAd
     */
    fun getCachedAd(): YyAd? {
        // A null result from the cache leaves cachedAd null, so the next call queries again. With
        // cacheId 5 and nothing cached, each call repeats the lookup until an ad comes back.
        if (cachedAd == null && cacheId > 0) {
            cachedAd = AdCacheUtils.loadBestAdCache(cacheId)
            if (cachedAd != null) {
                // Takes over the loaded ad's sdkInfo, replacing any value copied earlier from the
                // fallback.
                sdkInfo = cachedAd!!.sdkInfo
            }
        }
        return cachedAd
    }

    override fun addCallback(callback: YyAd.Callback?) {
        getRealAd()?.addCallback(callback)
    }

    /**
     * 当adCacheUtils返回的YyAd存在时，直接返回adCacheUtils返回的YyAd
     * 否则，返回fallbackAd
     */
    fun getRealAd(): YyAd? {
        // Does not load from the cache itself. The cached ad is only used here after getCachedAd
        // has stored it.
        if (cachedAd != null) {
            return cachedAd
        }

        if (fallbackAd == null) {
            XLog.d(TAG, "getYyAd2 yyAd is null")
        }
        return fallbackAd
    }

    override fun bindDislike(activity: Activity?, callback: DislikeInteractionCallback?) {
        getRealAd()?.bindDislike(activity, callback)
    }

    override fun bindMediaView(mediaView: YyMediaView?) {
        getRealAd()?.bindMediaView(mediaView)
    }

    /**
     * 设置 fallbackAd
     */
    fun setFallbackAd(fallbackAd: YyAd?) {
        this.fallbackAd = fallbackAd
        // A null fallback leaves the existing sdkInfo as it is.
        this.fallbackAd?.let {
            sdkInfo = it.sdkInfo
        }
    }

    /**
     * 设置 cacheId
     */
    fun setCacheId(cacheId: Int) {
        this.cacheId = cacheId
    }

    override fun exposure(unifiedAd: View?) {
        getRealAd()?.exposure(unifiedAd)
    }

    override fun getActionType(): String {
        // Like the getters below, yields a neutral default ("" for strings, 0 for numbers) when no
        // ad is available.
        return getRealAd()?.getActionType() ?: ""
    }

    override fun getAdEcpm(): Int {
        return getRealAd()?.getAdEcpm() ?: 0
    }

    override fun getAdPlaceId(): String {
        return getRealAd()?.getAdPlaceId() ?: ""
    }

    override fun getAdType(): Int {
        return getRealAd()?.getAdType() ?: 0
    }

    override fun getBrandName(): String {
        return getRealAd()?.getBrandName() ?: ""
    }

    override fun getButtonText(): String {
        return getRealAd()?.getButtonText() ?: ""
    }

    override fun getDescription(): String {
        return getRealAd()?.getDescription() ?: ""
    }

    override fun getIconUrl(): String {
        return getRealAd()?.getIconUrl() ?: ""
    }

    override fun getImgUrl1(): String {
        return getRealAd()?.getImgUrl1() ?: ""
    }

    override fun getImgUrl2(): String {
        return getRealAd()?.getImgUrl2() ?: ""
    }

    override fun getImgUrl3(): String {
        return getRealAd()?.getImgUrl3() ?: ""
    }

    override fun getLogo(): Bitmap? {
        return getRealAd()?.getLogo()
    }

    override fun getLogoUrl(): String {
        return getRealAd()?.getLogoUrl() ?: ""
    }

    override fun getModel(): Int {
        return getRealAd()?.getModel() ?: 0
    }

    override fun getRequestSuccessTime(): Long {
        return getRealAd()?.getRequestSuccessTime() ?: 0L
    }

    override fun getSdkInfo(): SdkInfo? {
        return getRealAd()?.getSdkInfo()
    }

    override fun getSdkVersion(): String {
        return getRealAd()?.getSdkVersion() ?: ""
    }

    override fun getSource(): Int {
        return getRealAd()?.getSource() ?: 0
    }

    override fun getSourceName(): String {
        return getRealAd()?.getSourceName() ?: ""
    }

    override fun getTitle(): String {
        return getRealAd()?.getTitle() ?: ""
    }

    override fun getView(): View? {
        // Unlike the forwarded calls, this can trigger the cache load, and it returns null instead
        // of asking the fallback.
        val cachedAd = getCachedAd()
        return if (cachedAd != null) {
            XLog.d(TAG, "getView adPlaceId = ${cachedAd.getAdPlaceId()}, requestId = ${cachedAd.sdkInfo?.getRequestId()}, isYyCached = ${cachedAd.sdkInfo?.isYyCached()}")
            // Passes this wrapper's real-ad listener to the cached ad before its view is built.
            cachedAd.setRealAdListener(getRealAdListener())
            cachedAd.getView()
        } else null
    }

    override fun isNativeExpress(): Boolean {
        return getRealAd()?.isNativeExpress() ?: false
    }

    override fun onAdClicked(containerView: ViewGroup?, vararg view: View?) {
        getRealAd()?.onAdClicked(containerView, *view)
    }

    override fun release() {
        getRealAd()?.release()
    }

    override fun sendLossNotification(winBid: Int, reason: Int, adnId: String?) {
        getRealAd()?.sendLossNotification(winBid, reason, adnId)
    }

    override fun sendWinNotification(winBid: Int) {
        getRealAd()?.sendWinNotification(winBid)
    }

    override fun setAdClick(sdkInfo: SdkInfo?) {
        getRealAd()?.setAdClick(sdkInfo)
    }

    override fun setAdClose(sdkInfo: SdkInfo?, autoClosed: Boolean) {
        getRealAd()?.setAdClose(sdkInfo, autoClosed)
    }

    override fun setAdPlaceId(adPlaceId: String?) {
        getRealAd()?.setAdPlaceId(adPlaceId)
    }

    override fun setAdShow(sdkInfo: SdkInfo?) {
        // Returning the Unit result is the same as a plain forwarding call.
        return getRealAd()?.setAdShow(sdkInfo) ?: Unit
    }

    override fun setAdShowFailed(sdkInfo: SdkInfo?, errorMsg: String?) {
        getRealAd()?.setAdShowFailed(sdkInfo, errorMsg)
    }

    override fun setAdType(type: Int) {
        getRealAd()?.setAdType(type)
    }

    override fun setNativeExpress(nativeExpress: Boolean) {
        getRealAd()?.setNativeExpress(nativeExpress)
    }

    override fun setRequestSuccessTime(time: Long) {
        getRealAd()?.setRequestSuccessTime(time)
    }

    override fun setRewardVerify(sdkInfo: SdkInfo?) {
        getRealAd()?.setRewardVerify(sdkInfo)
    }

    override fun setSdkInfo(sdkInfo: SdkInfo?) {
        getRealAd()?.setSdkInfo(sdkInfo)
    }

    override fun show(activity: Activity?): Boolean {
        // shown is set before the lookup. If the first call finds no cached ad, it returns false
        // and later calls still return false.
        if (!shown) {
            shown = true
            val cachedAd = getCachedAd()
            XLog.d(TAG, "show realYyAd = $cachedAd, activity = $activity")
            return if (cachedAd != null) {
                XLog.d(TAG, "show adPlaceId = ${cachedAd.getAdPlaceId()}, requestId = ${cachedAd.sdkInfo?.getRequestId()}, isYyCached = ${cachedAd.sdkInfo?.isYyCached()}")
                cachedAd.setRealAdListener(getRealAdListener())
                cachedAd.show(activity)
            } else false
        }
        return false
    }

    override fun isValid(): Boolean {
        // Reports valid whether or not any ad is present.
        return true
    }
}

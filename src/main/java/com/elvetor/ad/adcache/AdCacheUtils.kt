/*
 * Keeps loaded ads in memory, grouped by string key, and hands back the highest-eCPM ad younger
 * than thirty minutes. saveAdCache stamps and appends ads, and getAdCache prunes expired entries
 * and sorts the list before answering. loadBestAdCache compares the best cached ad across the
 * placements returned by the ad config request. Reads and writes of the map go through one lock.
 */
package com.elvetor.ad.adcache

import com.elvetor.ad.confusion.AdConfigRequester
import com.elvetor.ad.bean.AdConfigBean
import com.elvetor.ad.bean.AdConfigListBean
import com.elvetor.ad.main.IAdSource
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.utils.XLog
import kotlin.math.abs

object AdCacheUtils {

    /**
     * Held by getAdCache and saveAdCache for their whole bodies, so pruning, sorting and appending
     * never interleave.
     */
    private val lock = Any()
    private val cache = HashMap<String, MutableList<YyAd>>()

    @JvmStatic
    fun getAdCache(key: String, isRemove: Boolean = false): YyAd? {
        synchronized(lock) {
            try {
                if (key.isNotEmpty()) {
                    val ads = cache[key]
                    if (ads.isNullOrEmpty()) return null
                    XLog.e("YyAdCacheUtils", "getAdCache key: $key, size: ${ads.size}")
                    val iterator = ads.iterator()
                    while (iterator.hasNext()) {
                        val ad = iterator.next()
                        if (isAdExpired(ad)) iterator.remove()
                    }
                    if (ads.isEmpty()) return null
                    if (ads.size > 1) ads.sortWith { o1, o2 ->
                        o2.adEcpm.compareTo(o1.adEcpm)
                    }
                    return if (isRemove) ads.removeAt(0) else ads[0]
                }
            } catch (e: Exception) {
                XLog.e("YyAdCacheUtils", "getAdCache key:$key, Exception: $e")
            }
            return null
        }
    }

    @JvmStatic
    fun loadBestAdCache(id: Int): YyAd? {
        var result: YyAd? = null
        AdConfigRequester.requestAdConfig(id, null, object : IAdSource {
            override fun success(beans: List<AdConfigBean?>?, listBean: AdConfigListBean?) {
                var adKey = ""
                var adBestEcpm = -1
                try {
                    if (beans != null) for (bean in beans) {
                        val key = bean?.adPlaceId ?: ""
                        val cache = getAdCache(key)
                        if (cache != null && cache.adEcpm > adBestEcpm) {
                            adKey = key
                            adBestEcpm = cache.adEcpm
                        }
                    }
                    result = getAdCache(adKey, true)
                } catch (e: Exception) {
                }
            }

            override fun fail(code: Int, ad_scenes: Long, msg: String?, detail: String?) {}
        })
        return result
    }

    @JvmStatic
    fun saveAdCache(key: String, ad: YyAd) {
        synchronized(lock) {
            try {
                ad.cacheTime = System.currentTimeMillis()
                val ads = cache[key] ?: mutableListOf()
                ads.add(ad)
                cache[key] = ads
                XLog.e(
                    "YyAdCacheUtils",
                    "saveAdCache key: $key, requestId: ${ad.sdkInfo?.requestId}, ecpm: ${ad.adEcpm}"
                )
            } catch (e: Exception) {
                XLog.e(
                    "YyAdCacheUtils",
                    "saveAdCache key:$key, requestId: ${ad.sdkInfo?.requestId}, Exception: $e"
                )
            }
        }
    }

    /**
     * A null ad counts as fresh. Because of abs, a cacheTime in the future also expires once it is
     * more than 1,800,000 ms away.
     */
    fun isAdExpired(ad: YyAd?): Boolean {
        if (ad == null) return false
        // 30分钟
        return abs(System.currentTimeMillis() - ad.cacheTime) > 30 * 60 * 1000L
    }

}

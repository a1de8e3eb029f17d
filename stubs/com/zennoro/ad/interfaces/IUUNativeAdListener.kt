// Stand-in for the maker's UU ad module: what a native-ad request hears.
package com.zennoro.ad.interfaces

import com.zennoro.ad.utils.UUNativeAd

interface IUUNativeAdListener {
    fun onAdLoadSuccess(ad: UUNativeAd?)
    fun onAdShow()
    fun onAdClick()
    fun onAdLoadFailed(errCode: Int, errMsg: String?)
    fun onAdClose(reason: Boolean)
}

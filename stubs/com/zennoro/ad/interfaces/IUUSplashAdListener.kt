// Stand-in for the maker's UU ad module: what a splash-ad request hears.
package com.zennoro.ad.interfaces

import com.zennoro.ad.utils.UUSplashAd

interface IUUSplashAdListener {
    fun onAdLoadSuccess(ad: UUSplashAd?)
    fun onAdShow()
    fun onAdClick()
    fun onAdLoadFailed(errCode: Int, errMsg: String?)
    fun onAdClose(mode: Boolean)
}

// Stand-in for the maker's UU ad module: what an interaction-ad request hears.
package com.zennoro.ad.interfaces

import com.zennoro.ad.utils.UUInteractionAd

interface IUUInteractionAdListener {
    fun onAdLoadSuccess(ad: UUInteractionAd?)
    fun onAdShow()
    fun onAdClick()
    fun onAdLoadFailed(errCode: Int, errMsg: String?)
    fun onAdClose(reason: Boolean)
}

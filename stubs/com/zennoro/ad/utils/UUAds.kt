// Stand-in for the maker's UU ad module: its three ad types. The stand-in never loads an ad, so none of them is
// made at run time.
package com.zennoro.ad.utils

import android.content.Context
import android.view.View

class UUSplashAd {
    fun getSplashView(context: Context?): View? = null
}

class UUNativeAd

class UUInteractionAd

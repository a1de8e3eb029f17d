// Stand-in for the ad mediation SDK's wrapper of a UU (YYHL) ad: a YyAd under the given place id. The stand-in
// UU module never loads an ad, so none is ever made at run time.
package com.elvetor.ad.yyhl

import com.elvetor.ad.main.YyAd

class YyhlAdWrapper(placeId: String, ad: Any) : YyAd() {
    init {
        adPlaceId = placeId
    }
}

package amva.vltn.hcgtlttx.data

import androidx.annotation.DrawableRes

/**
 * 首页Banner
 */
data class HomneBannerItem(
    val title: String,
    @DrawableRes val imageRes: Int,
    val action: BannerAction = BannerAction.CUSTOM,
    val customData: Any? = null
)

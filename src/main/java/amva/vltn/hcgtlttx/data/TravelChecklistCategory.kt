package amva.vltn.hcgtlttx.data

import androidx.annotation.DrawableRes

/**
 * 行李清单分类：标识、名称、图标和默认物品
 */
data class TravelChecklistCategory(
    val key: String,
    val displayName: String,
    @DrawableRes val iconRes: Int,
    val items: List<String>
)

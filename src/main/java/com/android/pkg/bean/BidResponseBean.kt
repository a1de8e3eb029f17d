package com.android.pkg.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 投标结果
 */
@Keep
data class BidResponseBean(
    /**
     * 投标id
     */
    var id: String? = "",
    var code: Int = 0
) : Serializable

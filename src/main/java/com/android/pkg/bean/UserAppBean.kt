package com.android.pkg.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户设备中app数据
 */
@Keep
data class UserAppBean(
    /**
     * app名称
     */
    var appName: String? = "",
    var pkg: String? = "",
    var installTime: Long = 0,
    var updateTime: Long = 0
) : Serializable

package com.yy.common.safe.bean

import android.graphics.drawable.Drawable

/**
 * An installed app: name, package, version, install/update times, apk path and (optionally) icon.
 */
class YYAppInfoBean {
    var appName: String = ""
    var packageName: String = ""
    var versionName: String? = ""
    var versionCode: Long = 0L
    var installTime: Long = 0L
    var lastUpdateTime: Long = 0L
    var sourceDir: String? = null
    var icon: Drawable? = null
}

// Stand-in for the maker's safe-mode SDK bean: one installed app as AppInstallUtil lists it.
package com.yy.common.safe.bean

import android.graphics.drawable.Drawable

class YYAppInfoBean {
    var appName: String = ""
    var packageName: String = ""
    var versionName: String? = ""
    var versionCode: Long = 0
    var installTime: Long = 0
    var lastUpdateTime: Long = 0
    var sourceDir: String? = null
    var icon: Drawable? = null
}

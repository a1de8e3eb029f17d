// Stand-in for the maker's package-install broadcast SDK (it reports app installs for ad attribution). Nothing
// is registered and nothing is reported.
package com.android.pkg.utils

import android.content.Context

object PBroadcastUtils {
    fun init(context: Context) {
    }

    fun registerInstallReceiver(context: Context) {
    }

    fun unregisterInstallReceiver(context: Context) {
    }
}

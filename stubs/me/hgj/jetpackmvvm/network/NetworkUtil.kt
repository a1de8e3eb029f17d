// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): network availability check.
package me.hgj.jetpackmvvm.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Gives true only when an active network reports that it is connected.
 */
object NetworkUtil {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): tells the base pages when the network comes up or
// goes down (ConnectivityManager's default-network callback).
package me.hgj.jetpackmvvm.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.network.NetworkUtil

/**
 * Posts a NetState only when availability flips. A lost network triggers a re-check of the active
 * one, so handing over to another network posts nothing.
 */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    private var watching = false
    private var available = true

    /** Starts watching the default network, once. */
    @Synchronized
    fun watch(context: Context) {
        if (watching) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        watching = true
        available = NetworkUtil.isNetworkAvailable(context)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = changed(true)
            override fun onLost(network: Network) = changed(NetworkUtil.isNetworkAvailable(context))
        })
    }

    private fun changed(isAvailable: Boolean) {
        if (isAvailable == available) return
        available = isAvailable
        mNetworkStateCallback.postValue(NetState(isAvailable))
    }

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}

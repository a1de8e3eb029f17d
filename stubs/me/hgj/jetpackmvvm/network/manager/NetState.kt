// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the network state handed to onNetworkStateChanged.
package me.hgj.jetpackmvvm.network.manager

class NetState(var isSuccess: Boolean = true)

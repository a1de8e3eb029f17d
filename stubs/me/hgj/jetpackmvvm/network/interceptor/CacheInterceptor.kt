// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): answers from OkHttp's cache when offline, and marks
// responses cacheable (an hour offline, [day] days stale online).
package me.hgj.jetpackmvvm.network.interceptor

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(var day: Int = 7) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val online = NetworkUtil.isNetworkAvailable(appContext)
        var request = chain.request()
        if (!online) request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        val cacheControl = if (online) "public, max-age=0, max-stale=${60 * 60 * 24 * day}" else "public, max-age=3600"
        return chain.proceed(request).newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build()
    }
}

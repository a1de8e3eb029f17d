// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): logs requests and responses (OkHttp's logging
// interceptor) when `jetpackMvvmLog` is on.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LogInterceptor : Interceptor {

    private val logging = HttpLoggingInterceptor { Log.d("JetpackMvvm", it) }

    override fun intercept(chain: Interceptor.Chain): Response {
        logging.level = if (jetpackMvvmLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return logging.intercept(chain)
    }
}

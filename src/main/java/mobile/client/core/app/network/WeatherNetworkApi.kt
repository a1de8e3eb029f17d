/*
 * Configures a second client, WeatherNetworkApi, created once on demand, with the same cache size,
 * persistent cookie jar, timeouts and GsonProvider converter as NetworkApi. Its interceptor chain
 * differs in three ways: SignInterceptor takes a constructor argument, LoggingInterceptor runs
 * before LogInterceptor, and no CryptoInterceptor is added in any mode.
 */
package mobile.client.core.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import app.common.json.gson.GsonProvider
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class WeatherNetworkApi : BaseNetworkApi() {
    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherNetworkApi() }
    }

    /**
     * A separate jar from NetworkApi's, also backed by SharedPrefsCookiePersistor on the
     * application context.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.apply {
            //设置缓存配置 缓存最大10M
            cache(Cache(File(appContext.cacheDir, ""), 10 * 1024 * 1024))
            //设置cookie
            cookieJar(cookieJar)
            addInterceptor(HeaderInterceptor())
            addInterceptor(CacheInterceptor())
            //是否当前账号被踢
            addInterceptor(TokenOutInterceptor())
            addInterceptor(SignInterceptor(""))
            // On responses LogInterceptor runs first and then LoggingInterceptor, because OkHttp
            // unwinds interceptors in reverse order.
            addInterceptor(LoggingInterceptor())
            //打印日志
            addInterceptor(LogInterceptor())
            //设置超时
            connectTimeout (10, TimeUnit.SECONDS)
            readTimeout    ( 5,  TimeUnit.SECONDS)
            writeTimeout   ( 5,  TimeUnit.SECONDS)
        }
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        return builder.addConverterFactory(GsonConverterFactory.create(GsonProvider.gson()))
    }

}

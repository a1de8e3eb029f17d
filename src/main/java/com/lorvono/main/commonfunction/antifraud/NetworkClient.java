/*
 * Builds Retrofit instances backed by OkHttp, with a 50 MB disk cache under the app cache
 * directory, a logging interceptor and fixed timeouts, using Gson for bodies and RxJava2 call
 * adapters. getDefaultRetrofit stores its result in defaultRetrofit, so later calls reuse that
 * instance. getRetrofit returns whatever createRetrofit gives for the passed base URL. All request
 * and response logging goes through logDebug.
 */
package com.lorvono.main.commonfunction.antifraud;

import app.config.HostConfig;
import mobile.client.main.app.AppApplication;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import util.text.codec.StringDecoder;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求 Client
 */

public class NetworkClient {

    /**
     * Resolved once by HostConfig when the class is initialized.
     */
    public static final String DEFAULT_BASE_URL = HostConfig.host(StringDecoder.decode("", ""));
    private static volatile Retrofit customRetrofit;
    private static volatile Retrofit defaultRetrofit;

    @NonNull
    public static Retrofit getDefaultRetrofit() {
        // Assigning the result back means later calls pass a non-null instance and skip building.
        defaultRetrofit = createRetrofit(defaultRetrofit, DEFAULT_BASE_URL);
        return defaultRetrofit;
    }

    @NonNull
    public static Retrofit getRetrofit(String baseUrl) {
        return createRetrofit(customRetrofit, baseUrl);
    }

    @NonNull
    public static Retrofit createRetrofit(Retrofit retrofit, String baseUrl) {
        // Builds only when given null; a non-null instance is returned unchanged and baseUrl is
        // then ignored.
        if (retrofit == null) {
            synchronized (NetworkClient.class) {
                if (retrofit == null) {
                    //设置 Retrofit 缓存地址以及大小
                    File cacheFile = new File(AppApplication.instance.getApplicationContext().getCacheDir(),
                            StringDecoder.decode("", ""));
                    // 1024 * 1024 * 50 is 52,428,800 bytes of disk cache.
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

                    //日志打印拦截器
                    Interceptor logInterceptor = chain -> {
                        Request request = chain.request();
                        // The header is added to a copy, so the logged request is the original
                        // while the request that proceeds carries the header.
                        Request.Builder builder = request.newBuilder();
                        builder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                        //打印请求数据
                        logDebug(StringDecoder.decode("", "") + request.url());
                        if (request.body() != null) {
                            Buffer requestBuffer = new Buffer();
                            // The body is written into a scratch buffer so it can be logged as
                            // UTF-8 text.
                            request.body().writeTo(requestBuffer);
                            logDebug(StringDecoder.decode("", "") + requestBuffer.readUtf8());
                        }
                        // Timing covers only the proceed call; nanoseconds are converted to whole
                        // milliseconds for the log.
                        long t1 = System.nanoTime();
                        Response response = null;
                        try {
                            response = chain.proceed(builder.build());
                        } catch (Exception e) {
                            throw e;
                        }
                        long t2 = System.nanoTime();
                        logDebug(StringDecoder.decode("", "") + TimeUnit.NANOSECONDS.toMillis((t2 - t1))
                                + StringDecoder.decode("", ""));

                        // 打印返回日志
                        logDebug(StringDecoder.decode("", ""));
                        Headers headers = response.headers();
                        if (headers != null) {
                            logDebug(headers.toString());
                        }
                        BufferedSource source = response.body().source();
                        // Requesting Long.MAX_VALUE buffers the whole body, and reading from a
                        // clone leaves the original buffer intact so the caller still receives the
                        // full response.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        String responseBody = buffer.clone().readString(Charset.forName(StringDecoder.decode("", "")));
                        logDebug(StringDecoder.decode("", "") + responseBody);

                        return response;
                    };

                    // Added as an application interceptor, so it runs once per call before
                    // OkHttp's cache and network handling.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(logInterceptor);
                    //超时时间
                    builder.connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true); //错误重连
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * 根据网络状况获取缓存的策略
     */
    private static final Interceptor cacheInterceptor = chain -> {
        Request request = chain.request();
        if (!NetworkUtils.isConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "")
                    .removeHeader(StringDecoder.decode("", ""))
                    .build();
        } else {
            Response response = chain.proceed(request);
            // Falls back to an empty string when the request has no cache control.
            String cacheControl = request.cacheControl() != null ? request.cacheControl().toString() : "";
            return response.newBuilder()
                    .header(StringDecoder.decode("", ""), cacheControl)
                    .removeHeader(StringDecoder.decode("", ""))
                    .build();
        }
    };

    /**
     * Every message is logged at error level under one fixed tag.
     */
    private static void logDebug(String msg) {
        LogUtils.eTag(StringDecoder.decode("", ""), msg);
    }

}

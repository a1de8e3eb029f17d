/*
 * Lazily builds one shared Retrofit instance whose OkHttp client has a disk cache, fixed timeouts
 * and an interceptor that logs each call's URL, request body, duration, headers and full response
 * body. getRetrofit passes the base URL from BaseUrlConfig to createRetrofit, which builds the
 * instance under double-checked locking on the class. Every later call returns that same instance,
 * so a different baseUrl passed after the first call has no effect.
 */
package com.zennoro.yoyoreport.net;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.zennoro.yoyoreport.util.LogUtil;

import app.net.base.config.BaseUrlConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient2 {

    /**
     * Volatile so that a thread which sees a non-null value on the unlocked first check also sees
     * the fully built instance.
     */
    private static volatile Retrofit retrofit;

    @NonNull
    public static Retrofit getRetrofit() {
        return createRetrofit(BaseUrlConfig.INSTANCE.getBaseUrl());
    }

    @NonNull
    public static Retrofit createRetrofit(String baseUrl) {
        if (retrofit == null) {
            synchronized (RetrofitClient2.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if (retrofit == null) {
                    // 初始化okhttp缓存

                    Cache cache;
                    // The cache lives in a HttpCache folder under the app cache directory and
                    // holds up to 1024 * 1024 * 50 = 52,428,800 bytes.
                    cache = new Cache(new File(Utils.getApp().getCacheDir(), "HttpCache"), 1024 * 1024 * 50L);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cache(cache)
                            .addInterceptor(
                                    chain -> {
                                        Request request = chain.request();
                                        logDebug("url:" + request.url());
                                        if (request.body() != null) {
                                            // The body is written into a separate Buffer only for
                                            // logging, and the request itself is passed unchanged
                                            // to chain.proceed.
                                            Buffer requestBuffer = new Buffer();
                                            request.body().writeTo(requestBuffer);
                                            logDebug("request-body:" + requestBuffer.readString(StandardCharsets.UTF_8));
                                        }
                                        long t1 = System.nanoTime();
                                        Response response;
                                        try {
                                            response = chain.proceed(request);
                                        } catch (Exception e) {
                                            throw e;
                                        }
                                        long t2 = System.nanoTime();
                                        // The elapsed time covers the whole rest of the chain; for
                                        // example, 250,000,000 ns converts to 250 ms.
                                        long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
                                        logDebug("耗时:" + tookMs + "ms");
                                        logDebug("headers==========");
                                        Headers headers = response.headers();
                                        if (headers != null) {
                                            logDebug(headers.toString());
                                        }
                                        ResponseBody body = response.body();
                                        BufferedSource source = body.source();
                                        // Asking for Long.MAX_VALUE bytes makes the source read
                                        // the whole response body into its buffer.
                                        source.request(Long.MAX_VALUE);
                                        Buffer buffer = source.buffer();
                                        LogUtil.debug("请求结果", "url:" + request.url());
                                        // Reading from a clone leaves the buffered bytes in place,
                                        // so the converter that Retrofit runs later still receives
                                        // the complete body.
                                        String bodyString = buffer.clone().readString(StandardCharsets.UTF_8);
                                        LogUtil.debug("请求结果", "response:" + bodyString);

                                        return response;
                                    })
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);
                    // When DebugConfig.isDebug() is true, this interceptor is added after the
                    // logging lambda, so it runs inside it, closer to the network.
                    if (DebugConfig.isDebug()) {
                        builder.addInterceptor(new LoggingInterceptor());
                    }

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

    private static void logDebug(String msg) {
        LogUtil.debug("", msg);

    }


}

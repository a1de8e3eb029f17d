/*
 * Builds the Retrofit client for the attribution service on top of OkHttp, with a 50 MiB disk
 * cache, an interceptor that adds a header and logs each exchange, fixed timeouts, Gson parsing
 * and RxJava2 call adapters. defaultRetrofit keeps the client in a volatile static field and
 * passes it back to createRetrofit on each call, which builds a new client only when given null.
 */
package com.client.app.commonfunction.attribution;

import app.config.HostConfig;
import mobile.client.main.app.AppApplication;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;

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
 * 归因服务-网络请求
 */
public class AttributionClient {

    /**
     * Computed once when the class initializes, so every client built through defaultRetrofit
     * targets the same host.
     */
    public static final String baseUrl = HostConfig.host(StringDecoder.decode("", ""));

    /**
     * Retrofit使用单例对象
     */
    private static volatile Retrofit retrofitInstance;

    /**
     * OkHttp缓存控制: 无网络时强制走缓存, 并改写响应头
     */
    private static final Interceptor cacheControlInterceptor = chain -> {

        Request request = chain.request();
        // Read once per call and reused after the response, so request and response handling
        // follow the same branch even if connectivity changes mid-call.
        boolean isConnected = NetworkUtils.isConnected();

        if (!isConnected) { // 无网络下, 强制走缓存
            // With FORCE_CACHE, OkHttp answers only from its cache and returns a 504 response when
            // nothing is cached, instead of using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response response = chain.proceed(request);
        if (isConnected) {
            // When online, the request's cache-control directives are copied into a response
            // header as text, or an empty string when there are none, and another header is
            // removed.
            String cacheControl = request.cacheControl() != null ? request.cacheControl().toString() : "";
            return response.newBuilder()
                    .header(StringDecoder.decode("", ""), cacheControl)
                    .removeHeader(StringDecoder.decode("", ""))
                    .build();
        } else {
            // When offline, the same header gets a fixed value instead of one derived from the
            // request.
            return response.newBuilder()
                    .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "")
                    .removeHeader(StringDecoder.decode("", ""))
                    .build();
        }
    };

    @NonNull
    public static Retrofit defaultRetrofit() {
        // The first call builds and stores the client; later calls pass the stored one back and
        // receive it unchanged.
        Retrofit retrofit = createRetrofit(retrofitInstance, baseUrl);
        retrofitInstance = retrofit;
        return retrofit;
    }

    /**
     * 传入的实例为空时创建新的Retrofit实例
     */
    @NonNull
    public static Retrofit createRetrofit(Retrofit retrofit, String baseUrl) {
        // A non-null argument is returned as is, and baseUrl is then ignored.
        if (retrofit == null) {
            synchronized (AttributionClient.class) {
                if (retrofit == null) {
                    File cacheDir = new File(AppApplication.instance.getCacheDir(), StringDecoder.decode("", "")); // 缓存目录
                    // 50 * 1024 * 1024 = 52,428,800 bytes, well inside int range.
                    int cacheSize = 50 * 1024 * 1024; // 50 MiB

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder
                            .cache(new Cache(cacheDir, cacheSize)) // 设置缓存目录和大小
                            // 拦截日志
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                // The extra header goes only on newRequest; the logging below
                                // reads the original request, which has the same URL and body.
                                Request newRequest  = request.newBuilder()
                                        .addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                        .build();

                                log(StringDecoder.decode("", "") + request.url());
                                if (request.body() != null) {
                                    Buffer requestBuffer = new Buffer();
                                    // Copies the body into a buffer so it can be logged as UTF-8
                                    // text before the request is sent.
                                    request.body().writeTo(requestBuffer);
                                    log(StringDecoder.decode("", "") + requestBuffer.readUtf8());
                                }
                                // 计算请求时间
                                long startTime = System.nanoTime();
                                Response response;
                                try {
                                    response = chain.proceed(newRequest);
                                } catch (Exception e) {
                                    throw e;
                                }
                                long endTime = System.nanoTime();
                                // Truncates to whole milliseconds, for example 1,250,400,000 ns
                                // logs as 1250.
                                long breakTime = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
                                log(StringDecoder.decode("", "") + breakTime + StringDecoder.decode("", ""));
                                log(StringDecoder.decode("", ""));
                                Headers headers = response.headers();
                                if (headers != null) {
                                    log(headers.toString());
                                }

                                BufferedSource source = response.body().source();
                                // Loads the whole body into the source's buffer; reading a clone
                                // below leaves that buffer intact, so the Gson converter can still
                                // read the body afterwards.
                                source.request(Long.MAX_VALUE); // Buffer the entire body.
                                Buffer buffer = source.buffer();
                                log(StringDecoder.decode("", "") +
                                        buffer.clone().readString(Charset.forName(StringDecoder.decode("", ""))));
                                return response;
                            });
                    // 设置超时时间
                    builder.connectTimeout(30L, TimeUnit.SECONDS);
                    // Reads and writes time out after 15 seconds each, half the 30-second connect
                    // limit.
                    builder.readTimeout(15L, TimeUnit.SECONDS);
                    builder.writeTimeout(15L, TimeUnit.SECONDS);
                    builder.retryOnConnectionFailure(true); // 失败后自动重连
                    // Gson turns response bodies into beans such as AttributionSourceResp, and the
                    // RxJava2 factory lets AttributionApi methods return Observable.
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

    /************************************** 内部私有方法 *****************************************************/

    private static void log(String info) {
        // Every trace line, including request bodies and response text, is written at error level.
        LogUtils.e(info);
    }

}

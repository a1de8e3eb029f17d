// Stand-in for the event-report SDK's debug logging interceptor: logs each request's URL and the answer's code.
package com.zennoro.yoyoreport.net;

import com.zennoro.yoyoreport.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        LogUtil.debug("LoggingInterceptor", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}

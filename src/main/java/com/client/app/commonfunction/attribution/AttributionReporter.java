/*
 * Asks a remote attribution service which source the install came from, and applies the answer to
 * the ad configuration. reportAttribution gathers device details plus the package name and passes
 * them through DeviceInfoBuilder.encrypt. It sends the request on an IO thread and handles the
 * reply on the main thread. A success status updates AdConfigManager and reloads its config; a
 * second status triggers one retry after setting the server time offset. Every other outcome is
 * tracked as a failure event with its duration.
 */
package com.client.app.commonfunction.attribution;

import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder;
import client.mobile.core.utils.AdConfigManager;
import client.mobile.core.utils.StatsReporter;
import client.mobile.core.utils.RxTimers;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import util.text.codec.StringDecoder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AttributionReporter {
    private static final String TAG = StringDecoder.a("", "");

    /**
     * allowRetry caps the clock-correction retry at one round. The retry passes false, so if the
     * same status comes back again, the else-if no longer matches and the reply lands in the
     * generic failure branch.
     */
    public static void reportAttribution(Context context, boolean allowRetry) {
        long startTime = System.currentTimeMillis(); // 主请求开始计时
        // 延时 3 秒后上报耗时
        RxTimers.delay(3000L)
                .subscribe(aLong -> StatsReporter.trackDuration(StringDecoder.a("", ""), startTime));
        StatsReporter.trackEvent(StringDecoder.a("", ""));

        // The builder returns a mutable StringBuilder, so the package name is appended in place
        // before the whole text is logged and handed to DeviceInfoBuilder.encrypt.
        StringBuilder info = DeviceInfoBuilder.buildDeviceInfo(context, 1);
        info.append(StringDecoder.a("", "") + context.getPackageName());
        LogUtils.i(TAG, StringDecoder.a("", "") + info.toString());
        // subscribeOn puts the network call on the IO scheduler, while observeOn delivers both
        // replies and errors on the main thread, where AdConfigManager is changed.
        AttributionClient.defaultRetrofit()
                .create(AttributionApi.class)
                .getUserAttributionSource(
                        DeviceInfoBuilder.encrypt(info, 3),
                        StringDecoder.a("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp != null) {
                        LogUtils.i(TAG, StringDecoder.a("", "") + resp);
                        if (StringDecoder.a("", "").equals(resp.getResp_status())) {
                            AttributionSourceResp.AttributionSourceBean data = resp.getAttributionSourceBean();
                            LogUtils.i(TAG, StringDecoder.a("", "") + data);
                            // A negative source leaves the configuration untouched, yet the
                            // success event and duration are still reported. When applied, both
                            // setters run before loadLocalConfig, and refreshConfig runs last.
                            if (data != null && data.getSource() >= 0) {
                                AdConfigManager.getInstance().setAttributeSource(data.getSource());
                                AdConfigManager.getInstance().setPendingSource(data.getAreaType());
                                AdConfigManager.getInstance().loadLocalConfig(context);
                                AdConfigManager.getInstance().refreshConfig(context);
                            }
                            StatsReporter.trackEvent(StringDecoder.a("", ""));
                            StatsReporter.trackPageDuration(StringDecoder.a("", ""), StringDecoder.a("", ""), startTime, null);
                        } else if (allowRetry && StringDecoder.a("", "").equals(resp.getResp_status())) {
                            // 使用服务器时间校正后重试一次
                            if (resp.getAttributionSourceBean() != null && resp.getAttributionSourceBean().getSystemTime() > 0) {
                                // The offset is stored before the recursive call, so it is already
                                // in place when the second request is built and sent.
                                AdConfigManager.getInstance().setServerTimeOffset(resp.getAttributionSourceBean().getSystemTime());
                                reportAttribution(context, false);
                            } else {
                                // 无服务器时间可用于校正，失败上报
                                Map<String, String> failParams = new HashMap<>();
                                failParams.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
                                StatsReporter.trackEventWithParams(StringDecoder.a("", ""), failParams);
                                StatsReporter.trackPageDuration(StringDecoder.a("", ""), StringDecoder.a("", ""), startTime, StringDecoder.a("", ""));
                            }
                        } else {
                            // 失败上报
                            Map<String, String> failParams = new HashMap<>();
                            // Concatenation turns a null status into the text null instead of
                            // throwing, and the same string serves as both the event parameter and
                            // the duration label.
                            String statusValue = StringDecoder.a("", "") + resp.getResp_status();
                            failParams.put(StringDecoder.a("", ""), statusValue);
                            StatsReporter.trackEventWithParams(StringDecoder.a("", ""), failParams);
                            StatsReporter.trackPageDuration(StringDecoder.a("", ""), StringDecoder.a("", ""), startTime, statusValue);
                        }
                    } else {
                        // resp 为 null 的情况
                        Map<String, String> failParams = new HashMap<>();
                        String statusValue = resp != null ? StringDecoder.a("", "") + resp.getResp_status() : StringDecoder.a("", "");
                        failParams.put(StringDecoder.a("", ""), statusValue);
                        StatsReporter.trackEventWithParams(StringDecoder.a("", ""), failParams);
                        StatsReporter.trackPageDuration(StringDecoder.a("", ""), StringDecoder.a("", ""), startTime, statusValue);
                    }
                }, error -> {
                    // 请求出错，打印日志并上报
                    Map<String, String> failParams = new HashMap<>();
                    // getMessage() can return null, and HashMap accepts it as a value, so the
                    // failure event may carry a null parameter.
                    failParams.put(StringDecoder.a("", ""), error.getMessage());
                    StatsReporter.trackEventWithParams(StringDecoder.a("", ""), failParams);
                    LogUtils.i(TAG, StringDecoder.a("", "") + error);
                    StatsReporter.trackPageDuration(StringDecoder.a("", ""), StringDecoder.a("", ""), startTime, error.getMessage());
                });
    }
}

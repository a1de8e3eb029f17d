/*
 * Assembles a device and app information string for risk-control requests and encrypts it through
 * a native library. buildDeviceInfo starts from newInfoHeader, which stamps the server time in
 * seconds. It then appends labeled fields such as version name, SDK level, Android ID, model,
 * brand, IMEI, channel, OAID, days since first open, the cached key and several flags. encrypt
 * turns the finished builder into the string that is sent. When ConnCodes is disabled, the builder
 * comes back empty instead.
 */
package com.lorvono.main.commonfunction.antifraud;

import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.app.util.KvStore;
import amva.vltn.hcgtlttx.app.util.SdkHelper;
import client.mobile.core.utils.AdConfigManager;
import client.mobile.core.utils.ChannelUtils;
import client.mobile.core.utils.ReflectConfigUtil;
import client.mobile.core.utils.StatsReporter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.config.ConnCodes;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.yyplat.device.SourceIdProvider;

import util.text.codec.StringDecoder;

public class DeviceInfoBuilder {
    /**
     * Computed once and cached; 0 means not yet computed.
     */
    private static int cpuCount; // cpu数量


    public static int getCpuCount() {
        if (cpuCount > 0) {
            return cpuCount;
        }

        // The value comes from the app version code; codes above 100000000 are divided by 100, so
        // 123456789 becomes 1234567.
        cpuCount = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
        if (cpuCount > 100000000) {
            cpuCount /= 100;
        }

        return cpuCount;
    }

    //计算过去的天数
    public static long elapsedDays(long past) {
        if (past == 0) {
            return 0;
        }

        long current = System.currentTimeMillis();

        // The absolute difference keeps a future timestamp positive, and integer division by
        // 86400000 ms per day floors, so 36 hours gives 1; a past of 0 returns 0.
        return Math.abs(current - past) / 86400000L;
    }

    public static StringBuilder newInfoHeader() {
        return new StringBuilder().append(StringDecoder.decode("", "")).append(getCurrentSeconds());
    }


    /**
     * 构造设备信息
     */
    public static StringBuilder buildDeviceInfo(Context context) {
        // Default flag 1 is positive, so the network field is always appended on this path.
        return buildDeviceInfo(context, 1);
    }


    /**
     * 构造设备信息
     */
    public static StringBuilder buildDeviceInfo(Context context, int networkFlag) {
        if (!ConnCodes.INSTANCE.isEnabled()) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return new StringBuilder();
        }

        StringBuilder infoBuilder = newInfoHeader();
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append("");

        // Runs before getFirstOpenTime is read further down; keep that order when moving fields.
        StatsReporter.ensureFirstOpenTime();
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        //cpu核数
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(getCpuCount());
        //安卓系统版本
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append("" + Build.VERSION.SDK_INT);
        //安卓id
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(XSystemUtil.getAndroidId(context));
        //手机型号
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(Build.MODEL);
        //手机品牌
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(Build.BRAND);
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(XSystemUtil.getIMEI(context));


        //渠道信息
        infoBuilder.append(StringDecoder.decode("", "") + ChannelUtils.getChannelType());
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(ChannelUtils.getBuildNumber());
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append(ReflectConfigUtil.readReflectString(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")));
        infoBuilder.append(StringDecoder.decode("", ""));
        infoBuilder.append("" + AppApplication.instance.getOAID());

        infoBuilder.append(StringDecoder.decode("", ""));
        // elapsedDays is already non-negative, so the outer abs leaves the value unchanged.
        infoBuilder.append(Math.abs(elapsedDays(StatsReporter.getFirstOpenTime())));


        infoBuilder.append(StringDecoder.decode("", "") + RiskCache.getCachedKey());

        // 标志位信息
        infoBuilder.append(StringDecoder.decode("", "")
                + (KvStore.INSTANCE.getBoolean(StringDecoder.decode("", ""))
                ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        infoBuilder.append(StringDecoder.decode("", "")
                + (SdkHelper.INSTANCE.isFlagC() ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        infoBuilder.append(StringDecoder.decode("", "")
                + (SdkHelper.INSTANCE.isFlagD() ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));

        // From here, several fields are added only when their condition holds, so the field count
        // varies between calls.
        if (ReflectConfigUtil.isFlagOne()) {
            infoBuilder.append(StringDecoder.decode("", ""));
        }

        if (AdConfigManager.getInstance().getAttributeSource() > 0) {
            infoBuilder.append(StringDecoder.decode("", "") + AdConfigManager.getInstance().getAttributeSource());
        }
        // A flag of 0 or less omits this field entirely.
        if (networkFlag > 0) {
            infoBuilder.append(StringDecoder.decode("", "") + networkFlag);
        }
        String sourceIds = SourceIdProvider.getSourceIds();
        if (!TextUtils.isEmpty(sourceIds)) {
            infoBuilder.append(StringDecoder.decode("", ""));
            infoBuilder.append(sourceIds);
        }
        String macCount = KvStore.INSTANCE.getString(StringDecoder.decode("", ""), "");
        infoBuilder.append(StringDecoder.decode("", ""));
        // Appended even when the stored string is empty, so this label is always last.
        infoBuilder.append(macCount);
        return infoBuilder;
    }

    public static String encrypt(StringBuilder stringBuilder) {
        return encrypt(stringBuilder, 1);
    }

    public static String encrypt(StringBuilder stringBuilder, int netStatus) {
        // The app context and netStatus go to NativeLib.e, and its result is returned unchanged.
        String cryptData = NativeLib.e(AppApplication.instance.getApplicationContext(),
                stringBuilder.toString(), netStatus);
        return cryptData;
    }

    public static String getCurrentSeconds() {
        // Server time in milliseconds divided by 1000 gives whole seconds for the format.
        return String.format(StringDecoder.decode("", ""), AdConfigManager.getServerTime() / 1000);
    }
}

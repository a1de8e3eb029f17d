/*
 * Gathers analytics helpers that derive common report values: a launch-day count, days since
 * install, a device bucket from 1 to 12, and network and user type labels. Events go both to
 * a_2.INSTANCE.f and to YReporter, and trackEventWithParams renames some keys and event names for
 * YReporter only. Install and first-open times are loaded lazily from KvStore into static fields.
 * Several getters write to KvStore or to static caches as a side effect, so building report params
 * is not read-only. Page-duration reports also record per-stage page names and times in public
 * static fields.
 */
package client.mobile.core.utils;

import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.app.util.KvStore;
import amva.vltn.hcgtlttx.data.model.bean.ReportBean;

import android.content.Context;
import android.text.TextUtils;

import app.config.ConnCodes;

import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.yyplat.util.DayUtils;
import com.elvetor.yyplat.util.JsonUtils;
import com.yoyo.common.utils.YLog;
import com.yy.common.safe.XiaobaiSaveSpUtils;
import com.zennoro.yoyoreport.util.YReporter;

import util.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报集中管理
 */
public class StatsReporter {

    private static final String TAG = StringDecoder.decode("", "");
    private static final boolean loggable = ReflectConfigUtil.checkPlatformFlag();
    private static boolean init = false;

    private static boolean firstRun;
    private static long installTime; // 首次安装的时间
    private static long firstOpenTime; // 首日启动时间
    // 当前设备分组标记 0：未设置 1 - 12
    private static int deviceBucket = 0;

    // 上报过的事件id
    private static List<String> reporterEvents = new ArrayList<>();
    // 是否可以进行 新增转化指标上报 标志位
    private static boolean reportFirstDay = true;

    /**
     * recordStageTime writes each stage pair. -1 and null mean no report for that stage has
     * arrived yet. A time of 0 means the reported page was not the one isSpPage matches.
     */
    public static long stageOneTime = -1;
    public static String stageOneName = null;
    public static long stageTwoTime = -1;
    public static String stageTwoName = null;
    public static long stageThreeTime = -1;
    public static String stageThreeName = null;
    public static long stageFourTime = -1;
    public static String stageFourName = null;
    private static List<ReportBean> tempEventInfos = new ArrayList<>();
    private static Object lock = new Object();
    private static boolean isBulkReporting = false;

    public static void init(Context context) {
    }

    /**
     * Counts days with a launch, not launches. The first call ever stores the time and a count of
     * 1. The first call on a new day adds one to the stored count and stores the time again. Later
     * calls on the same day return the stored count. So launches on days 1, 1 and 3 give 1, 1, 2,
     * and a stored count of 0 is reported as 1.
     */
    public static long getLaunchCount() {
        long lastOpeTime = KvStore.INSTANCE.getLong(StringDecoder.decode("", ""), 0L);

        int count = 0;

        if (lastOpeTime == 0) {
            // 首日启动
            KvStore.INSTANCE.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
            // 还是第一次启动
            KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1);
            count = 1;
        } else if (!DayUtils.isToday(lastOpeTime)) {
            count = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), 0) + 1;

            KvStore.INSTANCE.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
            KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), count);
        } else {
            count = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
        }
        return count == 0 ? 1 : count;
    }

    /**
     * 距离安装的天数 (安装后的第N天)
     */
    public static long getDaysSinceInstall() {
        // Whole elapsed days plus one, so the install day counts as day 1: 30 hours after install
        // gives 30 / 24 = 1, plus 1 = 2. Math.abs keeps the result positive if the clock reads
        // earlier than the install time.
        return (Math.abs(System.currentTimeMillis() - getInstallTime()) / (1000 * 60 * 60 * 24)) + 1;
    }

    /**
     * 获取用户安装时间
     */
    public static long getInstallTime() {
        ensureInstallTime();
        return installTime;
    }


    /**
     * 获取当前网络信息
     */
    public static String getNetworkTypeName() {
        int type = AdTrackerHolder.getInstance().getNetworkType();
        return describeNetworkType(type);
    }

    /**
     * Codes -1 to 8 map to labels. Any other code falls through and returns its digits, so 9
     * returns "9".
     */
    public static String describeNetworkType(int type) {

        String typeName = String.valueOf(type);

        switch (type) {
            case -1:
                typeName = StringDecoder.decode("", "");
                break;
            case 0:
                typeName = StringDecoder.decode("", "");
                break;
            case 1:
                typeName = StringDecoder.decode("", "");
                break;
            case 2:
                typeName = StringDecoder.decode("", "");
                break;
            case 3:
                typeName = StringDecoder.decode("", "");
                break;
            case 4:
                typeName = StringDecoder.decode("", "");
                break;
            case 5:
                typeName = StringDecoder.decode("", "");
                break;
            case 6:
                typeName = StringDecoder.decode("", "");
                break;
            case 7:
                typeName = StringDecoder.decode("", "");
                break;
            case 8:
                typeName = StringDecoder.decode("", "");
                break;
            default:
                break;
        }

        return typeName;
    }

    /**
     * 获取首日启动时间
     */
    public static long getFirstOpenTime() {
        ensureFirstOpenTime();
        return firstOpenTime;
    }


    /**
     * 当前设备分组标记
     *
     */
    public static int getDeviceBucket() {
        // With ConnCodes disabled, the bucket is neither computed nor cached, and 0, the unset
        // value, is returned.
        if (!ConnCodes.INSTANCE.isEnabled()) {
            YLog.e(TAG, StringDecoder.decode("", ""));
            return 0;
        }
        if (deviceBucket > 0) {
            return deviceBucket;
        }

        String deviceId =
                XSystemUtil.getAndroidId(
                        AppApplication.instance
                                .getApplicationContext())
                        + StringDecoder.decode("", "");
        YLog.d(TAG, StringDecoder.decode("", "") + deviceId);

        // Hashes the Android id plus a fixed suffix into 1 to 12: a hash of -25 gives 25 % 12 = 1,
        // plus 1 = bucket 2. Since 0 means unset, the bucket is computed once and then served from
        // the field.
        deviceBucket = Math.abs(deviceId.hashCode()) % 12 + 1;
        YLog.d(TAG, StringDecoder.decode("", "") + deviceBucket);
        return deviceBucket;
    }

    /**
     * 用户类型
     */
    public static String getUserTypeName() {
        int userMode = XiaobaiSaveSpUtils.Companion.getInstance().getUserMode();

        // Modes 1, 2 and 3 have their own labels. Any other mode, including an unset one, gets the
        // fallback label.
        if (userMode == 1) {
            return StringDecoder.decode("", "");
        } else if (userMode == 2) {
            return StringDecoder.decode("", "");
        } else if (userMode == 3) {
            return StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * 确认用户的安装时间
     */
    private static void ensureInstallTime() {
        // The stored value is read only while the field is still 0. If none is stored, the current
        // time becomes the install time, is persisted, and firstRun is set. A stored 0 counts as
        // none.
        if (installTime == 0L) {
            installTime = KvStore.INSTANCE.getLong(StringDecoder.decode("", ""), 0L);
            if (installTime == 0L) {
                firstRun = true;
                installTime = System.currentTimeMillis();
                KvStore.INSTANCE.putLong(StringDecoder.decode("", ""), installTime);
            }
        }
    }

    /**
     * 确认首日启动时间
     */
    public static void ensureFirstOpenTime() {
        // Same lazy load-or-create pattern as ensureInstallTime, applied to the first-open time.
        if (firstOpenTime == 0L) {
            firstOpenTime = KvStore.INSTANCE.getLong(StringDecoder.decode("", ""), 0L);
            if (firstOpenTime == 0L) {
                firstRun = true;
                firstOpenTime = System.currentTimeMillis();
                KvStore.INSTANCE.putLong(StringDecoder.decode("", ""), firstOpenTime);
            }
        }
    }

    /**
     * 首日指标数据上报开关
     *
     */
    public static boolean shouldReportFirstDay() {
        // Acts as a one-way latch. Once the first-open day is found not to be today, the flag
        // stays false for the rest of the process and later calls skip the date check.
        if (!reportFirstDay) {
            return false;
        }
        reportFirstDay = DayUtils.isToday(getFirstOpenTime());
        return reportFirstDay;
    }


    /**
     * 去重上报
     *
     */
    public synchronized static boolean isDuplicateEvent(String event) {
        // Keeps the last 100 distinct events in insertion order, and a repeat within that window
        // returns true. When full, adding a new event drops the oldest, which can then pass again.
        // A null or empty event is never a duplicate and is not stored. The synchronized modifier
        // guards the shared list across threads.
        if (TextUtils.isEmpty(event)) {
            return false;
        }

        if (reporterEvents.contains(event)) {
            return true;
        }

        if (reporterEvents.size() >= 100) {
            reporterEvents.remove(0);
        }

        reporterEvents.add(event);

        return false;
    }

    private static boolean isSpPage(String page) {

        return StringDecoder.decode("", "").equals(page);
    }

    public static void trackEvent(String event) {
        trackEventWithParams(event, null);
    }

    public static void trackEventWithParams(String event, Map<String, String> params) {
        // 构建 JSON 参数
        JSONObject jsonParamsO = new JSONObject();
        Map<String, String> mapParams = new HashMap<>();

        // 解析参数
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && params != null) {
            // The lambda needs an effectively final copy because event is reassigned further down.
            String eventName = event;
            params.forEach((k, v) -> {
                try {


                    jsonParamsO.put(k, v);

                    // For three specific key and event pairs, the value goes into mapParams under
                    // a different key. Every other pair keeps its key. The JSON always keeps the
                    // original key.
                    if (k.equals(StringDecoder.decode("", "")) && eventName.equals(StringDecoder.decode("", ""))) {
                        mapParams.put(StringDecoder.decode("", ""), v);
                    } else if (k.equals(StringDecoder.decode("", ""))  &&  eventName.equals(StringDecoder.decode("", ""))) {

                        mapParams.put(StringDecoder.decode("", ""), v);
                    } else if (k.equals(StringDecoder.decode("", ""))  &&  eventName.equals(StringDecoder.decode("", ""))) {

                        mapParams.put(StringDecoder.decode("", ""), v);
                    } else {

                        mapParams.put(k, v);
                    }


                } catch (Exception e) {

                    // A failure on one pair is printed and skipped, and the remaining pairs are
                    // still processed.
                    e.printStackTrace();
                }
            });

            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(event, jsonParamsO);

        }

        // event must not be null here. Renaming happens after a_2.INSTANCE.f has received the
        // original name, so only YReporter sees the renamed event.
        if (event.equals(StringDecoder.decode("", ""))) {

            event = StringDecoder.decode("", "");

        } else if (event.equals(StringDecoder.decode("", ""))) {

            event = StringDecoder.decode("", "");
        }

        com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), JsonUtils.toJson(mapParams));

        YReporter.YReporterFacade.track(event, mapParams);
    }

    /**
     * 上报时长事件
     *
     * @param event    事件名
     * @param duration eg: 1000
     */
    public static void trackDuration(String event, long duration) {

        try {
            JSONObject params = new JSONObject();
            // The duration is sent twice, as a string and as a number, next to a fixed field. A
            // JSONException is rethrown unchecked.
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), duration + "");
            params.put(StringDecoder.decode("", ""), duration);

            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(event, params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static void trackPageDuration(String event, String page, long startTime, String pageCode) {
        try {
            long endTime = System.currentTimeMillis();

            // Absolute gap in milliseconds: a startTime 1500 ms ago gives 1500. Stage fields are
            // updated before the JSON is built, so they change even if building fails.
            long duration = Math.abs(endTime - startTime);

            recordStageTime(event, page, duration);

            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), page);
            params.put(StringDecoder.decode("", ""), endTime + "");
            params.put(StringDecoder.decode("", ""), endTime);
            params.put(StringDecoder.decode("", ""), duration + "");
            params.put(StringDecoder.decode("", ""), duration);

            // The page code is added only when it is neither null nor empty.
            if (!TextUtils.isEmpty(pageCode)) {
                params.put(StringDecoder.decode("", ""), pageCode);
            }

            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(event, params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static void recordStageTime(String event, String page, long duration) {

        // Only four event names update a stage, and any other event leaves all stage fields
        // untouched. The page name is always kept, but the duration only when isSpPage matches,
        // otherwise 0.
        if (event.equals(StringDecoder.decode("", ""))) {
            stageOneName = page;
            if (isSpPage(page)) {
                stageOneTime = duration;
            } else {
                stageOneTime = 0;
            }
        } else if (event.equals(StringDecoder.decode("", ""))) {
            stageTwoName = page;
            if (isSpPage(page)) {
                stageTwoTime = duration;
            } else {
                stageTwoTime = 0;
            }
        } else if (event.equals(StringDecoder.decode("", ""))) {
            stageThreeName = page;
            if (isSpPage(page)) {
                stageThreeTime = duration;
            } else {
                stageThreeTime = 0;
            }
        } else if (event.equals(StringDecoder.decode("", ""))) {
            stageFourName = page;
            if (isSpPage(page)) {
                stageFourTime = duration;
            } else {
                stageFourTime = 0;
            }
        }
    }

    /**
     * 归因类型的展示文字
     */
    public static String getTypeLabel(int type) {
        // Prefixes a fixed label to the number.
        return StringDecoder.decode("", "") + type;
    }

    /**
     * 公共上报参数（JSON）：启动次数、安装天数、设备分组、网络
     */
    public static String getReportParams() {
        // Each getter has side effects. getLaunchCount can write KvStore, getDaysSinceInstall can
        // persist the install time on first use, and getDeviceBucket caches the bucket.
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", ""), getLaunchCount());
        params.put(StringDecoder.decode("", ""), getDaysSinceInstall());
        params.put(StringDecoder.decode("", ""), getDeviceBucket());
        params.put(StringDecoder.decode("", ""), getNetworkTypeName());
        return new JSONObject(params).toString();
    }

    /**
     * 广告 SDK 回调的上报：数据原样作参数，附启动至今的耗时
     */
    public static void trackAdReport(Map<String, Object> data, long startTime) {
        // Values pass through String.valueOf, so a null value becomes "null". A null map sends
        // only the elapsed time.
        Map<String, String> params = new HashMap<>();
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Milliseconds since startTime, made absolute so a startTime in the future still gives a
        // positive count.
        params.put(StringDecoder.decode("", ""), String.valueOf(Math.abs(System.currentTimeMillis() - startTime)));
        trackEventWithParams(StringDecoder.decode("", ""), params);
    }
}

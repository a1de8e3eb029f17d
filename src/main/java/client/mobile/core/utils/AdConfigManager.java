/*
 * Keeps one shared ad and app configuration in memory and decides which ad entry may be shown at a
 * given place. The configuration is read first from the key-value store or a bundled asset, then
 * refreshed from the network. getAdConfig returns the first entry whose locations include the
 * place and that passes a daily display cap and a minimum gap between requests; both counters live
 * in MMKV, keyed by entry id, and recordAdRequest and recordAdDisplay write them. Network requests
 * go through refreshConfigIfDue and requestConfig, where a lock-guarded canRequest flag and a
 * minimum gap allow one request at a time. fetchConfig's callbacks reset that flag, store the
 * answer and retry once on failure.
 */
package client.mobile.core.utils;

import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.app.util.KvStore;
import com.client.app.commonfunction.antifraud.bean.RiskTipsBean;
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse;
import amva.vltn.hcgtlttx.data.model.bean.CommonConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.ConfigBean;
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel;

import android.content.Context;
import android.text.TextUtils;

import app.config.ConnCodes;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.elvetor.yyplat.util.JsonUtils;
import com.tencent.mmkv.MMKV;
import com.yoyo.common.utils.YLog;

import util.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigManager {

    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Guards only canRequest; every other field is read and written outside it.
     */
    private Object lock = new Object();

    /**
     * True while no config request is in flight. requestConfig clears it before fetching and both
     * fetchConfig callbacks set it again, so until a callback arrives every later request stops at
     * the first check.
     */
    private boolean canRequest = true;

    /**
     * Only while this is true does refreshConfigIfDue skip a refresh that falls inside the config
     * interval.
     */
    private boolean pendingRefresh = false;

    /**
     * Refresh interval in milliseconds, shared by all callers; zero means not loaded yet, and
     * getConfigIntervalMs then fills it from the stored minutes.
     */
    private static long configIntervalMs = 0;

    /**
     * A limit of milli-seconds of refresh interval.
     */
    public static long minRequestGapMs = 60000L;

    /**
     * Server time minus device time in milliseconds, set to zero when the two are under a minute
     * apart; getServerTime adds it.
     */
    public static long timeOffset;
    /**
     * Device time of the last successful fetch, compared with the config interval in
     * refreshConfigIfDue.
     */
    private long lastConfigTime;

    /**
     * Set when loadLocalConfig starts and never cleared, so the local copy is read at most once
     * per process, even when parsing gives no config.
     */
    private boolean loadingLocal = false;

    /**
     * Store key for the refresh interval, which is saved in minutes rather than milliseconds.
     */
    private final String intervalKey = StringDecoder.decode("", "");

    /**
     * Device time of the last request sent; the in-memory value drives the gap check, and it is
     * also written under lastRequestKey.
     */
    private long lastRequestTime;
    private final String lastRequestKey = StringDecoder.decode("", "");
    /**
     * Current config; null until it is loaded locally or fetched, and it is replaced as a whole on
     * each successful fetch.
     */
    private ConfigBean config;

    /**
     * Store key for the serialized config that loadLocalConfig reads back.
     */
    private final String configKey =
            StringDecoder.decode("", "");

    /**
     * Last value given to setPendingSource, which also persists it.
     */
    private static Integer pendingSource;
    /** In-memory copy of the stored attribute source. */
    private static Integer cachedAttributeSource;

    /** When set, remote config is not requested. */
    private boolean requestDisabled = false;

    /**
     * Resets the attribute source to zero in both stores and in the in-memory copy.
     */
    public static void initSource() {
        KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), 0);
        PrefsUtils.putPref(AppApplication.instance,
                StringDecoder.decode("", ""), 0, StringDecoder.decode("", ""));
        cachedAttributeSource = 0;
    }

    /**
     * Device time corrected by the server offset; for example device 1,000,000 ms with offset
     * 120,000 returns 1,120,000.
     */
    public static long getServerTime() {
        LogUtils.d(TAG, StringDecoder.decode("", "") + System.currentTimeMillis() +
                StringDecoder.decode("", "") + timeOffset);
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * Example: server 1,030,000 against device 1,000,000 gives 30,000, which is under 60,000 and
     * becomes zero; server 1,100,000 gives 100,000, which is kept.
     */
    public static void setServerTimeOffset(long serverTime) {
        timeOffset = serverTime - System.currentTimeMillis();
        // Offsets under a minute are ignored
        if(Math.abs(timeOffset) < 60*1000) timeOffset = 0;
    }

    /**
     * The instance is created on the first call to getInstance, and class initialization makes
     * that creation thread-safe.
     */
    private static class InstanceHolder {
        private static AdConfigManager INSTANCE = new AdConfigManager();
    }

    public static AdConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null for VIP users, when no entry matches, or when no config is loaded; in that last
     * case it starts a refresh so a later call can succeed. The returned bean is the shared object
     * inside config, stamped with this place, so it carries the place from its latest selection.
     */
    public AdConfigBean getAdConfig(int place) {
        YLog.d(TAG, StringDecoder.decode("", "") + place);
        if (PhotoVipUtils.Companion.getInstance().hasVip()) {
            return null;
        }
        // Entries are checked in list order and the first one passing all three tests wins, so
        // list order sets priority.
        if (this.config != null && this.config.getAdConfig() != null) {
            for (AdConfigBean bean : this.config.getAdConfig()) {
                YLog.d(TAG, StringDecoder.decode("", "") + bean.getAdLocation());
                if (bean.getAdLocation() != null && bean.getAdLocation().contains(place) && checkOneDayLimit(bean)
                        && checkRequestInterval(bean)) {
                    YLog.d(TAG, StringDecoder.decode("", "") + bean);
                    bean.setAdPlace(place);
                    return bean;
                }
            }
        } else {
            refreshConfig(AppApplication.instance);
            YLog.d(TAG, StringDecoder.decode("", ""));
        }
        YLog.d(TAG, StringDecoder.decode("", ""));
        return null;
    }

    /**
     * Returns false once the entry has been shown oneDayDisplay times within 24 hours of its
     * stored time; a cap of zero or less turns the check off. Example: cap 3, stored count 3, last
     * time two hours ago gives false. When the window has passed and a time was stored, the stored
     * values are rewritten and true is returned.
     */
    private boolean checkOneDayLimit(AdConfigBean bean) {
        if (bean.getOneDayDisplay() > 0) {
            long lastTime = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                    .getLong(StringDecoder.decode("", "") + bean.getId(), 0);
            long nowTime = System.currentTimeMillis();
            // Because of the absolute value, a stored time in the future, for instance after a
            // clock change, also counts as inside the window.
            if (Math.abs(nowTime - lastTime) < 24 * 60 * 60 * 1000) {
                int count = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                        .getInt(StringDecoder.decode("", "") + bean.getId(), 0);
                if (count >= bean.getOneDayDisplay()) {
                    YLog.d(TAG, StringDecoder.decode("", "") + count);
                    return false;
                }
            } else {
                if (lastTime > 0) {
                    MMKV.mmkvWithID(StringDecoder.decode("", ""))
                            .putLong(StringDecoder.decode("", "") + bean.getId(), nowTime);
                    MMKV.mmkvWithID(StringDecoder.decode("", ""))
                            .putLong(StringDecoder.decode("", "") + bean.getId(), 0);
                }
            }
        }
        return true;
    }

    /**
     * Blocks the entry until requestInterval seconds have passed since its stored time; for
     * example an interval of 30 with a last request 10,000 ms ago gives 10,000 < 30,000, so false.
     */
    private boolean checkRequestInterval(AdConfigBean bean) {
        if (bean.getRequestInterval() > 0) {
            long lastTime = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                    .getLong(StringDecoder.decode("", "") + bean.getId(), 0);
            long nowTime = System.currentTimeMillis();
            if (Math.abs(nowTime - lastTime) < bean.getRequestInterval() * 1000L) {
                YLog.d(TAG, StringDecoder.decode("", "") + bean.getRequestInterval());
                return false;
            }
        }
        return true;
    }

    public static void setPendingSource(int source) {
        pendingSource = source;
        KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), source);
    }

    /**
     * Only positive values are persisted; zero or negative values change only the in-memory copy,
     * so after a restart getAttributeSource sees the last positive stored value, or -1 if none.
     */
    public static void setAttributeSource(int source) {
        if (source > 0) {
            KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), source);
        }
        LogUtils.d(TAG, StringDecoder.decode("", "") + source);
        cachedAttributeSource = source;
    }

    /**
     * Reads the store once, with -1 when nothing is stored; after that the cached value is
     * returned until a setter changes it.
     */
    public int getAttributeSource() {
        if (cachedAttributeSource == null) {
            cachedAttributeSource = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), -1);
        }
        return cachedAttributeSource;
    }

    /**
     * Changes only the in-memory copy; nothing is persisted.
     */
    public static void setCachedAttributeSource(int cachedAttributeSource) {
        AdConfigManager.cachedAttributeSource = cachedAttributeSource;
    }

    /**
     * Sends a request unless requests are disabled, one is in flight, ConnCodes reports the
     * network switch off, or reload is true and the last request lies within minRequestGapMs. The
     * time is stamped and canRequest cleared before fetchConfig, so later callers stop early.
     * reload is also passed on as fetchConfig's retry flag.
     */
    public void requestConfig(Context cookie, boolean reload) {
        if (requestDisabled) return;
        synchronized (lock) {
            if (!canRequest) {
                LogUtils.d(TAG, StringDecoder.decode("", ""));
                return;
            }
        }
        long reqTime = System.currentTimeMillis();
        // Example: gap 60,000, last request 1,000,000, now 1,050,000 gives 50,000 ≤ 60,000, so the
        // call returns; with reload false the gap is never checked.
        if (reload && Math.abs(reqTime - lastRequestTime) <= minRequestGapMs) {
            LogUtils.d(TAG, StringDecoder.decode("", ""));
            return;
        }
        if (!ConnCodes.INSTANCE.isEnabled()) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return;
        }

        synchronized (lock) {
            canRequest = false;
        }
        lastRequestTime = reqTime;
        KvStore.INSTANCE.putLong(lastRequestKey, reqTime);

        fetchConfig(cookie, reload);
    }

    public void refreshConfig(Context context) {
        refreshConfigIfDue(context, true);
    }

    /**
     * With schedule and pendingRefresh set, returns without requesting while less than the
     * interval has passed since the last success. Otherwise it loads the local copy when nothing
     * is in memory, so getAdConfig has data while the network request runs.
     */
    public void refreshConfigIfDue(Context context, boolean schedule) {
        LogUtils.d(TAG, StringDecoder.decode("", "") + canRequest + StringDecoder.decode("", "") + pendingRefresh);
        synchronized (lock) {
            if (!canRequest) return;
        }
        long now = System.currentTimeMillis();
        if (schedule && pendingRefresh && Math.abs(now - lastConfigTime) < getConfigIntervalMs()) {
            LogUtils.d(TAG, StringDecoder.decode("", ""));
            synchronized (lock) {
                canRequest = true;
            }
            return;
        }
        if (config == null) loadLocalConfig(context);

        if (!requestDisabled) {
            requestConfig(context, true);
        }
    }

    /**
     * The stored value is in minutes; a missing or non-positive value defaults to 120 minutes,
     * which is 7,200,000 ms. Once cached, the store is not read again; setRequestInterval updates
     * both.
     */
    public long getConfigIntervalMs() {
        if (configIntervalMs > 0) {
            LogUtils.d(TAG, StringDecoder.decode("", "") + configIntervalMs);
            return configIntervalMs;
        }
        configIntervalMs = KvStore.INSTANCE.getInt(intervalKey, 0);
        if (configIntervalMs <= 0) configIntervalMs = 2*60;
        configIntervalMs *= 60 * 1000;
        LogUtils.d(TAG, StringDecoder.decode("", "") + configIntervalMs);
        return configIntervalMs;
    }

    /**
     * Returns the list held by the current config itself, or null when there is none.
     */
    public List<RiskTipsBean> getRiskTips() {
        if (config != null && config.getRiskTips() != null) {
            return config.getRiskTips();
        }
        return null;
    }

    /**
     * Reads the stored config and falls back to the bundled asset when it is empty. It parses
     * first as a wrapped API response and, if that gives no data, as a bare ConfigBean. A parse
     * error is logged and leaves config null. On success it applies the refresh interval and saves
     * the answer max cash value.
     */
    public void loadLocalConfig(Context context) {
        LogUtils.d(TAG, StringDecoder.decode("", "") + config + StringDecoder.decode("", "") + loadingLocal);
        if (config == null && !loadingLocal) {
            loadingLocal = true;
            String configStr = KvStore.INSTANCE.getString(configKey);

            if (TextUtils.isEmpty(configStr)) configStr = AssetReader.readAsset(context, StringDecoder.decode("", ""));

            LogUtils.e(TAG, StringDecoder.decode("", "") + configStr);

            if (!TextUtils.isEmpty(configStr)) {
                try {
                    ApiResponse<ConfigBean> response = JsonUtils.fromJson(configStr, new TypeToken<ApiResponse<ConfigBean>>() {
                    }.getType());
                    if (response != null) {
                        config = response.getRespData();
                    }
                    // the stored copy is the bare config that a request answer saved
                    if (config == null) config = JsonUtils.fromJson(configStr, ConfigBean.class);
                } catch (Exception e) {
                    LogUtils.e(TAG, StringDecoder.decode("", "") + e);
                }
                LogUtils.d(TAG, StringDecoder.decode("", "") + config);
                if (config != null) {
                    CommonConfigBean commonConfigBean = config.getCommonConfig();
                    if (commonConfigBean != null) {
                        setRequestInterval(commonConfigBean.getConfigureRequestInterval());
                        if (!TextUtils.isEmpty(commonConfigBean.getAnswerMaxCash())) {
                            KvStore.INSTANCE.putString(StringDecoder.decode("", ""), commonConfigBean.getAnswerMaxCash());
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the network request. When reportFailure is true it also tracks a start event and, after
     * three seconds, a duration. A null bean or a failure triggers one retry with reportFailure
     * false, and that attempt reports a failure event instead of retrying, so each call makes at
     * most two requests.
     */
    public void fetchConfig(Context cookie, boolean reportFailure) {
        LogUtils.d(TAG, StringDecoder.decode("", "") + reportFailure);
        final long startTime = System.currentTimeMillis();
        if (reportFailure) {
            StatsReporter.trackEvent(StringDecoder.decode("", ""));
            RxTimers.delay(3000L).subscribe(i -> StatsReporter.trackDuration(StringDecoder.decode("", ""), startTime));
        }
        new RequestConfigViewModel().getCommonAdConfig(new RequestConfigViewModel.CommonConfigListener() {
            @Override
            public void onSuccess(ConfigBean bean) {
                synchronized (lock) {
                    canRequest = true;
                }
                if (bean != null) {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean);
                    // The saved copy is the bare ConfigBean JSON, which is why loadLocalConfig
                    // falls back to parsing that form.
                    config = bean;
                    lastConfigTime = System.currentTimeMillis();
                    KvStore.INSTANCE.putString(StringDecoder.decode("", ""), JsonUtils.toJson(config));
                    if (config.getCommonConfig() != null) {
                        KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getPopBarrageSwitch());
                    }
                    CommonConfigBean commonConfigBean = config.getCommonConfig();
                    if (commonConfigBean != null) {
                        setRequestInterval(commonConfigBean.getConfigureRequestInterval());
                        if (!TextUtils.isEmpty(commonConfigBean.getAnswerMaxCash())) {
                            KvStore.INSTANCE.putString(StringDecoder.decode("", ""), commonConfigBean.getAnswerMaxCash());
                        }
                        // Each flag is stored as true only when the value is exactly 1; any other
                        // value stores false.
                        if (config.getCommonConfig().getNewUserCashSwitchV230606() == 1) {
                            KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);
                        } else {
                            KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                        }
                        if (config.getCommonConfig().getNewUserCashPSwitchV230606() == 1) {
                            KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);
                        } else {
                            KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                        }
                    }
                    // The success event carries the number of ad entries, with a separate fixed
                    // value when the list is null.
                    Map<String, String> extra = new HashMap<>();
                    extra.put(StringDecoder.decode("", ""), String.valueOf(true));
                    if (config.getAdConfig() == null) {
                        extra.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else {
                        extra.put(StringDecoder.decode("", ""), String.valueOf(config.getAdConfig().size()));
                    }
                    StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), extra);
                    StatsReporter.trackPageDuration(StringDecoder.decode("", ""), StringDecoder.decode("", ""), startTime, null);
                    // Only values of zero or more are applied, and setAttributeSource then
                    // persists only the positive ones.
                    int attrSource = config != null ? config.getAttributeSource() : -1;
                    if ( attrSource >= 0) {
                        setAttributeSource(attrSource);
                    }
                } else {
                    if (reportFailure) {
                        fetchConfig(cookie, false);
                    } else {
                        Map<String, String> extra = new HashMap<>();
                        extra.put(StringDecoder.decode("", ""), String.valueOf(false));
                        extra.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), extra);
                        StatsReporter.trackPageDuration(StringDecoder.decode("", ""), StringDecoder.decode("", ""), startTime, StringDecoder.decode("", ""));
                    }
                }
            }

            @Override
            public void onFailed(String err) {
                synchronized (lock) {
                    canRequest = true;
                }
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + err);
                if (reportFailure) {
                    fetchConfig(cookie, false);
                } else {
                    Map<String, String> extra = new HashMap<>();
                    extra.put(StringDecoder.decode("", ""), String.valueOf(false));
                    extra.put(StringDecoder.decode("", ""), err);
                    StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), extra);
                    StatsReporter.trackPageDuration(StringDecoder.decode("", ""), StringDecoder.decode("", ""), startTime, err);
                }
            }
        });
    }

    /**
     * Takes minutes; for example 5 caches 300,000 ms and stores 5. Zero or negative values leave
     * both unchanged.
     */
    public void setRequestInterval(int interval) {
        LogUtils.d(TAG, StringDecoder.decode("", "") + interval);
        if (interval > 0) {
            configIntervalMs = interval * 60000L;
            KvStore.INSTANCE.putInt(intervalKey, interval);
        }
    }

    /**
     * Stores the current time for the entry so that checkRequestInterval blocks it for
     * requestInterval seconds; entries without a positive interval are not recorded.
     */
    public void recordAdRequest(AdConfigBean bean) {
        if (bean != null && bean.getRequestInterval() > 0) {
            long nowTime = System.currentTimeMillis();
            MMKV.mmkvWithID(StringDecoder.decode("", "")).putLong(StringDecoder.decode("", "") + bean.getId(), nowTime);
        }
    }

    /**
     * Within 24 hours of the stored time it writes the stored count plus one; otherwise it writes
     * the current time and then zero. Entries without a positive daily cap are skipped.
     */
    public void recordAdDisplay(AdConfigBean bean) {
        if (bean != null && bean.getOneDayDisplay() > 0) {
            long lastTime = MMKV.mmkvWithID(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + bean.getId(), 0);
            long nowTime = System.currentTimeMillis();
            if (Math.abs(nowTime - lastTime) < 24 * 60 * 60 * 1000) {
                int count = MMKV.mmkvWithID(StringDecoder.decode("", "")).getInt(StringDecoder.decode("", "") + bean.getId(), 0);
                MMKV.mmkvWithID(StringDecoder.decode("", "")).putLong(StringDecoder.decode("", "") + bean.getId(), count + 1);
            } else {
                MMKV.mmkvWithID(StringDecoder.decode("", "")).putLong(StringDecoder.decode("", "") + bean.getId(), nowTime);
                MMKV.mmkvWithID(StringDecoder.decode("", "")).putLong(StringDecoder.decode("", "") + bean.getId(), 0);
            }
        }
    }
}

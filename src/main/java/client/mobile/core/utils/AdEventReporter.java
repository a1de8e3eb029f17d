/*
 * Loads banner, native, interaction and reward-video ads through the YyAdManager ad factory, keeps
 * loaded YyAd objects in a static time-limited cache, shows them on an Activity, and reports each
 * lifecycle step to several analytics sinks. Loaders stamp lastLoadTimes before requesting, cache
 * the loaded ad under its ad id (plus 10000 for forced loads), and reset the stamp to 0 on load or
 * error. The show paths take the ad from the cache or, when it is missing, force a load and read
 * it back under the offset key. Show callbacks raise KvStore counters, post server show and close
 * reports through AdReportViewModel, and may overlay a trace-text view kept in the static
 * bannerView field. All state is static, so every caller shares one cache, one set of throttle
 * stamps and one banner.
 */
package client.mobile.core.utils;

import com.lorvono.main.commonfunction.antifraud.AdRepeatClickManager;
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean;
import amva.vltn.hcgtlttx.app.util.KvStore;
import amva.vltn.hcgtlttx.ui.widget.dialog.PagLoadingDialog;
import amva.vltn.hcgtlttx.viewmodel.request.AdReportViewModel;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.interfaces.SingleAdLoadListener;
import com.elvetor.ad.interfaces.MultiAdLoadListener;
import java.util.List;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.StringUtil;
import com.yoyo.common.utils.YLog;
import util.text.codec.StringDecoder;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import com.blankj.utilcode.util.LogUtils;
import com.lorvono.main.commonfunction.antifraud.RiskManager;
import android.text.SpannableString;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetor.ad.interfaces.RewardAdListener;
import com.tjxrrj.hcgtlttx.R;
import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.app.util.SoundPlayer;
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean;
import android.widget.ImageView;
import com.elvetor.ad.utils.ActivityManager;
import core.ui.toast.CenterToast;
import java.util.concurrent.atomic.AtomicBoolean;
import amva.vltn.hcgtlttx.app.util.TextFormatUtil;
import com.elvetor.ad.utils.DensityUtil;
import com.zennoro.yoyoreport.util.YReporter;
import ext.ui.toast.ToastHelper;
import org.json.JSONObject;
import com.elvetor.yyplat.util.RequestIdUtil;
import amva.vltn.hcgtlttx.data.model.bean.AdReportResponse;
import androidx.annotation.Nullable;
import com.elvetor.yyplat.util.JsonUtils;
import com.elvetor.yyplat.util.RequestIdUtils;
import amva.vltn.hcgtlttx.app.util.LabelHolder;
import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder;
import com.lorvono.main.commonfunction.antifraud.RiskCache;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.yyplat.util.SystemChecks;
import com.yoyo.common.constant.BaseConstant;

public class AdEventReporter {


    private static final String TAG = StringDecoder.decode("", "");

    // 广告缓存
    private static Map<Integer, YyAd> adCache = new HashMap<>();

    /**
     * Time each adCache entry was stored, under the same key; cacheAd writes both maps together
     * under lock, and takeCachedAd measures the 30-minute expiry from this value and removes both
     * entries together, so the two maps stay in step.
     */
    private static Map<Integer, Long> loadStartTimes = new HashMap<>();

    // 广告请求时间记录
    private static Map<Integer, Long> lastLoadTimes = new HashMap<>();

    // 锁对象
    private static final Object lock = new Object();

    public static String reportTag = StringDecoder.decode("", "");
    /**
     * Public and mutable; the event builders other than reportAdCacheEvent and reportAdStatus add
     * its current value to the payload for places 336 and 337, so it has to be set before ads on
     * those places report.
     */
    public static String adSourceKey = StringDecoder.decode("", "");

    // 上次插屏展示回调的时间，200ms 内的重复回调不再更新
    private static long lastShowTime = 0L;

    /**
     * 判断最近60秒内是否已经请求过该广告，避免重复并发加载
     */
    private static boolean isRecentlyRequested(int adId) {
        // The load and error callbacks write a stamp of 0, which compares as far in the past, so
        // the id counts as free again. Example: stamp 0 and now 1,000,000 gives 1,000,000, not
        // under 60,000, so false; stamp 950,000 gives 50,000, so true. Math.abs also treats a
        // stamp lying in the future as recent while it is within a minute.
        if (lastLoadTimes.containsKey(adId)) {
            long lastRequestTime = lastLoadTimes.get(adId);
            long currentTime = System.currentTimeMillis();
            long interval = 60 * 1000;
            return Math.abs(currentTime - lastRequestTime) < interval;
        }
        return false;
    }

    /**
     * 获取缓存的广告
     */
    public static YyAd getCachedAd(int adId) {
        // Takes the ad out of the cache (once = true), so a second call for the same id returns
        // null until the next load. Entries older than 30 * 60 * 1000 = 1,800,000 ms, or whose ad
        // is no longer valid, are dropped and null is returned.
        return takeCachedAd(adId, true, 30 * 60 * 1000);
    }

    /**
     * 广告事件监听接口
     */
    public interface AdEventListener {
        /**
         * reportAdAction calls this after the close report, whether the server call succeeds or
         * fails, passing the report bean and whether the reward or show flag was set. Banner close
         * and hide call it with (null, false).
         */
        void onSuccess(EcpmBean ecpm, boolean success);
        void onAdClicked();
        void onError(String error);
        /**
         * In showAdInternal this receives the show report bean (an AdReportBean passed as
         * EcpmBean) at most once per show attempt: on the first show of a type 3 or 4 ad, or on
         * reward verification.
         */
        void onAdLoaded(EcpmBean ecpm);
        void onAdShown();

        // 激励视频发放奖励时回调，只有激励视频的使用方需要
        default void onRewardVerified(EcpmBean ecpmBean) {
        }
    }

    /**
     * Cleared by release(); the loading dialog for reward videos is kept in loadingDialog instead.
     */
    private static PagLoadingDialog dialog;

    private static Disposable disposable;

    /**
     * Created on first use by ensureViewModel or reportAdAction, then reused for all later show
     * and close reports.
     */
    private static AdReportViewModel adReportViewModel;

    // Activity 引用
    private static WeakReference<Activity> activityRef;

    // 当前 Banner View 引用
    private static View bannerView;

    /**
     * Stays 0 until showBanner places its first banner. It is then set to 1, and later banners get
     * the second set of margins; nothing in this class sets it back.
     */
    private static int pendingCount = 0;

    // 广告加载结果回调：失败时回调 onFailed2，只实现了 onFailed 的使用方由它转交
    public interface AdLoadCallback {
        /**
         * Loaders call this both when a new ad has been cached and when a usable cached ad already
         * exists, so callers read the ad back with getCachedAd instead of receiving it. The banner
         * loader also calls it from onAdDestroy.
         */
        void onSuccess();

        /**
         * Every loader in this class reports failure through onFailed2, so a callback that
         * overrides only onFailed, as showAd does, still receives those failures.
         */
        default void onFailed2(String reason) {
            onFailed(reason);
        }

        default void onFailed(String errorMsg) {
        }
    }

    /**
     * Bound to the main looper, so the Runnable that showBanner posts runs on the UI thread where
     * views can be added.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Detaches the current banner from any ViewGroup that holds it. Does nothing when bannerView
     * is null. Interaction close and show-ad close both call it.
     */
    public static void removeBannerView() {
        if (bannerView == null) return;
        ViewParent parent = bannerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(bannerView);
            YLog.i(TAG, StringDecoder.decode("", ""));
        }
        // Cleared even when the view had no ViewGroup parent, so the next showBanner starts from
        // nothing.
        bannerView = null;
    }

    /**
     * 按广告类型加载广告，插屏广告的上报使用 fallbackConfig 的广告位
     */
    public static void loadAdWithFallback(Context context, AdConfigBean primaryConfig,
                                          AdConfigBean fallbackConfig,
                                          boolean force,
                                          AdLoadCallback callback) {

        // A null config only logs. The callback is not invoked, so a caller waiting on it gets no
        // answer.
        if (primaryConfig == null) {
            LogUtils.d(TAG, StringDecoder.decode("", ""));
            return;
        }

        int adType = primaryConfig.getAdType();

        // Type 2 goes to loadNativeAd, types 3 and 4 to loadInteractionAd, and type 6 to
        // loadRewardVideo; any other type logs and returns without calling the callback. Unlike
        // loadAdForced, the interaction branch passes fallbackConfig: the status report and most
        // interaction events are filed under its ad place, while the request itself uses
        // primaryConfig.
        switch (adType) {
            case 2:
                // Native ads are requested at the full screen width here, and the force flag does
                // not reach loadNativeAd.
                loadNativeAd(context, primaryConfig, callback,
                        ScreenUtils.getScreenWidth());
                break;
            case 3:
            case 4:
                loadInteractionAd(context, primaryConfig, fallbackConfig, force, callback);
                break;
            case 6:
                loadRewardVideo(context, primaryConfig, force, callback);
                break;
            default:
                LogUtils.d(TAG, StringDecoder.decode("", "") + adType);
        }
    }

    /**
     * 加载广告
     */
    public static void loadAd(Context context, AdConfigBean config, AdLoadCallback callback) {
        // Same as loadAdForced with force = false, so interaction and reward ads are cached under
        // their plain ad id.
        loadAdForced(context, config, false, callback);
    }

    /**
     * 按广告类型加载广告
     */
    public static void loadAdForced(Context context, AdConfigBean config, boolean force, AdLoadCallback callback) {
        if (config == null) {
            LogUtils.d(TAG, StringDecoder.decode("", ""));
            return;
        }

        int adType = config.getAdType();
        switch (adType) {
            case 2:
                loadNativeAd(context, config, callback,
                        ScreenUtils.getScreenWidth());
                break;
            case 3:
            case 4:
                // The four-argument overload files its events under config's own place and uses
                // force only for the +10000 key offset.
                loadInteractionAd(context, config, force, callback);
                break;
            case 6:
                loadRewardVideo(context, config, force, callback);
                break;
            default:
                LogUtils.d(TAG, StringDecoder.decode("", "") + adType);
        }
    }


    /**
     * 加载banner广告
     * @param activity 传入的activity
     * @param container 传入的广告容器
     * @param config 广告配置信息
     * @param cplWidth 广告宽度
     * @param force 是否跳过重复请求检查
     * @param callback 广告加载回调
     * @param eventListener 广告事件回调
     */
    public static void loadBannerAd(Activity activity, ViewGroup container,
                                    AdConfigBean config,
                                    int cplWidth,
                                    boolean force,
                                    AdLoadCallback callback,
                                    AdEventListener eventListener) {

        // 防止重复请求
        int adIdForCheck = config.getAdId();
        LogUtils.i(TAG,  StringDecoder.decode("", "") + adIdForCheck);
        // force skips only the 60-second check. The stamp is still written below, so an unforced
        // call right after a forced one is throttled.
        if (isRecentlyRequested(adIdForCheck) && !force) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
            // A throttled request reaches the caller as a failure through onFailed2, so callers
            // that implement only onFailed still hear of it.
            if (callback != null) {
                callback.onFailed2( StringDecoder.decode("", ""));
            }
            return;
        }

        int adPlaceForCheck = config.getAdPlace();

        // 记录请求时间
        lastLoadTimes.put(adIdForCheck, System.currentTimeMillis());

        // 获取 AdFactory
        AdFactory adFactory = YyAdManager.getAdFactory(activity);
        // The listener captures adIdForCheck, so destroy and error can clear the throttle stamp
        // for this banner.
        ActivityAdListener listener = new ActivityAdListener() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onAdRequest(SdkInfo sdkInfo) {
                // 广告请求
            }

            @Override
            public void onAdResult(SdkInfo sdkInfo, boolean status, String msg) {
                // 广告拉取结果
            }

            @Override
            public void onAdPrepared(SdkInfo sdkInfo) {
                // 广告准备完毕
                LogUtils.i(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + (sdkInfo == null ? 1 : sdkInfo.getRequestTimes()));

                // reportAdEventSimple declares a checked exception. It is caught here so that a
                // reporting failure does not escape into the SDK callback.
                try {
                    reportAdEventSimple(StringDecoder.decode("", ""),
                            config.getAdPlace(),
                            sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                // 广告点击
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Every click goes through the repeat-click check before the listener and the
                // report, using the config's ad type. onAdShow has recorded the show with
                // recordClick beforehand.
                AdRepeatClickManager.getInstance().checkRepeatedClick(config.getAdType(), sdkInfo);
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
                reportAdEvent(StringDecoder.decode("", ""),
                        config.getAdPlace(),
                        StringDecoder.decode("", ""), "",
                        "",
                        sdkInfo);
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean showMsg) {
                // 广告关闭
                if (eventListener != null){
                    // Banner close and hide both tell the listener onSuccess(null, false); no
                    // report bean is built for banners.
                    eventListener.onSuccess(null, false);
                }
                // The close is reported only when the SDK supplies an SdkInfo.
                if (sdkInfo != null) {
                    reportAdEventWithSource(StringDecoder.decode("", ""),
                            config.getAdPlace(),
                            "",
                            StringDecoder.decode("", ""),
                            "",
                            "",
                            sdkInfo);
                }
            }

            @Override
            public void onAdDestroy(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                // Destroy resets the throttle stamp to 0 and reports success to the load callback,
                // so the same banner can be requested again at once.
                lastLoadTimes.put(adIdForCheck, 0L);
                if (callback != null) {
                    callback.onSuccess();
                }
                reportAdEventNoExtras(StringDecoder.decode("", ""),
                        config.getAdPlace(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), "", sdkInfo);
            }

            @Override
            public void onAdHide(SdkInfo sdkInfo) {
                if (eventListener != null){
                    eventListener.onSuccess(null, false);
                }
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                // Counts the show on AdTrackerHolder; the matching recordAdRequest is called once
                // per request before loading.
                AdTrackerHolder.getInstance().recordAdShow(config);
                LogUtils.i(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + config.getAdId());
                // 广告展示
                if (activity != null) {
                    // 记录广告展示状态
                    AdRepeatClickManager.getInstance().recordClick(config.getAdType(), sdkInfo);
                }

                if (eventListener != null){
                    eventListener.onAdShown();
                }

                reportAdEvent(StringDecoder.decode("", ""),
                        config.getAdPlace(),
                        StringDecoder.decode("", ""),
                        "", "", sdkInfo);
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String message) {
                // 广告错误
                lastLoadTimes.put(adIdForCheck, 0L);
                LogUtils.i(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + message);
                // The stamp was reset just above, before the caller is notified, so a retry from
                // inside onFailed2 passes the 60-second check.
                if (callback != null) {
                    callback.onFailed2(message);
                }
                reportAdEventNoExtras(StringDecoder.decode("", ""),
                        config.getAdPlace(),
                        StringDecoder.decode("", ""),
                        "", message, sdkInfo);
            }
        };

        // Recorded once per call that passes the throttle. The request below sets the height to
        // cplWidth * 75 / 300 in integer math, a 4:1 strip: width 1080 gives 81000 / 300 = 270,
        // and width 100 gives 25.
        AdTrackerHolder.getInstance().recordAdRequest(config);

        // 配置 RequestAdInfo
        RequestAdInfo requestAdInfo = new RequestAdInfo.Builder()
                .setPosition(adIdForCheck)
                .setRequestCode(adIdForCheck)
                .setWidth(cplWidth)
                .setHeight(cplWidth * 75/300)
                .setRequestPlace(adPlaceForCheck)
                .build();

        // 加载广告
        adFactory.loadBannerAd(container, requestAdInfo, listener);
    }

    /**
     * 加载插屏广告
     */
    private static void loadInteractionAd(Context context,
                                          AdConfigBean config,
                                          AdConfigBean action,
                                          boolean force,
                                          AdLoadCallback callback) {
        // hasCachedAd below peeks only at the plain id. An ad cached under the forced key (id +
        // 10000) does not count here, while a plain-key ad makes the method report success with no
        // request.
        int configId = config.getAdId();
        LogUtils.d(TAG, StringDecoder.decode("", "") + configId);

        // 检查是否有缓存的广告
        if (hasCachedAd(configId)) {
            LogUtils.d(TAG, StringDecoder.decode("", ""));
            if (callback != null) callback.onSuccess();
            return;
        }

        // 构建请求key
        int adKey = config.getAdId() + (force ? 10000 : 0);

        // adKey offsets forced loads by 10000, so ad id 35 becomes 10035. This keeps their cache
        // entry and stamp apart from unforced ones; showAdInternal reads id + 10000 after its
        // forced load. The status report uses the fallback place and code 5, and any exception
        // from it is dropped, so the load goes on.
        try {
            reportAdStatus(
                    StringDecoder.decode("", ""),
                    action.getAdPlace(),
                    configId,
                    5);
        } catch (Exception ignored) {

        }
        // 每次展示后只上报一次点击
        boolean isArtClick[] = new boolean[] { true };

        // 记录请求时间
        int adPlace = config.getAdPlace();
        // isArtClick starts true and is set true again on each show. The first click after a show
        // turns it false, so one click report goes out per show, and close also turns it false.
        // This overload writes the stamp but does not call isRecentlyRequested, so it does not
        // throttle itself.
        lastLoadTimes.put(adKey, System.currentTimeMillis());

        AdFactory adFactory = YyAdManager.getAdFactory(context);

        // 使用SingleAdLoadListener直接接收YyAd对象
        SingleAdLoadListener singleListener = new SingleAdLoadListener() {
            @Override
            public void onAdRequest(SdkInfo sdkInfo) {
            }

            @Override
            public void onAdResult(SdkInfo sdkInfo, boolean status, String msg) {

                // Fetch success and failure are reported with separately decoded status tags under
                // the fallback place; the SDK message is passed along in both cases.
                if (status) {               // 请求成功
                    reportAdEventDetailed(StringDecoder.decode("", ""),
                            action.getAdPlace(),
                            StringDecoder.decode("", ""),
                            "", msg, sdkInfo,
                            null);
                } else {
                    reportAdEventDetailed(StringDecoder.decode("", ""),
                            action.getAdPlace(),
                            StringDecoder.decode("", ""),
                            "", msg, sdkInfo,
                            null);
                }

            }

            @Override
            public void onAdPrepared(SdkInfo sdkInfo) {
                // 广告准备完毕
                HashMap<String, String> extraParams = new HashMap<>();
                // The prepared event carries the ad id, the place, the SDK version when present,
                // and requestTimes, which stays 1 when the SDK gives no SdkInfo.
                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(configId));

                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(adPlace));
                int requestTimes = 1; // 默认首次请求为1次
                if (sdkInfo != null) {
                    requestTimes = sdkInfo.getRequestTimes();
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        extraParams.put(StringDecoder.decode("", ""),  sdkInfo.getSdkVersion());
                    }
                }
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + requestTimes);

                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(requestTimes));

                StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), extraParams);

                try {
                     reportAdEventSimple(
                             StringDecoder.decode("", ""),
                             action.getAdPlace(),
                             sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
                // Resetting the stamp first means a retry after a successful load is not held back
                // by the 60-second window.
                lastLoadTimes.put(adKey, 0L);
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + yyAd);

                // 广告加载完成，直接缓存广告对象
                cacheAd(adKey, yyAd);

                // The ad was cached just above, before onSuccess, so a callback that calls
                // getCachedAd(adKey) right away finds it.
                if (callback != null) {
                    callback.onSuccess();
                }

                HashMap<String, String> extraParams = new HashMap<>();
                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(configId));

                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        extraParams.put(StringDecoder.decode("", ""),  sdkInfo.getSdkVersion());
                    }
                }
                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(true));
                StatsReporter.trackEventWithParams(StringDecoder.decode("", ""),  extraParams);

                // The loaded event is filed under config's own place. The result, prepared, click
                // and error events in this listener use the fallback place instead.
                reportAdEventNoExtras(StringDecoder.decode("", ""),
                         config.getAdPlace(),
                         StringDecoder.decode("", ""),
                         "", "", sdkInfo);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", ""));
                AdTrackerHolder.getInstance().recordAdShow(config);
                // 展示后恢复点击上报状态
                if (context != null) {
                    AdRepeatClickManager.getInstance().recordClick(config.getAdType(), sdkInfo);
                }
                isArtClick[0] = true;
                long current = System.currentTimeMillis();
                // A show within 200 ms of the last accepted one returns early and does not move
                // lastShowTime. Shows at 1000, 1150 and 1250 ms accept the first, drop the second
                // (150 ms), and accept the third (250 ms). lastShowTime is shared with the other
                // interaction loader.
                if (current - lastShowTime < 200L) {
                    return;
                }
                lastShowTime = current;
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", ""));
                // The repeat-click check runs on every click, but the report goes out only for the
                // first click after a show.
                AdRepeatClickManager.getInstance().checkRepeatedClick(config.getAdType(), sdkInfo);
                if (isArtClick[0]) {
                    isArtClick[0] = false;
                    reportAdEvent(StringDecoder.decode("", ""), action.getAdPlace(), "", "", "", sdkInfo);
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String message) {
                lastLoadTimes.put(adKey, 0L);
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + message);
                if (callback != null) {
                    callback.onFailed2(message);
                }
                // The failure payload adds the SDK source and the error message to the id, place
                // and version fields.
                HashMap<String, String> extraParams = new HashMap<>();
                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(configId));
                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        extraParams.put(StringDecoder.decode("", ""),  sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        extraParams.put(StringDecoder.decode("", ""),  sdkInfo.getSource());
                    }
                }
                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(false));
                extraParams.put(StringDecoder.decode("", ""),  String.valueOf(message));
                StatsReporter.trackEventWithParams(StringDecoder.decode("", ""),  extraParams);

                reportAdEventNoExtras(StringDecoder.decode("", ""),
                         action.getAdPlace(),
                         StringDecoder.decode("", ""),
                         "", message, sdkInfo);
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean show) {
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", ""));
                // Close notifies the repeat-click manager, stops click reports until the next
                // show, and removes any trace view left by showBanner.
                AdRepeatClickManager.getInstance().onAdEvent(config.getAdType(), sdkInfo);

                isArtClick[0] = false;
                removeBannerView();
            }
        };

        // Recorded before the request, once for each call that got past the cache check.
        AdTrackerHolder.getInstance().recordAdRequest(config);

        //打点标记一次广告请求
        Map<String, String> reportDatas = new HashMap<>();
        Map<String, String> customMap = new HashMap<>();
        // When the switch is on, one KvStore value goes to the SDK in the request's custom map;
        // otherwise an empty map is sent.
        if (SwitchConfig.isCustomMapEnabled()) {
            customMap.put(StringDecoder.decode("", ""), KvStore.INSTANCE.getString(StringDecoder.decode("", ""),  StringDecoder.decode("", "")));
        }
        reportDatas.put(StringDecoder.decode("", ""),  String.valueOf(configId));
        reportDatas.put(StringDecoder.decode("", ""),  String.valueOf(adPlace));
        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""),  reportDatas);

        // Of the loaders in this class, only this one sets setUseShareCache(true) on its request.
        RequestAdInfo interAdInfo = new RequestAdInfo.Builder()
                .setPosition(configId)
                .setRequestCode(configId)
                .setUseShareCache(true)
                .setCustomMap(customMap)
                .setRequestPlace(adPlace)
                .build();

        // Type 4 goes to loadNewInteractionAd; any other type goes to loadInteractionAd.
        if (config.getAdType() == 4) {
            adFactory.loadNewInteractionAd(interAdInfo, singleListener);
        } else {
            adFactory.loadInteractionAd(interAdInfo, singleListener);
        }
    }

    public interface EcpmAdListener {
        void onEcpmResult(EcpmBean ecpmBean, boolean success);

        void onStart();

        void onError(String message);

        void onEcpm(EcpmBean ecpmBean);

        void onFinish();
    }

    // Requests an interaction ad and reports each step of its lifecycle.
    private static void loadInteractionAd(Context context, AdConfigBean config,boolean gromoreBoolean, AdLoadCallback callback) {
        // Same key scheme as the five-argument overload, but every event is filed under config's
        // own place, and places 336 and 337 get extra banner and cache reporting on show.
        int adId = config.getAdId();
        LogUtils.i(TAG, StringDecoder.decode("", "") + adId);

        // Like the other overload, it peeks only at the plain id; a hit reports success without
        // sending a request.
        if (hasCachedAd(adId)) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // Offset keeps GroMore requests apart from plain ones in the load-time map
        int key = config.getAdId()+(gromoreBoolean?10000:0);

        // Status code 5 goes out under config's own place; any exception is ignored so the load
        // continues.
        try {
            reportAdStatus(StringDecoder.decode("", ""), config.getAdPlace(), adId, 5);
        } catch(Exception e){}

        // allowed gates click reports: each show sets it true, and the first click and the close
        // set it false.
        final boolean[] allowed = {true};
        final int place = config.getAdPlace();

        // The stamp is written but this overload does not check it; onAdLoaded and onAdError reset
        // it to 0.
        lastLoadTimes.put(key, System.currentTimeMillis());

        AdFactory adFactory = YyAdManager.getAdFactory(context);
        SingleAdLoadListener listener = new SingleAdLoadListener() {
            @Override
            public void onAdPrepared(SdkInfo sdkInfo) {
                // batchNum is 1 when the SDK passes no SdkInfo.
                int batchNum = sdkInfo != null ? sdkInfo.getRequestTimes() : 1;
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + batchNum);

                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(place));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    params.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                }
                params.put(StringDecoder.decode("", ""), String.valueOf(batchNum));
                StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), params);

                // Places 336 and 337 take their own branch with a separately decoded status tag;
                // the same split appears in the loaded, error, click and close handlers.
                if (place == 336 || place == 337) {
                    try {
                        reportAdEventSimple(StringDecoder.decode("", ""), config.getAdPlace(), sdkInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        reportAdEventSimple(StringDecoder.decode("", ""), config.getAdPlace(), sdkInfo);
                    } catch (Exception e){ e.printStackTrace();}
                }
            }

            @Override
            public void onAdResult(SdkInfo sdkInfo, boolean isOK, String code) {
                if (isOK) {
                    reportAdEventDetailed(StringDecoder.decode("", ""), config.getAdPlace(), StringDecoder.decode("", ""), "", code,sdkInfo, null);
                } else {
                    reportAdEventDetailed(StringDecoder.decode("", ""), config.getAdPlace(), StringDecoder.decode("", ""), "", code,sdkInfo, null);
                }
            }

            @Override
            public void onAdLoaded(SdkInfo sdkInfo, YyAd result) {
                // The stamp is reset and the ad cached under key before onSuccess, so the callback
                // can read it back at once.
                lastLoadTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
                cacheAd(key, result);
                if (callback != null) {
                    callback.onSuccess();
                }

                // The success payload carries id, place, SDK version and source when present, and
                // a true flag; onAdError below builds the same map with false and the error code.
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(place));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        params.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull( sdkInfo.getSource())) {
                        params.put( StringDecoder.decode("", ""), sdkInfo.getSource());
                    }

                }
                params.put(StringDecoder.decode("", ""), String.valueOf(true));
                StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), params);

                if (place == 336 || place == 337) {
                    reportAdEventNoExtras(StringDecoder.decode("", ""), config.getAdPlace(), StringDecoder.decode("", ""), "", "",sdkInfo);
                }else {
                    reportAdEventNoExtras(StringDecoder.decode("", ""), config.getAdPlace(), StringDecoder.decode("", ""), "", "",sdkInfo);
                }

            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String code) {
                lastLoadTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + code);
                if (callback != null) {
                    callback.onFailed2(code);
                }

                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode("", ""), String.valueOf(adId));
                params.put(StringDecoder.decode("", ""), String.valueOf(place));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        params.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull( sdkInfo.getSource())) {
                        params.put( StringDecoder.decode("", ""), sdkInfo.getSource());
                    }

                }
                params.put(StringDecoder.decode("", ""), String.valueOf(false));
                params.put(StringDecoder.decode("", ""), String.valueOf(code));
                StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), params);

                if (place == 336 || place == 337) {
                    reportAdEventNoExtras(StringDecoder.decode("", ""), config.getAdPlace(), StringDecoder.decode("", ""), "", code,sdkInfo);
                }else {
                    reportAdEventNoExtras(StringDecoder.decode("", ""), config.getAdPlace(), StringDecoder.decode("", ""), "", code,sdkInfo);
                }
            }

            @Override
            public void onAdRequest(SdkInfo sdkInfo) {
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                AdTrackerHolder.getInstance().recordAdShow(config);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (context != null) {
                    AdRepeatClickManager.getInstance().recordClick(config.getAdType(), sdkInfo);
                }
                allowed[0] = true;
                // Ignore repeated show callbacks that arrive within 200 ms
                long now = System.currentTimeMillis();
                if (now - lastShowTime < 200) {
                    return;
                }
                lastShowTime = now;

                // For places 336 and 337 only, an accepted show posts the trace view one second
                // later through showBanner, styled by the SDK's gromoreSourceInt, and sends a
                // cache report. Shows dropped by the 200 ms check skip both.
                if (place == 336 || place == 337) {
                    showBanner(config, sdkInfo.getGromoreSourceInt());
                    reportAdCache(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "",sdkInfo);
                }

            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AdRepeatClickManager.getInstance().checkRepeatedClick(config.getAdType(), sdkInfo);

                // Only the first click after a show is reported
                if (allowed[0]) {
                    allowed[0] = false;

                    if (place == 336 || place == 337) {
                        reportAdEvent(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "",sdkInfo);
                    }else {
                        reportAdEvent(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "",sdkInfo);
                    }
                }

            }

            @Override
            public void onAdClose(SdkInfo sdkInfo,boolean isOnAdShow) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Close stops further click reports and removes the trace view, then reports the
                // close under the place's branch.
                AdRepeatClickManager.getInstance().onAdEvent(config.getAdType(), sdkInfo);
                allowed[0] = false;

                removeBannerView();
                if (place == 336 || place == 337) {
                    reportAdEventWithSource(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "","",sdkInfo);
                }else {
                    reportAdEventWithSource(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "","",sdkInfo);
                }
            }

        };
        // The custom map carries one KvStore value only when SwitchConfig.isExtraParamEnabled() is
        // true. The five-argument overload checks isCustomMapEnabled instead.
        Map<String, String> params = new HashMap<>();
        if (SwitchConfig.isExtraParamEnabled()) {
            params.put(StringDecoder.decode("", ""), KvStore.INSTANCE.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        }
        AdTrackerHolder.getInstance().recordAdRequest(config);
        Map<String, String> paramsTrace = new HashMap<>();
        paramsTrace.put(StringDecoder.decode("", ""), String.valueOf(adId));
        paramsTrace.put(StringDecoder.decode("", ""), String.valueOf(place));
        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), paramsTrace);
        RequestAdInfo adInfo = new RequestAdInfo.Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setCustomMap(params)
                .setRequestPlace(place)
                .build();
        if(config.getAdType()==4){
            adFactory.loadNewInteractionAd(adInfo, listener);
        }else {
            adFactory.loadInteractionAd(adInfo, listener);
        }
    }
    /**
     * Loading dialog shown while a reward video is force-loaded. showLoading replaces it, and
     * dismissLoading or its 5-second timer clears it.
     */
    private static PagLoadingDialog loadingDialog;
    private static Disposable loadingTimer;


    private static void loadRewardVideo(Context context, AdConfigBean config, boolean rewardRetry, AdLoadCallback callback) {
        // rewardRetry only changes the key. The cache check uses the plain id, while throttling
        // and caching use typeKey, which is id + 10000 when the flag is true: id 42 becomes 10042.
        final int requestCode = config.getAdId();
        LogUtils.i(TAG, StringDecoder.decode("","") + requestCode);
        if (hasCachedAd(requestCode)) {
            LogUtils.i(TAG, StringDecoder.decode("",""));
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        final int typeKey = config.getAdId() + (rewardRetry ? 10000 : 0);
        // Unlike the interaction loaders, a repeat on typeKey within 60 seconds fails at once
        // through onFailed2 and sends no SDK request.
        if (isRecentlyRequested(typeKey)) {
            LogUtils.i(TAG, StringDecoder.decode("",""));
            if (callback != null) {
                callback.onFailed2(StringDecoder.decode("",""));
            }
            return;
        }
        
        // isAdClicked lets one click report through per show: onAdShow sets it true, and the first
        // click or onAdClose clears it.
        final boolean[] isAdClicked = {true};
        int requestPlace = config.getAdPlace();
        lastLoadTimes.put(typeKey, System.currentTimeMillis());
        


        AdFactory adFactory = YyAdManager.getAdFactory(context);
        RewardAdListener adEventListener = new RewardAdListener() {
            @Override
            public void onAdResult(SdkInfo info, boolean error, String msg) {
                // The SDK's flag chooses between two separately decoded status tags; both branches
                // report the SDK message under config's place.
                if (error) {
                    reportAdEventDetailed(StringDecoder.decode("",""), config.getAdPlace(), 
                        StringDecoder.decode("",""), "", msg, info, null);
                } else {
                    reportAdEventDetailed(StringDecoder.decode("",""), config.getAdPlace(), 
                        StringDecoder.decode("",""), "", msg, info, null);
                }
            }

            @Override
            public void onAdLoaded(SdkInfo info, YyAd yyAd) {
                // The stamp is reset and the ad cached under typeKey before onSuccess, so the
                // forced show path finds it at id + 10000.
                lastLoadTimes.put(typeKey, 0L);
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("","") + yyAd);
                AdEventReporter.cacheAd(typeKey, yyAd);
                if (callback != null) {
                    callback.onSuccess();
                }
                reportAdEventNoExtras(StringDecoder.decode("",""), config.getAdPlace(), 
                    StringDecoder.decode("",""), "", "", info);
            }

            @Override
            public void onAdRequest(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("","") + (sdkInfo != null ? sdkInfo.getRequestTimes() : 0));
                // This listener reports through reportAdEventSimple at request time. The logged
                // count falls back to 0 here, where the interaction loaders use 1.
                try {
                    reportAdEventSimple(StringDecoder.decode("",""), config.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo info, String error) {
                lastLoadTimes.put(typeKey, 0L);
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("","") + error);
                if (callback != null) {
                    callback.onFailed2(error);
                }
                reportAdEventNoExtras(StringDecoder.decode("",""), config.getAdPlace(), 
                    StringDecoder.decode("",""), "", error, info);
            }

            @Override
            public void onVideoComplete(SdkInfo info) {
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                // The reward flow passes the fixed type 6 to the repeat-click manager, where the
                // other loaders pass config.getAdType().
                AdRepeatClickManager.getInstance().checkRepeatedClick(6, sdkInfo);
                if (isAdClicked[0]) {
                    isAdClicked[0] = false;
                    reportAdEvent(StringDecoder.decode("",""), config.getAdPlace(), "", "", "", sdkInfo);
                }
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean isSkip) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                AdRepeatClickManager.getInstance().onAdEvent(6, sdkInfo);
                isAdClicked[0] = false;
                // On close, a stored counter that is a multiple of 3 starts a non-forced config
                // fetch: 3, 6 or 9 fetch, and 4 does not. A missing counter reads as 0, which also
                // fetches.
                int count = KvStore.INSTANCE.getInt(StringDecoder.decode("",""), 0);
                if ((count % 3 == 0) && context != null) {
                    AdConfigManager.getInstance().fetchConfig(context, false);
                }
                reportAdEventWithSource(StringDecoder.decode("",""), config.getAdPlace(), "", "", "", "", sdkInfo);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                // 记录广告显示次数
                AdConfigManager.getInstance().recordAdDisplay(config);
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                AdRepeatClickManager.getInstance().recordClick(6, sdkInfo);

                isAdClicked[0] = true;
                // The counter is read and written back one higher, so a stored 2 becomes 3.
                int adCount = KvStore.INSTANCE.getInt(StringDecoder.decode("",""), 0);
                KvStore.INSTANCE.putInt(StringDecoder.decode("",""), adCount+1);
                reportAdCache(StringDecoder.decode("",""), config.getAdPlace(), "", "", "", sdkInfo);
            }

            @Override
            public void onRewardVerify(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
            }
        };
        
        // 记录广告请求次数
        AdConfigManager.getInstance().recordAdRequest(config);
        
        // Custom data is rebuilt on each reward load from buildReportParams plus this config's
        // type, place and id. It is set on the factory before loadRewardVideoAd so that this
        // request carries it.
        Map<String, String> customData = buildReportParams();
        customData.put(StringDecoder.decode("",""), String.valueOf(config.getAdType()));
        customData.put(StringDecoder.decode("",""), String.valueOf(config.getAdPlace()));
        customData.put(StringDecoder.decode("",""), String.valueOf(config.getAdId()));
        customData.put(StringDecoder.decode("",""), StringDecoder.decode("",""));
        adFactory.setCustomData(customData);
        adFactory.loadRewardVideoAd(new RequestAdInfo.Builder()
                .setPosition(requestCode)
                .setRequestCode(requestCode)
                .setRequestPlace(requestPlace)
                .build(), adEventListener);
    }

    /**
     * 加载指定宽度的信息流广告，成功后按广告 id 放入缓存，由调用方取出展示
     */
    public static void loadNativeAd(Context context, AdConfigBean config, AdLoadCallback callback, int width) {
        // There is no force offset here: the native ad is throttled and cached under the plain ad
        // id, which is also the key callers read back.
        final int adId = config.getAdId();
        final int adPlace = config.getAdPlace();
        if (hasCachedAd(adId)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // The 60-second throttle applies before any request and fails through onFailed2.
        if (isRecentlyRequested(adId)) {
            if (callback != null) {
                callback.onFailed2(StringDecoder.decode("", ""));
            }
            return;
        }
        lastLoadTimes.put(adId, System.currentTimeMillis());
        AdTrackerHolder.getInstance().recordAdRequest(config);
        final boolean[] firstClick = {true};
        MultiAdLoadListener listener = new MultiAdLoadListener() {
            @Override
            public void onAdsLoaded(SdkInfo sdkInfo, List<YyAd> list) {
                lastLoadTimes.put(adId, 0L);
                // Only the first ad of the list is cached. An empty or null list still resets the
                // stamp above and fails through onFailed2.
                if (list != null && !list.isEmpty()) {
                    cacheAd(adId, list.get(0));
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    callback.onFailed2(StringDecoder.decode("", ""));
                }
            }

            @Override
            public void onAdRequest(SdkInfo sdkInfo) {
                try {
                    reportAdEventSimple(StringDecoder.decode("", ""), adPlace, sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdPrepared(SdkInfo sdkInfo) {
            }

            @Override
            public void onAdResult(SdkInfo sdkInfo, boolean success, String msg) {
                reportAdEventDetailed(StringDecoder.decode("", ""), adPlace, StringDecoder.decode("", ""), "", msg, sdkInfo, null);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                // Show records the request-level show and the repeat-click state before sending
                // the cache report.
                AdTrackerHolder.getInstance().recordAdShow(config);
                AdRepeatClickManager.getInstance().recordClick(config.getAdType(), sdkInfo);
                reportAdCache(StringDecoder.decode("", ""), adPlace, "", "", "", sdkInfo);
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean click) {
                reportAdEventWithSource(StringDecoder.decode("", ""), adPlace, "", "", "", "", sdkInfo);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                AdRepeatClickManager.getInstance().checkRepeatedClick(config.getAdType(), sdkInfo);
                // firstClick is set once per listener and is not set back to true on show, so at
                // most one click is reported for each native load.
                if (firstClick[0]) {
                    firstClick[0] = false;
                    reportAdEvent(StringDecoder.decode("", ""), adPlace, "", "", "", sdkInfo);
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String error) {
                lastLoadTimes.put(adId, 0L);
                if (callback != null) {
                    callback.onFailed2(error);
                }
                reportAdEventNoExtras(StringDecoder.decode("", ""), adPlace, StringDecoder.decode("", ""), "", error, sdkInfo);
            }
        };
        YyAdManager.getAdFactory(context).loadNativeAd(new RequestAdInfo.Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setWidth(width)
                .setRequestPlace(adPlace)
                .build(), listener);
    }

    /**
     * Null ads are ignored. The ad and its store time are written together under lock; a new ad on
     * the same key replaces the old one and restarts its 30-minute life.
     */
    public static void cacheAd(int requestCode, YyAd yyAd) {
        if (yyAd != null) {
            synchronized (lock) {
                adCache.put(requestCode, yyAd);
                loadStartTimes.put(requestCode, System.currentTimeMillis());
            }
        }
    }

    public static void setActivity(Activity activity) {
        // Only a weak reference is kept, so the fallback Activity used by getActivity can be
        // collected once nothing else holds it.
        activityRef = new WeakReference<>(activity);
    }

    public static void showRewardVideoByPlace(Activity activity, int place, AdEventListener listener) {
        // Looks up the config for the place through AdConfigManager; a null config ends in onError
        // inside startRewardVideo.
        showRewardVideo(activity, AdConfigManager.getInstance().getAdConfig(place), listener);
    }

    public static void showRewardVideo(Activity activity, AdConfigBean bean, AdEventListener listener) {
        // A plain show: no reload on close, no tip text, and tip type 0, so RewardTipHelper is not
        // used.
        startRewardVideo(activity, bean, false, "", new SpannableString(""), 0, listener);
    }

    public static void startRewardVideo(Activity activity, AdConfigBean bean, boolean isDouble, String title,
            SpannableString tip, int extra, AdEventListener listener) {
        // While the ad factory is flagged restricted, a risk tip (code 7), or a fixed message if
        // that tip is empty, is toasted and the listener gets onError; nothing is loaded or shown.
        if (AdFactory.isRestricted) {
            String riskMessage = RiskManager.getInstance().getTips(7);
            ToastUtils.showShort(TextUtils.isEmpty(riskMessage)
                    ? StringDecoder.decode("", "") : riskMessage);
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (bean != null) {
            try {
                int adType = bean.getAdType();
                // Types other than 3, 4 and 6 only log, and the listener is not called.
                if (adType != 3 && adType != 4 && adType != 6) {
                    LogUtils.i(TAG, StringDecoder.decode("", ""));
                } else if (bean.getAdType() == 4 && bean.getAdPlace() != 336 && bean.getAdPlace() != 337) {
                    try {
                        AdConfigBean copy = (AdConfigBean) bean.clone();
                        prepareSupplementAd(activity, AdConfigManager.getInstance().getAdConfig(35), copy, isDouble,
                                title, tip, extra, listener);
                    } catch (Exception e) {
                        loadAndShow(activity, bean, isDouble, title, tip, extra, listener);
                    }
                } else {
                    loadAndShow(activity, bean, isDouble, title, tip, extra, listener);
                }
            } catch (Exception e) {
                // Any other exception during routing is only printed, and the listener may get no
                // callback.
                e.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            LogUtils.i(TAG, StringDecoder.decode("", ""));
        }
    }

    // 关闭激励视频前的加载弹窗，并取消它的自动关闭计时
    public static void dismissLoading() {
        // The timer is disposed first, so a pending 5-second tick cannot close a dialog opened
        // later. Errors from dismiss are swallowed.
        if (loadingTimer != null && !loadingTimer.isDisposed()) {
            loadingTimer.dispose();
        }
        loadingTimer = null;
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        loadingDialog = null;
    }

    public static void showLoading(Activity activity, int mode) {
        // Any earlier dialog and timer are cleared first, so at most one loading dialog is tracked
        // at a time.
        dismissLoading();
        loadingDialog = new PagLoadingDialog(activity, R.layout.custom_center_toast_reward_loading, mode);
        loadingDialog.show();
        // close the loading dialog automatically after 5 seconds
        loadingTimer = RxTimers.delay(5000L).subscribe(ignored -> dismissLoading());
    }

    private static void prepareSupplementAd(Activity activity, AdConfigBean bean, AdConfigBean originalBean,
            boolean isDouble, String title, SpannableString tip, int extra, AdEventListener listener) {
        // bean is the config whose ad id is looked up and shown; originalBean goes on as the
        // second config, whose place the pre-show, cache and close reports use. A null activity
        // falls back to the weakly held one, and if that is gone too the listener gets onError.
        Activity currentActivity = activity;
        int adId = bean.getAdId();
        LogUtils.i(TAG, StringDecoder.decode("", "") + adId + StringDecoder.decode("", "") + activity);
        if (activity == null) {
            currentActivity = getActivity();
        }
        if (currentActivity == null) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        // getCachedAd removes the ad from the cache, so a null here makes showAdInternal
        // force-load instead.
        YyAd ad = getCachedAd(adId);
        onPlaceholder(bean.getAdPlace(), false, false);
        showAdInternal(currentActivity, bean, originalBean, isDouble, title, tip, extra, ad, listener);
    }
    private static Map<Integer, Long> loadTimes = new HashMap<>();
    private static Map<Integer, Long> showTimes = new HashMap<>();
    public static String currentTag = StringDecoder.decode("", "");

    private static void showAdInternal(Activity activity, AdConfigBean adConfig, AdConfigBean adConfig2,
                                       boolean shouldLoadOnClose, String str, SpannableString spannableString,
                                       int adType, YyAd yyAd, AdEventListener listener) {

        // adConfig is the ad to show and adConfig2 supplies the place for the pre-show, cache and
        // close reports. shouldLoadOnClose reloads adConfig unforced after close. adType here is
        // the tip type for RewardTipHelper, not an ad type.
        if (null == activity) {
            activity = AdEventReporter.getActivity();
        }
        if (null == activity) {
            com.blankj.utilcode.util.LogUtils.d(TAG, StringDecoder.decode("", ""));
            if (null != listener) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        // isShowed lets onAdLoaded fire at most once per show attempt, either from the first show
        // of a type 3 or 4 ad or from reward verification.
        final AtomicBoolean isShowed = new AtomicBoolean(false);
        if (null != yyAd) {
            // The status image is created up front so the delayed task on show and onAdClose refer
            // to the same view.
            ImageView imageView = new ImageView(AppApplication.instance.getApplicationContext());
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void onAdShow(SdkInfo sdkInfo) {
                    // When the shown ad came from place 35, another interaction ad is requested
                    // unforced right away to refill the cache, again with adConfig2 as the
                    // fallback config.
                    if (sdkInfo.getRequestPlace() == 35) {
                        loadInteractionAd(AppApplication.instance.getApplicationContext(), adConfig, adConfig2,
                                false, null);
                    }
                    com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                            + com.blankj.utilcode.util.GsonUtils.toJson(sdkInfo));
                    reportAdCache(StringDecoder.decode("", ""), adConfig2.getAdPlace(),
                            StringDecoder.decode("", ""), "", "", sdkInfo);
                    // This path posts the trace view on every show, whatever the place.
                    showBanner(adConfig, sdkInfo.getGromoreSourceInt());
                    int showTimes = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
                    int newCount = showTimes + 1;
                    KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), newCount);
                    AppApplication.instance.setSSUserProperties();
                    // Reward videos (type 6) play sound 17 and make sure the report view model
                    // exists.
                    if (adConfig.getAdType() == 6) {
                        SoundPlayer.INSTANCE.playSound(17, false);
                        ensureViewModel(46, String.valueOf(adConfig.getId()), String.valueOf(adConfig.getAdPlace()));
                    }
                    // After 500 ms, for type 6, the status image is added 60 dp below the top of
                    // the content view of whichever Activity is current by then; errors are only
                    // logged.
                    RxTimers.delay(500L).subscribe(aLong -> {
                        com.blankj.utilcode.util.LogUtils.e(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + ActivityManager.getInstance().getCurrentActivity());
                        if (adConfig.getAdType() == 6 && imageView != null) {

                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    imageView.setImageResource(R.drawable.ad_stauts_1);
                                    ViewGroup.MarginLayoutParams marginLayoutParams =
                                            new ViewGroup.MarginLayoutParams(
                                                    -2, -2);
                                    marginLayoutParams.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(60.0f);
                                    ViewGroup viewGroup =
                                            ActivityManager.getInstance()
                                                    .getCurrentActivity()
                                                    .findViewById(android.R.id.content);
                                    if (viewGroup != null) {
                                        viewGroup.addView(imageView, marginLayoutParams);
                                    }
                                }
                            } catch (Exception e) {
                                com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), e.toString());
                            }
                        }
                    });
                    int showTimes2 = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
                    int newCount2 = showTimes2 + 1;
                    KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), newCount2);
                    AppApplication.instance.setSSUserProperties();
                    // The bean is built before setShowStartTime at the end of this method, so the
                    // show report carries no exposure time, while the close report measures from
                    // that start.
                    AdReportBean adReport = buildAdReport(sdkInfo, adConfig);
                    if (null != listener) {
                        listener.onAdShown();
                    }
                    // Tip types above 0 other than 2 show the tip on display; type 2 waits for
                    // onRewardVerify.
                    if (adType > 0 && adType != 2) {
                        RewardTipHelper.INSTANCE.show(str, spannableString, adType);
                    }
                    if (!isShowed.get() && (adConfig.getAdType() == 3 || adConfig.getAdType() == 4)) {
                        isShowed.set(true);
                        if (null != listener) {
                            listener.onAdLoaded(adReport);
                        }
                        int rewardTimes = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
                        int newCount3 = rewardTimes + 1;
                        KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), newCount3);
                        AppApplication.instance.setSSUserProperties();
                    }
                    //广告展示
                    Map<String, String> param = new HashMap<>();
                    param.put(StringDecoder.decode("", ""), String.valueOf(adConfig.getAdId()));
                    param.put(StringDecoder.decode("", ""), String.valueOf(adConfig.getAdPlace()));
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        param.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    String event_name = StringDecoder.decode("", "");
                    if (adConfig.getAdType() == 6) {
                        event_name = StringDecoder.decode("", "");
                    }

                    StatsReporter.trackEventWithParams(event_name, param);
                    // Action 1 posts the show report. No listener is passed, so nothing is called
                    // back from it.
                    reportAdAction(adReport, 1, null, null, false);
                    KvStore.INSTANCE.putObject(StringDecoder.decode("", ""), adReport);
                    sdkInfo.setShowStartTime(System.currentTimeMillis());
                    onPlaceholder(adConfig.getAdPlace(), true, false);
                }

                @Override
                public void onAdShowFailed(SdkInfo sdkInfo, String msg) {
                    // The KvStore flag is cleared only when a listener exists.
                    if (null != listener) {
                        listener.onError(msg);
                        KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo) {
                    if (adType == 2) {
                        RewardTipHelper.INSTANCE.show(str, spannableString, adType);
                    }

                    if (!isShowed.get() && listener != null) {
                        isShowed.set(true);
                        AdReportBean buildAdReport = buildAdReport(sdkInfo, adConfig);
                        listener.onAdLoaded(buildAdReport);
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo) {
                    if (null != listener) {
                        listener.onAdClicked();
                    }
                    //广告点击
                    Map<String, String> param = new HashMap<>();
                    param.put(StringDecoder.decode("", ""),
                            String.valueOf(adConfig.getAdId()));
                    param.put(StringDecoder.decode("", ""), String.valueOf(adConfig.getAdPlace()));
                    if (null != sdkInfo) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            param.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                        }

                        if (sdkInfo.getClickTimes() > 0) {
                            param.put(StringDecoder.decode("", ""),
                                    String.valueOf(sdkInfo.getClickTimes()));
                        }
                    }
                    String event_name = StringDecoder.decode("", "");
                    if (adConfig.getAdType() == 6) {
                        event_name = StringDecoder.decode("", "");
                    }

                    StatsReporter.trackEventWithParams(event_name, param);

                    KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onAdClose(SdkInfo sdkInfo, boolean isShowAd) {
                    StatsReporter.trackEvent(StringDecoder.decode("", ""));
                    // Close builds a fresh bean, so exposure runs from the start stamped on show.
                    // Example: shown at 10,000 ms and closed at 25,500 ms gives 15,500 ms.
                    AdReportBean buildAdReport = buildAdReport(sdkInfo, adConfig);
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (null != listener) {
                        // Action 2 posts the close report; reportAdAction then calls
                        // listener.onSuccess with the bean and isShowed whether the server call
                        // succeeds or fails.
                        reportAdAction(buildAdReport, 2, listener, buildAdReport, isShowed.get());
                        if (isShowed.get()) {
                            AdEventReporter.onPlaceholder(adConfig.getAdPlace(), false, true);
                        }
                    }
                    removeBannerView();
                    // The reload is unforced, so the next ad is cached under the plain id.
                    if (shouldLoadOnClose) {
                        loadAd(AppApplication.instance
                                .getApplicationContext(), adConfig, null);
                    }

                    KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);

                    // The running eCPM total grows by the eCPM truncated to int, divided by 100
                    // and rounded: "1234.7" becomes 1234, then 12.34, which adds 12.
                    Double ecpm_sum = KvStore.INSTANCE.getDouble(StringDecoder.decode("", ""), 0.0d);

                    if (null != sdkInfo.getECPM() && !TextUtils.isEmpty(sdkInfo.getECPM())) {
                        int ecpm = (int) Double.parseDouble(sdkInfo.getECPM());
                        ecpm_sum = ecpm_sum + Math.round(ecpm / 100f);
                        KvStore.INSTANCE.putObject(StringDecoder.decode("", ""), ecpm_sum);
                        AppApplication.instance.setSSUserProperties();
                    }

                    reportAdEventWithSource(StringDecoder.decode("", ""),
                            adConfig2.getAdPlace(), "", "", "", "", sdkInfo);
                }
            });

            try {
                // The ad is reported and shown only while the app is in the foreground. In the
                // background nothing is shown, no listener method is called, and the added
                // callback stays on the YyAd.
                if (!AppApplication.instance.isBackground()) {
                    reportAdEvent(StringDecoder.decode("", ""),
                            adConfig2.getAdPlace(), "", "", "", yyAd.sdkInfo);
                    yyAd.show(activity);
                }
            } catch (Exception e) {
                com.blankj.utilcode.util.LogUtils.d(TAG, e.toString());
            }
            return;
        }

        // With no cached ad, a type 6 ad shows the loading dialog while the forced load runs.
        if (adConfig.getAdType() == 6) {
            showLoading(activity, 2);
        }

        // 执行加载流程
        Activity finalActivity = activity;
        // force = true caches the new ad under adConfig's id + 10000. onSuccess reads it from
        // there and calls this method again with the ad, which takes the show branch above.
        loadAdWithFallback(activity, adConfig, adConfig2, true,
                new AdLoadCallback() {
                    @Override
                    public void onFailed2(String str) {
                        if (listener != null) {
                            listener.onError(str);
                        }
                        release();

                        if (adConfig.getAdType() == 6) {
                            ((CenterToast) null).setLayout(R.layout.custom_center_toast_reward_failed);
                            ((CenterToast) null).show(StringDecoder.decode("", ""));
                        }
                    }

                    @Override
                    public void onSuccess() {
                        release();
                        int loadedAdId = adConfig.getAdId() + 10000;
                        YyAd ad = getCachedAd(loadedAdId);
                        if (ad != null) {
                            showAdInternal(finalActivity, adConfig, adConfig2,
                                    shouldLoadOnClose, str, spannableString, adType,
                                    ad, listener);
                        } else {
                            if (listener != null) {
                                listener.onError(StringDecoder.decode("", ""));
                            }
                        }
                    }
                });
    }

    private static void loadAndShow(Activity activity, AdConfigBean adConfigBean, boolean z,
                                    String str, SpannableString spannableString, int adType,
                                    AdEventListener listener) {
        // Same steps as prepareSupplementAd with a single config: resolve the Activity, take any
        // cached ad for the plain id, and hand over to showAd, which loads when the ad is null.
        int adId = adConfigBean.getAdId();
        com.blankj.utilcode.util.LogUtils.d(TAG, StringDecoder.decode("", "") + adId +
                StringDecoder.decode("", "") + activity);
        if (null == activity) {
            activity = getActivity();
        }
        if (null == activity) {
            com.blankj.utilcode.util.LogUtils.d(TAG, StringDecoder.decode("", ""));
            if (null != listener) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        YyAd ad = getCachedAd(adId);
        onPlaceholder(adConfigBean.getAdPlace(), false, false);
        showAd(activity, adConfigBean, z, str, spannableString, adType, ad, listener);
    }

    private static void showAd(Activity activity, AdConfigBean config, boolean reloadOnClose, String tipText,
            SpannableString tipSpan, int tipType, YyAd ad, AdEventListener listener) {
        // The same show flow as showAdInternal for one config, with three differences: the reward
        // is delivered through onRewardVerified, the pre-show event goes to reportAdCacheEvent,
        // and close sends no extra close event and does not add to the eCPM total.
        Activity targetActivity;
        if (activity == null) {
            targetActivity = getActivity();
        } else {
            targetActivity = activity;
        }
        if (targetActivity == null) {
            com.blankj.utilcode.util.LogUtils.d(AdEventReporter.TAG, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (ad != null) {
            // Set once the reward has been handed to the listener
            boolean[] rewarded = {false};
            // Created before the callback so the 500 ms task and onAdClose share one view.
            ImageView statusView = new ImageView(AppApplication.instance.getApplicationContext());
            ad.addCallback(new YyAd.Callback() {
                @Override
                public void onAdClick(SdkInfo info) {
                    AdEventListener callback = listener;
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(config.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(config.getAdPlace()));
                    if (info != null) {
                        if (!StringUtil.isNull(info.getSdkVersion())) {
                            map.put(StringDecoder.decode("", ""), info.getSdkVersion());
                        }
                        if (info.getClickTimes() > 0) {
                            map.put(StringDecoder.decode("", ""), String.valueOf(info.getClickTimes()));
                        }
                    }
                    String first;
                    String second;
                    if (config.getAdType() == 6) {
                        first = "";
                        second = "";
                    } else {
                        first = "";
                        second = "";
                    }
                    StatsReporter.trackEventWithParams(StringDecoder.decode(first, second), map);
                    KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onAdShow(SdkInfo info) {
                    KvStore store = KvStore.INSTANCE;
                    // Two separate KvStore counters are raised on each show, one here and one
                    // after the delayed task is scheduled, and user properties are refreshed after
                    // each.
                    int showCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                    store.putInt(StringDecoder.decode("", ""), showCount);
                    AppApplication.instance.setSSUserProperties();
                    if (config.getAdType() == 6) {
                        SoundPlayer.INSTANCE.playSound(17, false);
                        AdEventReporter.ensureViewModel(46, String.valueOf(config.getId()), String.valueOf(config.getAdPlace()));
                    }
                    RxTimers.delay(500L).subscribe(tick -> {
                        com.blankj.utilcode.util.LogUtils.e(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                                + ActivityManager.getInstance().getCurrentActivity());
                        if (config.getAdType() == 6 && statusView != null) {
                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    statusView.setImageResource(R.drawable.ad_stauts_1);
                                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
                                    params.topMargin = DensityUtil.dp2px(ActivityManager.getInstance()
                                            .getCurrentActivity(), 60.0F);
                                    ViewGroup group = (ViewGroup) ActivityManager.getInstance().getCurrentActivity()
                                            .findViewById(android.R.id.content);
                                    if (group != null) {
                                        group.addView(statusView, params);
                                    }
                                }
                            } catch (Exception e) {
                                com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), e.toString());
                            }
                        }
                    });
                    int secondCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                    store.putInt(StringDecoder.decode("", ""), secondCount);
                    AppApplication.instance.setSSUserProperties();
                    AdReportBean bean = AdEventReporter.buildAdReport(info, config);
                    AdEventListener callback = listener;
                    if (callback != null) {
                        callback.onAdShown();
                    }
                    int type = tipType;
                    if (type > 0 && type != 2) {
                        RewardTipHelper.INSTANCE.show(tipText, tipSpan, type);
                    }
                    // The first show of a type 3 or 4 ad counts as the reward: onRewardVerified
                    // fires once and a third counter goes up. Reward videos wait for
                    // onRewardVerify instead.
                    if (!rewarded[0] && (config.getAdType() == 3 || config.getAdType() == 4)) {
                        rewarded[0] = true;
                        AdEventListener rewardCallback = listener;
                        if (rewardCallback != null) {
                            rewardCallback.onRewardVerified(bean);
                        }
                        int rewardCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                        store.putInt(StringDecoder.decode("", ""), rewardCount);
                        AppApplication.instance.setSSUserProperties();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(config.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(config.getAdPlace()));
                    if (info != null && !StringUtil.isNull(info.getSdkVersion())) {
                        map.put(StringDecoder.decode("", ""), info.getSdkVersion());
                    }
                    String first;
                    String second;
                    if (config.getAdType() == 6) {
                        first = "";
                        second = "";
                    } else {
                        first = "";
                        second = "";
                    }
                    StatsReporter.trackEventWithParams(StringDecoder.decode(first, second), map);
                    AdEventReporter.reportAdAction(bean, 1, null, null, false);
                    store.putObject(StringDecoder.decode("", ""), bean);
                    // Stamped after the show report, so only the close report measures exposure
                    // time.
                    info.setShowStartTime(System.currentTimeMillis());
                    AdEventReporter.onPlaceholder(config.getAdPlace(), true, false);
                }

                @Override
                public void onAdClose(SdkInfo info, boolean isClosed) {
                    StatsReporter.trackEvent(StringDecoder.decode("", ""));
                    AdReportBean bean = AdEventReporter.buildAdReport(info, config);
                    ImageView view = statusView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    AdEventListener callback = listener;
                    if (callback != null) {
                        // reportAdAction calls back onSuccess(bean, rewarded) after the close
                        // report, whether it succeeds or fails.
                        AdEventReporter.reportAdAction(bean, 2, callback, bean, rewarded[0]);
                        if (rewarded[0]) {
                            AdEventReporter.onPlaceholder(config.getAdPlace(), false, true);
                        }
                    }
                    // The reload is unforced and uses no callback; its ad is cached under the
                    // plain id.
                    if (reloadOnClose) {
                        AdEventReporter.loadAd(AppApplication.instance.getApplicationContext(), config, null);
                    }
                    KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onAdShowFailed(SdkInfo info, String error) {
                    AdEventListener callback = listener;
                    if (callback != null) {
                        callback.onError(error);
                        KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }

                @Override
                public void onRewardVerify(SdkInfo info) {
                    int type = tipType;
                    if (type == 2) {
                        RewardTipHelper.INSTANCE.show(tipText, tipSpan, type);
                    }
                    boolean[] rewardFlags = rewarded;
                    if (!rewardFlags[0] && listener != null) {
                        rewardFlags[0] = true;
                        AdReportBean bean = AdEventReporter.buildAdReport(info, config);
                        listener.onRewardVerified(bean);
                    }
                }
            });
            try {
                if (!AppApplication.instance.isBackground()) {
                    reportAdCacheEvent(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "", ad.sdkInfo);
                    ad.show(targetActivity);
                }
            } catch (Exception e) {
                com.blankj.utilcode.util.LogUtils.d(AdEventReporter.TAG, e.toString());
            }
        } else {
            if (config.getAdType() == 6) {
                showLoading(targetActivity, 2);
            }
            Activity loadActivity = targetActivity;
            // Forced load: the ad is cached under id + 10000 and shown through a recursive showAd
            // call. AdLoadCallback's default onFailed2 forwards failures to the onFailed below.
            loadAdForced(targetActivity, config, true, new AdLoadCallback() {
                @Override
                public void onSuccess() {
                    AdEventReporter.release();
                    // The loaded ad is cached under adId + 10000
                    YyAd loadedAd = AdEventReporter.getCachedAd(config.getAdId() + 10000);
                    if (loadedAd != null) {
                        AdEventReporter.showAd(loadActivity, config, reloadOnClose, tipText, tipSpan, tipType, loadedAd, listener);
                    } else {
                        AdEventListener callback = listener;
                        if (callback != null) {
                            callback.onError(StringDecoder.decode("", ""));
                        }
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    AdEventListener callback = listener;
                    if (callback != null) {
                        callback.onError(errorMsg);
                    }
                    AdEventReporter.release();
                    if (config.getAdType() == 6) {
                        ((ToastHelper) null).setLayout(R.layout.custom_center_toast_reward_failed);
                        ((ToastHelper) null).show(StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    public static void reportAdEvent(String status, int adPlace, String extraInfo, String pageName, String eventType, SdkInfo info) {
        // Shortcut to reportAdEventWithExtras with no extra fields.
        reportAdEventWithExtras(status, adPlace, extraInfo, pageName, eventType, info, null);
    }

    /**
     * Builds one event from status, place and SdkInfo and sends it three ways: a JSONObject handed
     * to a_2.INSTANCE.f, a string map through StatsReporter, and another map through YReporter.
     * With null info, every field taken from the SDK is blank or 0.
     */
    public static void reportAdEventWithExtras(String status, int adPlace, String extraInfo, String pageName, String eventType, SdkInfo info, Map<String, String> extras) {
        String source;
        String adPlaceId;
        int uuAdId;
        String gromoreSource;
        int clickTimes;
        String ecpmStr;
        String gromoreAdPlaceId;
        if (info != null) {
            source = info.getSource();
            adPlaceId = info.getAdPlaceId();
            uuAdId = info.getUuAdId();
            int gromoreSourceInt = info.getGromoreSourceInt();
            gromoreSource = info.getGromoreSource();
            gromoreAdPlaceId = info.getGromoreAdPlaceId();
            clickTimes = info.getClickTimes();
            ecpmStr = info.getECPM();
            // An int of 0 with a numeric string is read again from the string: 0 and "8" give 8. A
            // non-zero result lets getGromoreCustomSource replace the string when it is set. A
            // zero result, including an unparsable string such as "x", blanks the string.
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception e) {}
            }
            if (gromoreSourceInt != 0) {
                String gromoreCustomSource = info.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else if (TextUtils.isEmpty(gromoreSource)) {
                    gromoreSource = "";
                }
            } else {
                gromoreSource = "";
            }
        } else {
            source = "";
            adPlaceId = "";
            gromoreSource = "";
            gromoreAdPlaceId = "";
            ecpmStr = "";
            uuAdId = 0;
            clickTimes = 0;
        }
        try {
            // A missing platform place id is replaced by a fixed fallback value, so the field is
            // never blank in the payload.
            if (TextUtils.isEmpty(adPlaceId)) {
                adPlaceId = StringDecoder.decode("", "");
            }
            int ecpm;
            // eCPM is truncated to int: "356.9" gives 356, and the rounded scaled field is
            // Math.round(3.56f) = 4. An unparsable string throws before anything is sent and is
            // caught at the end, so the event is skipped on all three sinks.
            if (!TextUtils.isEmpty(ecpmStr) && !ecpmStr.isEmpty()) {
                ecpm = (int) Double.parseDouble(ecpmStr);
            } else {
                ecpm = 0;
            }
            // TD report
            JSONObject tdData = new JSONObject();
            if (source != null) {
                tdData.put(StringDecoder.decode("", ""), source);
            } else {
                tdData.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                tdData.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                tdData.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            tdData.put(StringDecoder.decode("", ""), adPlaceId);
            tdData.put(StringDecoder.decode("", ""), status);
            tdData.put(StringDecoder.decode("", ""), getTypeText(adPlace));
            tdData.put(StringDecoder.decode("", ""), uuAdId);
            tdData.put(StringDecoder.decode("", ""), pageName);
            tdData.put(StringDecoder.decode("", ""), extraInfo);
            tdData.put(StringDecoder.decode("", ""), eventType);
            tdData.put(StringDecoder.decode("", ""), ecpm);
            tdData.put(StringDecoder.decode("", ""), clickTimes);
            String roundedEcpmKey = StringDecoder.decode("", "");
            float ecpmScaled = ecpm / 100.0F;
            tdData.put(roundedEcpmKey, Math.round(ecpmScaled));
            if (source != null) {
                tdData.put(StringDecoder.decode("", ""), source);
            }
            // Places 336 and 337 also carry adSourceKey
            if (adPlace == 336 || adPlace == 337) {
                tdData.put(StringDecoder.decode("", ""), adSourceKey);
            }
            // Extras are written after the built-in fields, so an extra with the same key
            // overrides them in the JSON payload.
            if (extras != null) {
                for (String key : extras.keySet()) {
                    tdData.put(key, (String) extras.get(key));
                }
            }
            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.decode("", ""), tdData);

            // XY report
            HashMap<String, String> xyParams = new HashMap<>();
            xyParams.put(StringDecoder.decode("", ""), source);
            xyParams.put(StringDecoder.decode("", ""), adPlaceId);
            xyParams.put(StringDecoder.decode("", ""), status);
            xyParams.put(StringDecoder.decode("", ""), "");
            xyParams.put(StringDecoder.decode("", ""), getTypeText(adPlace));
            xyParams.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            xyParams.put(StringDecoder.decode("", ""), pageName);
            xyParams.put(StringDecoder.decode("", ""), extraInfo);
            xyParams.put(StringDecoder.decode("", ""), eventType);
            xyParams.put(StringDecoder.decode("", ""), String.valueOf(ecpm));
            xyParams.put(StringDecoder.decode("", ""), String.valueOf(clickTimes));
            xyParams.put(StringDecoder.decode("", ""), String.valueOf(Math.round(ecpmScaled)));
            xyParams.put(StringDecoder.decode("", ""), String.valueOf(ecpm));
            if (!TextUtils.isEmpty(gromoreSource)) {
                xyParams.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                xyParams.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), xyParams);
            com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + getTypeText(adPlace));

            HashMap map = new HashMap<>();
            map.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            map.put(StringDecoder.decode("", ""), getTypeText(adPlace));
            map.put(StringDecoder.decode("", ""), getStatusText(info.getAdType()));
            map.put(StringDecoder.decode("", ""), status);
            map.put(StringDecoder.decode("", ""), info.getGromoreSource());
            map.put(StringDecoder.decode("", ""), adPlaceId);
            map.put(StringDecoder.decode("", ""), source);
            map.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            map.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor(ecpmScaled));
            YReporter.YReporterFacade.track(StringDecoder.decode("", ""), map);

            YLog.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdEventWithSource(String status, int adPlace, String extraInfo, String pageName, String eventType, String sdkName, SdkInfo info) {
        // Routes to the eight-argument reportAdEvent with no extras; sdkName becomes its msg
        // field.
        reportAdEvent(status, adPlace, extraInfo, pageName, eventType, sdkName, info, null);
    }

    public static void reportAdEvent(String event, int adScene,String key, String scene, String reason,String msg, SdkInfo adInfo, Map<String, String> map) {
        // Same three-way sending and source rules as reportAdEventWithExtras, but key, scene,
        // reason and msg each get their own field.
        int requestIdStr = 0;

        String adSource = "";
        String adPlaceId = "";
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        String ecpm = "";
        if (adInfo != null) {
            requestIdStr = adInfo.getUuAdId();

            //上层媒体id
            adSource = adInfo.getSource();
            //广告位id
            adPlaceId = adInfo.getAdPlaceId();
            int gromoreSourceInt = adInfo.getGromoreSourceInt();
            gromoreSource = adInfo.getGromoreSource();
            gromoreAdPlaceId = adInfo.getGromoreAdPlaceId();
            ecpm = adInfo.getECPM();
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception e) {

                }
            }
            if (gromoreSourceInt != 0) {
                String gromoreCustomSource = adInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
        }

        try {
            if(TextUtils.isEmpty(adPlaceId)){
                adPlaceId = StringDecoder.decode("", "");
            }

            int priceInt = 0;
            if (!TextUtils.isEmpty(ecpm)) {
                if (!ecpm.isEmpty()) {
                    priceInt = (int) Double.parseDouble(ecpm);
                }
            }

            JSONObject params = new JSONObject();
            if(adSource != null)params.put(StringDecoder.decode("", ""),adSource);
            if(!TextUtils.isEmpty(gromoreSource))params.put(StringDecoder.decode("", ""), gromoreSource);
            if(!TextUtils.isEmpty(gromoreAdPlaceId))params.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            params.put(StringDecoder.decode("", ""),adPlaceId);
            params.put(StringDecoder.decode("", ""),event);
            params.put(StringDecoder.decode("", ""),getTypeText(adScene));
            params.put(StringDecoder.decode("", ""),requestIdStr);
            params.put(StringDecoder.decode("", ""),reason);
            params.put(StringDecoder.decode("", ""),key);
            params.put(StringDecoder.decode("", ""),scene);
            params.put(StringDecoder.decode("", ""),msg);
            params.put(StringDecoder.decode("", ""),priceInt);
            // Price in whole units is Math.round(priceInt / 100f): 1250 gives 12.5, which rounds
            // to 13.
            params.put(StringDecoder.decode("", ""),Math.round(priceInt/100f));

            if(adSource != null)params.put(StringDecoder.decode("", ""),adSource);
            // 336、337 类型附带媒体源Key
            if(adScene == 336 || adScene == 337)
                params.put(StringDecoder.decode("", ""),adSourceKey);

            if (map != null) {
                for (String keyX3 : map.keySet()) {
                    params.put(keyX3, map.get(keyX3));
                }
            }

            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.decode("", ""), params);

            HashMap<String, String> params2 = new HashMap<>();
            params2.put(StringDecoder.decode("", ""), adSource);
            params2.put(StringDecoder.decode("", ""), adPlaceId);
            params2.put(StringDecoder.decode("", ""), event);
            params2.put(StringDecoder.decode("", ""), "");
            params2.put(StringDecoder.decode("", ""), getTypeText(adScene));
            params2.put(StringDecoder.decode("", ""), String.valueOf(requestIdStr));
            params2.put(StringDecoder.decode("", ""), reason);
            params2.put(StringDecoder.decode("", ""), scene);
            params2.put(StringDecoder.decode("", ""), msg);
            params2.put(StringDecoder.decode("", ""), String.valueOf(priceInt));
            params2.put(StringDecoder.decode("", ""), String.valueOf(Math.round(priceInt/100f)));
            params2.put(StringDecoder.decode("", ""), String.valueOf(priceInt));
            if (!TextUtils.isEmpty(gromoreSource)) {
                params2.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                params2.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), params2);
            com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "")+getTypeText(adScene));

            HashMap<String, String> properties2 = new HashMap<>();
            properties2.put(StringDecoder.decode("", ""), String.valueOf(requestIdStr));
            properties2.put(StringDecoder.decode("", ""), getTypeText(adScene));
            properties2.put(StringDecoder.decode("", ""), getStatusText(adInfo.getAdType()));
            properties2.put(StringDecoder.decode("", ""), event);
            properties2.put(StringDecoder.decode("", ""), adInfo.getGromoreSource());
            properties2.put(StringDecoder.decode("", ""), adPlaceId);
            properties2.put(StringDecoder.decode("", ""), adSource);
            properties2.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            properties2.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor(priceInt/100f));
            YReporter.YReporterFacade.track(StringDecoder.decode("", ""), properties2);
            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + properties2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reportAdStatus(String key,int scene, int priceInt, int status) throws Exception {
        // Sends id, place text, status text and key as JSON and through YReporter. getStatusText
        // maps codes 1 to 6 to labels and gives an empty label for any other code. Exceptions are
        // caught here even though the signature declares one, which is why callers wrap the call
        // in try.
        try {
            //上报事件数据埋点
            JSONObject params2 = new JSONObject();
            params2.put(StringDecoder.decode("", ""), String.valueOf(priceInt));
            params2.put(StringDecoder.decode("", ""), getTypeText(scene));
            params2.put(StringDecoder.decode("", ""), getStatusText(status));
            params2.put(StringDecoder.decode("", ""),key);

            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.decode("", ""), params2);

            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode("", ""), String.valueOf(priceInt));
            params.put(StringDecoder.decode("", ""), getTypeText(scene));
            params.put(StringDecoder.decode("", ""), getStatusText(status));
            params.put(StringDecoder.decode("", ""),key);

            YReporter.YReporterFacade.track(StringDecoder.decode("", ""), params);
            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "")+params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdCacheEvent(String event,int scene,String key, String placeId, String reason ,SdkInfo adInfo) {
        // Used by showAd just before it displays an ad. Besides the usual fields, it sends whether
        // the SDK cached the ad, whether the shared cache was used, the lost-bid and current eCPM
        // in units of 100, and any cache error.
        int requestIdStr = 0;

        String adSource = "";
        String adPlaceId = "";
        int priceInt = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        String ecpm = "";
        if (adInfo != null) {
            requestIdStr = adInfo.getUuAdId();

            //上层媒体id
            adSource = adInfo.getSource();
            //广告位id
            adPlaceId = adInfo.getAdPlaceId();
            int gromoreSourceInt = adInfo.getGromoreSourceInt();
            gromoreSource = adInfo.getGromoreSource();
            gromoreAdPlaceId = adInfo.getGromoreAdPlaceId();
            ecpm = adInfo.getECPM();
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception e) {

                }
            }
            if (gromoreSourceInt != 0) {
                String gromoreCustomSource = adInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
        }

        try {
            if(TextUtils.isEmpty(adPlaceId)){
                adPlaceId = StringDecoder.decode("", "");
            }

            if (!TextUtils.isEmpty(ecpm)) {
                if (!ecpm.equals("")) {
                    priceInt = (int) Double.parseDouble(ecpm);
                }
            }

            JSONObject params = new JSONObject();
            if(adSource != null)params.put(StringDecoder.decode("", ""),adSource);
            else params.put(StringDecoder.decode("", ""),"");
            if(!TextUtils.isEmpty(gromoreSource))params.put(StringDecoder.decode("", ""), gromoreSource);
            if(!TextUtils.isEmpty(gromoreAdPlaceId))params.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            params.put(StringDecoder.decode("", ""),adPlaceId);
            params.put(StringDecoder.decode("", ""),event);
            params.put(StringDecoder.decode("", ""),getTypeText(scene));
            params.put(StringDecoder.decode("", ""),requestIdStr);
            params.put(StringDecoder.decode("", ""),placeId);
            params.put(StringDecoder.decode("", ""),key);
            params.put(StringDecoder.decode("", ""),reason);
            params.put(StringDecoder.decode("", ""),priceInt);
            params.put(StringDecoder.decode("", ""),Math.round(priceInt/100f));
            params.put(StringDecoder.decode("", ""), adInfo.isYyCached()?(StringDecoder.decode("", "")):(StringDecoder.decode("", "")));
            if(adInfo.isUseShareCache())
                params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            else params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            // Both the lost-bid and the current eCPM fields are filled only when getLoseEcpm() is
            // non-empty; otherwise both take a fixed fallback. Example: lose "1800" and eCPM
            // "2560" give formatFloor(18.0) and formatFloor(25.6).
            if(!adInfo.getLoseEcpm().isEmpty())
                params.put(StringDecoder.decode("", ""),
                        TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(adInfo.getLoseEcpm()) /100D));
            else params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            if(!adInfo.getLoseEcpm().isEmpty())
                params.put(StringDecoder.decode("", ""),
                        TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(adInfo.getECPM()) /100D));
            else params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            if(adInfo.getCacheErrorMsg() != null)params.put(StringDecoder.decode("", ""), adInfo.getCacheErrorMsg());
            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.decode("", ""), params);
            //上报事件数据埋点
            HashMap<String, String> params2 = new HashMap<>();
            // The request id string goes through RequestIdUtil.format and appears only in the
            // YReporter map.
            params2.put(StringDecoder.decode("", ""), RequestIdUtil.format(adInfo.getRequestIdStr()));
            params2.put(StringDecoder.decode("", ""), String.valueOf(requestIdStr));
            params2.put(StringDecoder.decode("", ""), getTypeText(scene));
            params2.put(StringDecoder.decode("", ""), getStatusText(adInfo.getAdType()));
            params2.put(StringDecoder.decode("", ""), event);
            params2.put(StringDecoder.decode("", ""), adInfo.getGromoreSource());
            params2.put(StringDecoder.decode("", ""), adPlaceId);
            params2.put(StringDecoder.decode("", ""), adSource);
            params2.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            params2.put(StringDecoder.decode("", "") , TextFormatUtil.INSTANCE.formatFloor(priceInt/100f) );
            params2.put(StringDecoder.decode("", ""), adInfo.isYyCached()?(StringDecoder.decode("", "")):(StringDecoder.decode("", "")));
            if(adInfo.isUseShareCache())
                params2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            else params2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if(!adInfo.getLoseEcpm().isEmpty())
                params2.put(StringDecoder.decode("", ""),
                        TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(adInfo.getLoseEcpm()) /100D));
            else params2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            if(!adInfo.getLoseEcpm().isEmpty())
                params2.put(StringDecoder.decode("", ""),
                        TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(adInfo.getECPM()) /100D));
            else params2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            if(adInfo.getCacheErrorMsg() != null)params2.put(StringDecoder.decode("", ""), adInfo.getCacheErrorMsg());

            YReporter.YReporterFacade.track(StringDecoder.decode("", ""), params2);
            com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "")+getTypeText(scene));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reportAdEventNoExtras(String event, int adScene,String key, String source, String scene,SdkInfo info) {
        // Forwards to reportAdEventWithExtras with no extras. Its source argument lands in the
        // pageName slot and scene in eventType.
        AdEventReporter.reportAdEventWithExtras(event, adScene,  key,  source,  scene, info,null);
    }

    /**
     * 广告事件上报 - 完整版，同时上报到 TA 与 YReporter
     * @param gad SdkInfo对象，可为 null
     * @param extras 额外参数，可为 null
     */
    public static void reportAdEvent(String action, int adType, String status, String errorCode, String errorMsg, SdkInfo gad, Map<String, String> extras) {

        // status decides the payload. When it equals the decoded success tag, source, the upstream
        // place id and the price are added; otherwise errorMsg is. Each branch sends under its own
        // decoded event name on both sinks.
        String source = "";
        String adPlaceId = "";
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        int uuAdId = 0;
        String ecpm = "";
        String duration = "";

        if (gad != null) {
            source = gad.getSource();
            adPlaceId = gad.getAdPlaceId();
            uuAdId = gad.getUuAdId();
            int gromoreInt = gad.getGromoreSourceInt();
            String gs = gad.getGromoreSource();
            gromoreAdPlaceId = gad.getGromoreAdPlaceId();
            ecpm = gad.getECPM();
            
            int sourceInt = gromoreInt;
            if (sourceInt == 0 && !TextUtils.isEmpty(gs)) {
                try { sourceInt = Integer.parseInt(gs); } catch (Exception e) {}
            }
            if (sourceInt != 0) {
                String customSource = gad.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSource)) {
                    gromoreSource = customSource;
                } else {
                    gromoreSource = TextUtils.isEmpty(gs) ? "" : gs;
                }
            } else {
                gromoreSource = "";
            }
            // Duration comes from TimeDiffUtils.elapsedSeconds on the request start and end times
            // turned into strings; with null gad it stays empty.
            duration = TimeDiffUtils.elapsedSeconds("" + gad.getRequestStartTime(), "" + gad.getRequestEndTime());
        }

        if (TextUtils.isEmpty(adPlaceId)) adPlaceId = StringDecoder.decode("", "");

        // TA 上报
        try {
            JSONObject param = new JSONObject();
            if (source != null) {
                param.put(StringDecoder.decode("", ""), source);
            } else {
                param.put(StringDecoder.decode("", ""), "");
            }

            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }

            param.put(StringDecoder.decode("", ""), adPlaceId);
            param.put(StringDecoder.decode("", ""), action);
            param.put(StringDecoder.decode("", ""), getTypeText(adType));
            param.put(StringDecoder.decode("", ""), uuAdId);
            param.put(StringDecoder.decode("", ""), status);
            param.put(StringDecoder.decode("", ""), errorCode);
            param.put(StringDecoder.decode("", ""), duration);
            param.put(StringDecoder.decode("", ""), errorMsg);
            param.put(StringDecoder.decode("", ""), gad != null ? String.valueOf(gad.getErrorCode()) : StringDecoder.decode("", ""));

            if (source != null) {
                param.put(StringDecoder.decode("", ""), source);
            }

            if (adType == 336 || adType == 337) {
                param.put(StringDecoder.decode("", ""), adSourceKey);
            }

            if (extras != null) {
                for (String k : extras.keySet()) {
                    param.put(k, extras.get(k));
                }
            }

            // TA 分类上报
            int displayPrice = 0;
            // Price example: eCPM "1999" gives 1999 and formatFloor(19.99f).
            if (!TextUtils.isEmpty(ecpm) && !ecpm.equals("")) {
                displayPrice = (int) Double.parseDouble(ecpm);
            }
            if (status.equals(StringDecoder.decode("", ""))) {
                param.put(StringDecoder.decode("", ""), source);
                param.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
                param.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor((float) displayPrice / 100));
                cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.decode("", ""), param);
            } else {
                param.put(StringDecoder.decode("", ""), errorMsg);
                cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.decode("", ""), param);
            }
            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + gad.getECPM());

            // YReporter 上报
            HashMap<String, String> umengParam = new HashMap<>();
            umengParam.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            umengParam.put(StringDecoder.decode("", ""), getTypeText(adType));
            umengParam.put(StringDecoder.decode("", ""), getStatusText(gad.getAdType()));
            umengParam.put(StringDecoder.decode("", ""), action);
            umengParam.put(StringDecoder.decode("", ""), gad.getGromoreSource());
            umengParam.put(StringDecoder.decode("", ""), adPlaceId);

            if (status.equals(StringDecoder.decode("", ""))) {
                int displayPrice2 = 0;
                if (!TextUtils.isEmpty(ecpm) && !ecpm.equals("")) {
                    displayPrice2 = (int) Double.parseDouble(ecpm);
                }
                umengParam.put(StringDecoder.decode("", ""), source);
                umengParam.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
                umengParam.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor((float) displayPrice2 / 100));
                YReporter.YReporterFacade.track(StringDecoder.decode("", ""), umengParam);
            } else {
                umengParam.put(StringDecoder.decode("", ""), errorMsg);
                YReporter.YReporterFacade.track(StringDecoder.decode("", ""), umengParam);
            }

            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + umengParam);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告事件上报 - 详细版，附带缓存状态与请求耗时
     * @param gad SdkInfo对象
     * @param extras 额外参数，可为 null
     */
    public static void reportAdEventDetailed(String action, int adType, String status, String errorCode, String errorMsg, SdkInfo gad, Map<String, String> extras) {

        // Like the seven-argument reportAdEvent, but the JSON event is sent once after the branch.
        // It also adds the SDK cache flag, the error code and formatDuration of the request times
        // to both payloads.
        String source = "";
        String adPlaceId = "";
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        int uuAdId = 0;
        String ecpm = "";
        String duration = "";

        if (gad != null) {
            ecpm = gad.getECPM();
            source = gad.getSource();
            adPlaceId = gad.getAdPlaceId();
            uuAdId = gad.getUuAdId();
            int gromoreInt = gad.getGromoreSourceInt();
            String gs = gad.getGromoreSource();
            gromoreAdPlaceId = gad.getGromoreAdPlaceId();
            
            int sourceInt = gromoreInt;
            if (sourceInt == 0 && !TextUtils.isEmpty(gs)) {
                try { sourceInt = Integer.parseInt(gs); } catch (Exception e) {}
            }
            if (sourceInt != 0) {
                String customSource = gad.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSource)) {
                    gromoreSource = customSource;
                } else {
                    gromoreSource = TextUtils.isEmpty(gs) ? "" : gs;
                }
            } else {
                gromoreSource = "";
            }
            duration = TimeDiffUtils.elapsedSeconds("" + gad.getRequestStartTime(), "" + gad.getRequestEndTime());
        }

        if (TextUtils.isEmpty(adPlaceId)) adPlaceId = StringDecoder.decode("", "");

        // TA 上报
        try {
            JSONObject param = new JSONObject();
            if (source != null) {
                param.put(StringDecoder.decode("", ""), source);
            } else {
                param.put(StringDecoder.decode("", ""), "");
            }

            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }

            param.put(StringDecoder.decode("", ""), adPlaceId);
            param.put(StringDecoder.decode("", ""), action);
            param.put(StringDecoder.decode("", ""), getTypeText(adType));
            param.put(StringDecoder.decode("", ""), uuAdId);
            param.put(StringDecoder.decode("", ""), status);
            param.put(StringDecoder.decode("", ""), errorCode);
            param.put(StringDecoder.decode("", ""), duration);
            param.put(StringDecoder.decode("", ""), errorMsg);
            param.put(StringDecoder.decode("", ""), gad.isYyCached() ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            param.put(StringDecoder.decode("", ""), String.valueOf(gad.getErrorCode()));

            if (source != null) {
                param.put(StringDecoder.decode("", ""), source);
            }

            if (adType == 336 || adType == 337) {
                param.put(StringDecoder.decode("", ""), adSourceKey);
            }

            if (extras != null) {
                for (String k : extras.keySet()) {
                    param.put(k, extras.get(k));
                }
            }

            // TA 分类上报
            int displayPrice = 0;
            if (!TextUtils.isEmpty(ecpm) && !ecpm.equals("")) {
                displayPrice = (int) Double.parseDouble(ecpm);
            }

            param.put(StringDecoder.decode("", ""), gad.getGromoreSource());
            param.put(StringDecoder.decode("", ""), adPlaceId);
            // formatDuration rounds the raw millisecond gap (see below), while the earlier
            // duration field holds the elapsedSeconds result.
            param.put(StringDecoder.decode("", ""), formatDuration(gad.getRequestStartTime(), gad.getRequestEndTime()));

            if (status.equals(StringDecoder.decode("", ""))) {
                param.put(StringDecoder.decode("", ""), source);
                param.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
                param.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor((float) displayPrice / 100));
            } else {
                param.put(StringDecoder.decode("", ""), errorMsg);
            }
            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.decode("", ""), param);

            // YReporter 分类上报
            HashMap<String, String> umengParam = new HashMap<>();
            umengParam.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            umengParam.put(StringDecoder.decode("", ""), getTypeText(adType));
            umengParam.put(StringDecoder.decode("", ""), getStatusText(gad.getAdType()));
            umengParam.put(StringDecoder.decode("", ""), action);
            umengParam.put(StringDecoder.decode("", ""), gad.getGromoreSource());
            umengParam.put(StringDecoder.decode("", ""), adPlaceId);
            umengParam.put(StringDecoder.decode("", ""), formatDuration(gad.getRequestStartTime(), gad.getRequestEndTime()));

            if (status.equals(StringDecoder.decode("", ""))) {
                umengParam.put(StringDecoder.decode("", ""), source);
                umengParam.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
                umengParam.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor((float) displayPrice / 100));
            } else {
                umengParam.put(StringDecoder.decode("", ""), errorMsg);
            }
            umengParam.put(StringDecoder.decode("", ""), gad.isYyCached() ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            YReporter.YReporterFacade.track(StringDecoder.decode("", ""), umengParam);

            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + umengParam);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Activity given to setActivity only while it is still referenced and not
     * finishing. Otherwise it returns null, and the show paths then report onError.
     */
    private static Activity getActivity() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void reportAdEventSimple(String action, int adType, SdkInfo gad) throws Exception {
        // Forwards to reportAdInfo with no extra map.
        reportAdInfo(action, adType, gad, null);
    }

    /**
     * 上报广告信息
     */
    public static void reportAdInfo(String type, int    extra, SdkInfo sdkInfo, Map<String, String> extraMap) throws Exception {
        // A lighter event with source, place ids, status tag, place text and platform ad id, sent
        // as JSON and through YReporter with the SDK ad type label; it has no price or timing
        // fields.
        String str = "";
        String adId = "";
        // 获取广告信息
        int uuAdId = 0;
        int gromoreSourceInt = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        if (sdkInfo != null) {
            str = sdkInfo.getSource();
            adId = sdkInfo.getAdPlaceId();
            uuAdId = sdkInfo.getUuAdId();
            gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            
            // 如果gromoreSourceInt为0但gromoreSource不为空，尝试解析
            if(gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception e) {
                    // 解析失败时不做处理
                }
            }
            
            // 如果是穿山甲或GroMore，优先使用customSource
            if (gromoreSourceInt != 0) {
                String customSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSource)) {
                    gromoreSource = customSource;
                } else if (TextUtils.isEmpty(gromoreSource)) {
                    gromoreSource = "";
                }
            } else {
                gromoreSource = "";
            }
        }
        
        // 确保adId不为空
        if (TextUtils.isEmpty(adId)) {
            adId = StringDecoder.a("", "");
        }
        
        try {
            // 构建上报事件对象
            JSONObject properties = new JSONObject();
           //上报广告平台
            if (str != null) {
                properties.put(StringDecoder.a("", ""), str);
            } else {
                properties.put(StringDecoder.a("", ""), "");
            }
            
            // 穿山甲或GroMore本身的渠道信息
            if (!TextUtils.isEmpty(gromoreSource)) {
                properties.put(StringDecoder.a("", ""), gromoreSource);
            }
            
            // 穿山甲或GroMore本身的广告ID
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                properties.put(StringDecoder.a("", ""), gromoreAdPlaceId);
            }

            // 广告位ID
            properties.put(StringDecoder.a("", ""), adId);

            properties.put(StringDecoder.a("", ""), type);

            // 业务类型
            properties.put(StringDecoder.a("", ""), getTypeText(extra));

            // 平台ID
            properties.put(StringDecoder.a("", ""), uuAdId);

            if (str != null) {
                properties.put(StringDecoder.a("", ""), str);
            }
            // 336/337 两种类型附带 adSourceKey
            if (extra == 336 || extra == 337){
                properties.put(StringDecoder.a("", ""), adSourceKey);
            }

            // 添加其他自定义属性
            if (extraMap != null) {
                for (String key : extraMap.keySet()) {
                    properties.put(key, extraMap.get(key));
                }
            }
            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.a("", ""), properties);
            LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + getTypeText(extra));

            //上报雷达
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.a("", ""), String.valueOf(uuAdId));
            params.put(StringDecoder.a("", ""), getTypeText(extra));
            params.put(StringDecoder.a("", ""), getStatusText(sdkInfo.getAdType()));
            params.put(StringDecoder.a("", ""), type);
            params.put(StringDecoder.a("", ""), sdkInfo.getGromoreSource());
            params.put(StringDecoder.a("", ""), adId);
            YReporter.YReporterFacade.track(StringDecoder.a("", ""), params);
            YLog.d(StringDecoder.a("", ""), StringDecoder.a("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdCache(String type, int    extra, String cacheStartTime, String cacheEndTime,String cacheHoldTime, SdkInfo sdkInfo) {
        // Forwards to reportAdCacheDetail with no extras. Most callers pass empty strings for the
        // three cache time fields.
        reportAdCacheDetail(type,extra,cacheStartTime,cacheEndTime,cacheHoldTime,sdkInfo,null);
    }
    public static void reportAdCacheDetail(String type, int    extra, String cacheStartTime, String cacheEndTime,String cacheHoldTime, SdkInfo sdkInfo, Map<String, String> extraMap) {
        // Adds cache times, price, SDK cache flag, shared-cache flag and the lost-bid and current
        // eCPM to the fields of reportAdInfo. Extras are merged before the shared-cache, eCPM and
        // cache-error fields, so they cannot override those.
        String str = "";
        String adId = "";
        String ecpm = "";
        int uuAdId = 0;
        int gromoreSourceInt = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        if (sdkInfo != null) {
            str = sdkInfo.getSource();
            adId = sdkInfo.getAdPlaceId();
            uuAdId = sdkInfo.getUuAdId();
            gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            ecpm = sdkInfo.getECPM();
            // 如果gromoreSourceInt为0但gromoreSource不为空，尝试解析
            if(gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception e) {
                    // 解析失败时不做处理
                }
            }
            
            // 如果是穿山甲或GroMore，优先使用customSource
            if (gromoreSourceInt != 0) {
                String customSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSource)) {
                    gromoreSource = customSource;
                } else if (TextUtils.isEmpty(gromoreSource)) {
                    gromoreSource = "";
                }
            } else {
                gromoreSource = "";
            }
        }
        try {    
            // 确保adId不为空
            if (TextUtils.isEmpty(adId)) {
                adId = StringDecoder.a("", "");
            }
            
            // 解析ecpm值
            int ecpmValue = 0;
            // Price example: eCPM "880.6" gives 880, and the whole-unit field is Math.round(8.8f)
            // = 9.
            if (!TextUtils.isEmpty(ecpm) && !ecpm.isEmpty()) {
                double minEcpmValue = Double.parseDouble(ecpm);
                ecpmValue = (int) minEcpmValue;
            }
            
            // 构建上报事件对象
            JSONObject properties = new JSONObject();
           //上报广告平台
            if (str != null) {
                properties.put(StringDecoder.a("", ""), str);
            } else {
                properties.put(StringDecoder.a("", ""), "");
            }

            // 穿山甲或GroMore本身的渠道信息
            if (!TextUtils.isEmpty(gromoreSource)) {
                properties.put(StringDecoder.a("", ""), gromoreSource);
            }

            // 穿山甲或GroMore本身的广告ID
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                properties.put(StringDecoder.a("", ""), gromoreAdPlaceId);
            }

            // 广告位ID
            properties.put(StringDecoder.a("", ""), adId);

            properties.put(StringDecoder.a("", ""), type);

            // 业务类型
            properties.put(StringDecoder.a("", ""), getTypeText(extra));

            // 平台ID
            properties.put(StringDecoder.a("", ""), uuAdId);

            // 缓存结束时间
            properties.put(StringDecoder.a("", ""), cacheEndTime);

            // 缓存开始时间
            properties.put(StringDecoder.a("", ""), cacheStartTime);

            // 缓存时长
            properties.put(StringDecoder.a("", ""), cacheHoldTime);

            // 广告价格
            properties.put(StringDecoder.a("", ""), ecpmValue);
            
            // 广告价格（元）
            properties.put(StringDecoder.a("", ""), Math.round((float) ecpmValue / 100f));
            
            properties.put(StringDecoder.a("", ""), gromoreAdPlaceId);
            
            // 是否命中缓存
            properties.put(StringDecoder.a("", ""), sdkInfo.isYyCached() ? StringDecoder.a("", "") : StringDecoder.a("", ""));
            
            if (str != null) {
                properties.put(StringDecoder.a("", ""), str);
            }
            // 336/337 两种类型附带 adSourceKey
            if (extra == 336 || extra == 337){
                properties.put(StringDecoder.a("", ""), adSourceKey);
            }
            // 添加其他自定义属性
            if (extraMap != null) {
                for (String key : extraMap.keySet()) {
                    properties.put(key, extraMap.get(key));
                }
            }
              // 是否使用共享缓存
            if (sdkInfo.isUseShareCache()){
                properties.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }else{
                properties.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
            if (!sdkInfo.getLoseEcpm().isEmpty()){
                properties.put(StringDecoder.a("", ""), TextFormatUtil.INSTANCE.formatFloor((Double.parseDouble(sdkInfo.getLoseEcpm())/100.0)));
            }else{
                properties.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
            if (!sdkInfo.getLoseEcpm().isEmpty()){
                properties.put(StringDecoder.a("", ""), TextFormatUtil.INSTANCE.formatFloor((Double.parseDouble(sdkInfo.getECPM())/100.0)));
            }else{
                properties.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }

            if (sdkInfo.getCacheErrorMsg() != null){
                properties.put(StringDecoder.a("", ""), sdkInfo.getCacheErrorMsg());
            }
            
            cn.thinkingdata.analytics.i.a_2.INSTANCE.f(StringDecoder.a("", ""), properties);
            LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + getTypeText(extra));

            //上报雷达
            HashMap<String, String> params = new HashMap<>();
            
            // The YReporter map normalizes the request id with RequestIdUtils.normalize, a
            // different helper from the one reportAdCacheEvent uses.
            params.put(StringDecoder.a("", ""), RequestIdUtils.normalize(sdkInfo.getRequestIdStr()));
            params.put(StringDecoder.a("", ""), String.valueOf(uuAdId));
            params.put(StringDecoder.a("", ""), getTypeText(extra));
            params.put(StringDecoder.a("", ""), getStatusText(sdkInfo.getAdType()));
            params.put(StringDecoder.a("", ""), type);
            params.put(StringDecoder.a("", ""), sdkInfo.getGromoreSource());
            params.put(StringDecoder.a("", ""), adId);
            params.put(StringDecoder.a("", ""), str);
            params.put(StringDecoder.a("", ""), gromoreAdPlaceId);
            // 价格（元）
            params.put(StringDecoder.a("", ""), TextFormatUtil.INSTANCE.formatFloor(ecpmValue / 100.0F));
             // 是否使用共享缓存
            if (sdkInfo.isUseShareCache()){
                params.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }else{
                params.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
            if (!sdkInfo.getLoseEcpm().isEmpty()){
                params.put(StringDecoder.a("", ""), TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(sdkInfo.getLoseEcpm())/100.0));
            }else{
                params.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
            if (!sdkInfo.getLoseEcpm().isEmpty()){
                params.put(StringDecoder.a("", ""), TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(sdkInfo.getECPM())/100.0));
            }else{
                params.put(StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
            if (sdkInfo.getCacheErrorMsg() != null){
                params.put(StringDecoder.a("", ""), sdkInfo.getCacheErrorMsg());
            }
            params.put(StringDecoder.a("", ""), sdkInfo.isYyCached() ? StringDecoder.a("", "") : StringDecoder.a("", ""));

            YReporter.YReporterFacade.track(StringDecoder.a("", ""), params);
            YLog.d(StringDecoder.a("", ""), StringDecoder.a("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void ensureViewModel(int adType, String extraA, String extraB) {
        // Creates the shared AdReportViewModel on the first call and keeps it for later reports.
        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
    }
    
    /**
     * 上报广告动作（展示/关闭）
     */
    public static void reportAdAction(AdReportBean req, int action, AdEventListener listener, EcpmBean sdkInfo, boolean showCache) {
        // A null bean, as buildAdReport returns for a null SdkInfo, only logs.
        if (req == null) {
            LogUtils.i(TAG, StringDecoder.a("", ""));
            return;
        }

        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
        LogUtils.i(TAG, StringDecoder.a("", "") + action + StringDecoder.a("", "") + JsonUtils.toJson(req));
        
        // Action 1 posts a show report and passes any risk punish records in the reply to
        // RiskManager. Action 2 posts a close report, passes on records, then calls
        // listener.onSuccess on success and on failure, so callers with action 2 must pass a
        // listener. Other actions do nothing.
        if (action == 1) {
            adReportViewModel.adShowReport(req, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse data) {
                    LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + action);
                    if (data != null) {
                        RiskManager.getInstance().handleRecords(data.getRiskPunishRecord(), true);
                    }
                }
                @Override
                public void onFailed(@Nullable String error) {
                    LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + action + StringDecoder.a("", "") + error);
                }
            });
        } else if (action == 2) {
            adReportViewModel.adCloseReport(req, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse data) {
                    if (data != null) {
                        RiskManager.getInstance().handleRecords(data.getRiskPunishRecord(), true);
                    }
                    listener.onSuccess(sdkInfo,showCache);
                    LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + action);
                }
                @Override
                public void onFailed(@Nullable String error) {
                    listener.onSuccess(sdkInfo,showCache);
                    LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + action + StringDecoder.a("", "") + error);
                }
            });
        }

    }

    public static void showBanner(AdConfigBean adConfig, int type) {
        // One second later on the main thread, builds a small trace TextView with
        // createInfoView(type), replaces any earlier one, and attaches it to the current
        // Activity's decor view at wrap-content size.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserTraceUtils.INSTANCE.getUserTrace() == null) {
                    YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // The new view is stored in bannerView before the Activity check, so it replaces
                // the old reference even when no Activity is current and nothing gets attached.
                View bannerView = createInfoView(type);
                if (AdEventReporter.bannerView != null) {
                    removeBannerView();
                }
                AdEventReporter.bannerView = bannerView;
                Activity activity = ActivityManager.getInstance().getCurrentActivity();
                if (activity == null) {
                    YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                //获取当前界面
                View decorView = activity.getWindow().getDecorView();
                ViewGroup parent = null;
                // The decor view is used when it is a ViewGroup; otherwise the content view found
                // by id is used.
                if (decorView instanceof ViewGroup) {
                    parent = (ViewGroup) decorView;
                } else {
                    parent = (ViewGroup) activity.findViewById(android.R.id.content);
                }
                if (parent != null) {
                    activity.getWindow().getContainer();
                    ViewParent modifiableParent = bannerView.getParent();
                    if (modifiableParent != null && modifiableParent instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) modifiableParent;
                        viewGroup.removeView(bannerView);
                    }
                    // -2 is WRAP_CONTENT for both width and height.
                    parent.addView(bannerView, -2, -2);
                    YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                // Margins are set after addView, on the LayoutParams the parent now holds. With
                // FrameLayout params, the first banner sits at the bottom with a 40 px bottom
                // margin and a 20 dp left margin; later banners get 50 dp and 30 dp.
                ViewGroup.LayoutParams bottomLp = bannerView.getLayoutParams();
                if (bottomLp instanceof FrameLayout.LayoutParams) {
                    int paddingBottom = bannerView.getPaddingBottom();
                    int rootPaddingBottom = parent.getPaddingBottom();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomLp;
                    layoutParams.gravity = Gravity.BOTTOM;
                    if (pendingCount == 0) {
                        pendingCount = 1;
                        layoutParams.bottomMargin = 40;
                        layoutParams.leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(20f);
                    } else {
                        layoutParams.bottomMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(50f);
                        layoutParams.leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(30f);
                    }
                } else if (bottomLp instanceof ViewGroup.MarginLayoutParams) {
                    // With other margin params, topMargin pushes the view down: parent height
                    // minus vertical padding minus 15 dp the first time, and minus 50 dp later.
                    // Example: height 2000 px, no padding, density 3 gives 2000 - 0 - 45 = 1955.
                    int parentHeight = parent.getMeasuredHeight();
                    int marginVertical = parent.getPaddingTop() + parent.getPaddingBottom();
                    if (pendingCount == 0) {
                        pendingCount = 1;
                        ((ViewGroup.MarginLayoutParams) bottomLp).bottomMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(20f);
                        ((ViewGroup.MarginLayoutParams) bottomLp).leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(20f);
                        ((ViewGroup.MarginLayoutParams) bottomLp).topMargin = parentHeight - marginVertical - com.blankj.utilcode.util.ConvertUtils.dp2px(15f);
                    } else {
                        ((ViewGroup.MarginLayoutParams) bottomLp).bottomMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(20f);
                        ((ViewGroup.MarginLayoutParams) bottomLp).leftMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(40f);
                        ((ViewGroup.MarginLayoutParams) bottomLp).topMargin = parentHeight - marginVertical - com.blankj.utilcode.util.ConvertUtils.dp2px(50f);
                    }
                }
            }
        }, 1000);
    }

    public static void release() {
        // Dismisses and clears the dialog field and disposes the pending disposable. The loading
        // dialog from showLoading is handled by dismissLoading, not here.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static View createInfoView(int type) {
        // Builds the trace label: mark plus trace id when a trace id exists (mark left out if
        // empty), otherwise a fallback text, at 10 sp and start-aligned. Type 3 only recolours the
        // text; other types also set a background colour.
        TextView tv = new TextView(AppApplication.instance.getApplicationContext());
        UserTraceUtils traceUtils = UserTraceUtils.INSTANCE;
        String mark = traceUtils.getMarkText();
        String traceId = traceUtils.getTraceId();
        tv.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(traceId)) {
            if (!TextUtils.isEmpty(mark)) {
                builder.append(mark);
            }
            builder.append(traceId);
        } else {
            builder.append(StringDecoder.decode("", ""));
        }
        tv.setText(builder.toString());
        tv.setTextSize(10);
        tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        if (type == 3) {
            tv.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            tv.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            tv.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        }
        return tv;
    }

    public static YyAd getCachedAd2(int adSpaceOrder) {
        // Looks without removing, with the same 30-minute expiry; hasCachedAd uses this so that a
        // check does not use up the ad.
        return takeCachedAd(adSpaceOrder, false, 30 * 60 * 1000);
    }

    private static YyAd takeCachedAd(int adSpaceOrder, boolean once, long expireTime) {
        // The timestamp is read first, and the entry is then taken under lock. A hit returns the
        // ad only if isValid(); an invalid or missing ad and an expired entry are removed from
        // both maps. Example: stored at 100,000 ms and read at 1,950,000 ms gives 1,850,000, not
        // under 1,800,000, so the entry is dropped and null returned.
        if (loadStartTimes.containsKey(adSpaceOrder)) {
            long storeTime = loadStartTimes.get(adSpaceOrder);
            long deltaTime = Math.abs(System.currentTimeMillis() - storeTime);
            if (deltaTime < expireTime) {
                YyAd yyAd;
                synchronized (lock) {
                    if (once) {
                        loadStartTimes.remove(adSpaceOrder);
                        yyAd = adCache.remove(adSpaceOrder);
                    } else {
                        yyAd = adCache.get(adSpaceOrder);
                    }
                }
                if ((yyAd != null) && (yyAd.isValid())) {
                    return yyAd;
                } else {
                    synchronized (lock) {
                        loadStartTimes.remove(adSpaceOrder);
                        adCache.remove(adSpaceOrder);
                    }
                }
            } else {
                synchronized (lock) {
                    loadStartTimes.remove(adSpaceOrder);
                    adCache.remove(adSpaceOrder);
                }
            }
        }
        return null;
    }

    private static void onPlaceholder(int position, boolean start, boolean isLogout) {
    }

    private static String getTypeText(int type) {
        // Maps known place numbers to a label; any other place falls back to its decimal text, so
        // 999 gives "999".
        String tag = String.valueOf(type);
        switch (type) {
            case 1:
                tag = StringDecoder.decode("", "");
                break;
            case 2:
                tag = StringDecoder.decode("", "");
                break;
            case 3:
                tag = StringDecoder.decode("", "");
                break;
            case 89:
                tag = StringDecoder.decode("", "");
                break;
            case 90:
                tag = StringDecoder.decode("", "");
                break;
            case 112:
                tag = StringDecoder.decode("", "");
                break;
            case 157:
                tag = StringDecoder.decode("", "");
                break;
            case 185:
                tag = StringDecoder.decode("", "");
                break;
            case 284:
                tag = StringDecoder.decode("", "");
                break;
            case 285:
                tag = StringDecoder.decode("", "");
                break;
            case 311:
                tag = StringDecoder.decode("", "");
                break;
            case 312:
                tag = StringDecoder.decode("", "");
                break;
            case 317:
                tag = StringDecoder.decode("", "");
                break;
            case 318:
                tag = StringDecoder.decode("", "");
                break;
            case 319:
                tag = StringDecoder.decode("", "");
                break;
            case 324:
                tag = StringDecoder.decode("", "");
                break;
            case 325:
                tag = StringDecoder.decode("", "");
                break;
            case 326:
                tag = StringDecoder.decode("", "");
                break;
            case 336:
                tag = StringDecoder.decode("", "");
                break;
            case 337:
                tag = StringDecoder.decode("", "");
                break;
            case 35:
                tag = StringDecoder.decode("", "");
                break;
            case 392:
                tag = StringDecoder.decode("", "");
                break;
            case 394:
                tag = StringDecoder.decode("", "");
                break;
            case 137:
                tag = StringDecoder.decode("", "");
                break;
        }
        return tag;
    }

    public static AdReportBean buildAdReport(SdkInfo adResponse, AdConfigBean adConfig) {
        // Returns null for a null SdkInfo. Ad type goes through mapAdType. The placement is the
        // SDK's request place when above 0, else the config's place. Bidding type is copied when 0
        // or more, display mode is fixed at 2, and exposure is now minus the show start once that
        // start is set.
        if (adResponse != null) {
            AdReportBean adReport = new AdReportBean();
            adReport.setAdType(mapAdType(adResponse.getAdType()));
            adReport.setAdId(adResponse.getUuAdId());
            adReport.setAdSource(adResponse.getSourceInt());
            adReport.setPlatformAdId(adResponse.getAdPlaceId());
            String ecpm = adResponse.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                adReport.setEcpm(ecpm);
            }
            if (adResponse.getRequestPlace() > 0) {
                adReport.setAdPlacement(adResponse.getRequestPlace());
            } else if (adConfig != null && adConfig.getAdPlace() > 0) {
                adReport.setAdPlacement(adConfig.getAdPlace());
            }
            if (adResponse.getGromoreBiddingType() >= 0) {
                adReport.setBiddingType(adResponse.getGromoreBiddingType());
            }
            adReport.setRequestId(adResponse.getRequestIdStr());
            adReport.setDisplayMode(2);
            if (adResponse.getClickTimes() > 0) {
                adReport.setClickNum(adResponse.getClickTimes());
            }
            if (adResponse.getShowStartTime() > 0) {
                adReport.setExposureDuration(System.currentTimeMillis() - adResponse.getShowStartTime());
            }
            return adReport;
        }
        return null;
    }

    private static String getStatusText(int result) {
        // SDK ad type codes 1 to 6 map to labels; anything else, including 0, gives an empty
        // string.
        String tag;
        switch (result) {
            case 1:
                tag = StringDecoder.decode("", "");
                break;
            case 2:
                tag = StringDecoder.decode("", "");
                break;
            case 3:
                tag = StringDecoder.decode("", "");
                break;
            case 4:
                tag = StringDecoder.decode("", "");
                break;
            case 5:
                tag = StringDecoder.decode("", "");
                break;
            case 6:
                tag = StringDecoder.decode("", "");
                break;
            default:
                tag = "";
                break;
        }
        return tag;
    }

    private static Map<String, String> buildReportParams() {
        // Builds a new map on each call with device and app facts for the reward request's custom
        // data: labels (debug mode adds two fixed entries first), server time, app version, CPU
        // count, SDK level, device ids, model, brand, channel data, risk and environment flags,
        // and the attribute source when it is above 0.
        Map<String, String> params = new HashMap();
        if (BaseConstant.isDebugMode()) {
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.put(StringDecoder.decode("", ""), LabelHolder.INSTANCE.getLabel());
            params.put(StringDecoder.decode("", ""), LabelHolder.INSTANCE.getSubLabel());
        } else {
            params.put(StringDecoder.decode("", ""), LabelHolder.INSTANCE.getLabel());
            params.put(StringDecoder.decode("", ""), LabelHolder.INSTANCE.getSubLabel());
        }
        // Server time is cut to seconds by integer division: 12,345,678 ms gives 12345.
        params.put(StringDecoder.decode("", ""), String.valueOf(AdConfigManager.getServerTime() / 1000));
        params.put(StringDecoder.decode("", ""), com.blankj.utilcode.util.AppUtils.getAppVersionName());
        params.put(StringDecoder.decode("", ""), String.valueOf(DeviceInfoBuilder.getCpuCount()));
        params.put(StringDecoder.decode("", ""), String.valueOf(Build.VERSION.SDK_INT));
        params.put(StringDecoder.decode("", ""), XSystemUtil.getAndroidId(AppApplication.instance.getApplicationContext()));
        params.put(StringDecoder.decode("", ""), Build.MODEL);
        params.put(StringDecoder.decode("", ""), Build.BRAND);
        params.put(StringDecoder.decode("", ""), XSystemUtil.getIMEI(AppApplication.instance.getApplicationContext()));
        params.put(StringDecoder.decode("", ""), String.valueOf(ChannelUtils.getChannelType()));
        params.put(StringDecoder.decode("", ""), String.valueOf(ChannelUtils.getBuildNumber()));
        params.put(StringDecoder.decode("", ""), AppApplication.instance.getOAID());
        params.put(StringDecoder.decode("", ""), KvStore.INSTANCE.getBoolean(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        params.put(StringDecoder.decode("", ""), RiskCache.getCachedKey());
        params.put(StringDecoder.decode("", ""), SystemChecks.isSuspiciousDevice(AppApplication.instance.getApplicationContext()) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        params.put(StringDecoder.decode("", ""), SystemChecks.isSuspiciousRuntime(AppApplication.instance.getApplicationContext()) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        if (AdConfigManager.getInstance().getAttributeSource() > 0) {
            params.put(StringDecoder.decode("", ""), String.valueOf(AdConfigManager.getInstance().getAttributeSource()));
        }
        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return params;
    }

    public static String formatDuration(long startTime, long endTime) {
        // Gaps above 5000 ms are floored to whole seconds and the rest to 100 ms: 7340 gives 7000,
        // 2345 gives 2300, and exactly 5000 stays 5000. Division truncates toward zero, so a gap
        // of -150 gives -100.
        long duration = endTime - startTime;
        if (duration > 5 * 1000) {
            duration = (duration / 1000) * 1000;
        } else {
            duration = duration / 100 * 100;
        }
        return String.valueOf(duration);
    }

    public static boolean hasCachedAd(int spaceOrder) {
        // Only looks. A true result does not reserve the ad, and expired or invalid entries are
        // purged along the way.
        return getCachedAd2(spaceOrder) != null;
    }

    private static int mapAdType(int type) {
        // Renumbers SDK ad types for the server report: 3 becomes 5, 4 becomes 3 and 5 becomes 4;
        // 1, 2 and 6 stay the same; anything else becomes 0.
        int adType;
        switch (type) {
            case 1:
                adType = 1;
                break;
            case 2:
                adType = 2;
                break;
            case 3:
                adType = 5;
                break;
            case 4:
                adType = 3;
                break;
            case 5:
                adType = 4;
                break;
            case 6:
                adType = 6;
                break;
            default:
                adType = 0;
        }
        return adType;
    }
}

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
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.StringUtil;
import com.yoyo.common.utils.YLog;

import util.text.codec.StringDecoder;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载与事件上报工具类
 */
public class AdEventReporter {

    private static final String TAG = StringDecoder.decode("", "");

    // 广告缓存
    private static Map<Integer, YyAd> adCache = new HashMap<>();

    private static Map<Integer, Long> loadStartTimes = new HashMap<>();

    // 广告请求时间记录
    private static Map<Integer, Long> lastLoadTimes = new HashMap<>();

    // 锁对象
    private static final Object lock = new Object();

    public static String reportTag = StringDecoder.decode("", "");
    public static String adSourceKey = StringDecoder.decode("", "");

    // 上次插屏展示回调的时间，200ms 内的重复回调不再更新
    private static long lastShowTime = 0L;

    /**
     * 判断最近60秒内是否已经请求过该广告，避免重复并发加载
     */
    private static boolean isRecentlyRequested(int adId) {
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
        return takeCachedAd(adId, true, 30 * 60 * 1000);
    }

    /**
     * 广告事件监听接口
     */
    public interface AdEventListener {
        void onSuccess(EcpmBean ecpm, boolean success);
        void onAdClicked();
        void onError(String error);
        void onAdLoaded(EcpmBean ecpm);
        void onAdShown();
    }

    private static PagLoadingDialog dialog;

    private static Disposable disposable;

    private static AdReportViewModel adReportViewModel;

    // Activity 引用
    private static WeakReference<Activity> activityRef;

    // 当前 Banner View 引用
    private static View bannerView;

    private static int pendingCount = 0;

    // 广告加载结果回调
    public interface AdLoadCallback {
        void onSuccess();
        void onFailed2(String reason);
    }

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void removeBannerView() {
        if (bannerView == null) return;
        ViewParent parent = bannerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(bannerView);
            YLog.i(TAG, StringDecoder.decode("", ""));
        }
        bannerView = null;
    }

    /**
     * 按广告类型加载广告，插屏广告的上报使用 fallbackConfig 的广告位
     */
    public static void loadAdWithFallback(Context context, AdConfigBean primaryConfig,
                                          AdConfigBean fallbackConfig,
                                          boolean force,
                                          AdLoadCallback callback) {

        if (primaryConfig == null) {
            LogUtils.d(TAG, StringDecoder.decode("", ""));
            return;
        }

        int adType = primaryConfig.getAdType();

        switch (adType) {
            case 2:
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
        if (isRecentlyRequested(adIdForCheck) && !force) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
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
                    eventListener.onSuccess(null, false);
                }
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

                reportAdShowEvent(StringDecoder.decode("", ""),
                        config.getAdPlace(),
                        StringDecoder.decode("", ""),
                        "", "", sdkInfo);
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String message) {
                // 广告错误
                lastLoadTimes.put(adIdForCheck, 0L);
                LogUtils.i(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + message);
                if (callback != null) {
                    callback.onFailed2(message);
                }
                reportAdEventNoExtras(StringDecoder.decode("", ""),
                        config.getAdPlace(),
                        StringDecoder.decode("", ""),
                        "", message, sdkInfo);
            }
        };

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

        try {
            reportCacheAd(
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
        lastLoadTimes.put(adKey, System.currentTimeMillis());

        AdFactory adFactory = YyAdManager.getAdFactory(context);

        // 使用SingleAdLoadListener直接接收YyAd对象
        SingleAdLoadListener singleListener = new SingleAdLoadListener() {
            @Override
            public void onAdRequest(SdkInfo sdkInfo) {
            }

            @Override
            public void onAdResult(SdkInfo sdkInfo, boolean status, String msg) {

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
                lastLoadTimes.put(adKey, 0L);
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + yyAd);

                // 广告加载完成，直接缓存广告对象
                cacheAd(adKey, yyAd);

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
                if (current - lastShowTime < 200L) {
                    return;
                }
                lastShowTime = current;
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.d(StringDecoder.decode("", ""),  StringDecoder.decode("", ""));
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
                AdRepeatClickManager.getInstance().onAdEvent(config.getAdType(), sdkInfo);

                isArtClick[0] = false;
                removeBannerView();
            }
        };

        AdTrackerHolder.getInstance().recordAdRequest(config);

        //打点标记一次广告请求
        Map<String, String> reportDatas = new HashMap<>();
        Map<String, String> customMap = new HashMap<>();
        if (SwitchConfig.isCustomMapEnabled()) {
            customMap.put(StringDecoder.decode("", ""), KvStore.INSTANCE.getString(StringDecoder.decode("", ""),  StringDecoder.decode("", "")));
        }
        reportDatas.put(StringDecoder.decode("", ""),  String.valueOf(configId));
        reportDatas.put(StringDecoder.decode("", ""),  String.valueOf(adPlace));
        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""),  reportDatas);

        RequestAdInfo interAdInfo = new RequestAdInfo.Builder()
                .setPosition(configId)
                .setRequestCode(configId)
                .setUseShareCache(true)
                .setCustomMap(customMap)
                .setRequestPlace(adPlace)
                .build();

        if (config.getAdType() == 4) {
            adFactory.loadNewInteractionAd(interAdInfo, singleListener);
        } else {
            adFactory.loadInteractionAd(interAdInfo, singleListener);
        }
    }


}

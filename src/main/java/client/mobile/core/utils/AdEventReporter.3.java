package client.mobile.core.utils;

import amva.vltn.hcgtlttx.app.util.KvStore;
import com.lorvono.main.commonfunction.antifraud.AdRepeatClickManager;
import com.lorvono.main.commonfunction.antifraud.RiskManager;
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean;
import amva.vltn.hcgtlttx.ui.widget.dialog.PagLoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.RewardAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdEventReporter {
    private static final String TAG= StringDecoder.decode("","");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static WeakReference<Activity> activityRef;
    private static PagLoadingDialog loadingDialog;
    private static Disposable loadingTimer;
    private static Map<Integer, Long> loadStartTimes = new HashMap<>();
    private static Map<Integer, Long> lastLoadTimes = new HashMap<>();
    private static final Object lock = new Object();


    private static void loadRewardVideo(Context context, AdConfigBean config, boolean rewardRetry, AdLoadCallback callback) {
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
        if (isRecentlyRequested(typeKey)) {
            LogUtils.i(TAG, StringDecoder.decode("",""));
            if (callback != null) {
                callback.onFailed2(StringDecoder.decode("",""));
            }
            return;
        }
        
        final boolean[] isAdClicked = {true};
        int requestPlace = config.getAdPlace();
        lastLoadTimes.put(typeKey, System.currentTimeMillis());
        


        AdFactory adFactory = YyAdManager.getAdFactory(context);
        RewardAdListener adEventListener = new RewardAdListener() {
            @Override
            public void onAdResult(SdkInfo info, boolean error, String msg) {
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

    public static void cacheAd(int requestCode, YyAd yyAd) {
        if (yyAd != null) {
            synchronized (lock) {
                adCache.put(requestCode, yyAd);
                loadStartTimes.put(requestCode, System.currentTimeMillis());
            }
        }
    }

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static void showRewardVideoByPlace(Activity activity, int place, AdEventListener listener) {
        showRewardVideo(activity, AdConfigManager.getInstance().getAdConfig(place), listener);
    }

    public static void showRewardVideo(Activity activity, AdConfigBean bean, AdEventListener listener) {
        startRewardVideo(activity, bean, false, "", new SpannableString(""), 0, listener);
    }

    public static void startRewardVideo(Activity activity, AdConfigBean bean, boolean isDouble, String title,
            SpannableString tip, int extra, AdEventListener listener) {
        if (AdFactory.isRestricted) {
            String riskMessage = RiskManager.getInstance().getMessage(7);
            ToastUtils.u(TextUtils.isEmpty(riskMessage)
                    ? StringDecoder.decode("", "") : riskMessage);
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (bean != null) {
            try {
                int adType = bean.getAdType();
                if (adType != 3 && adType != 4 && adType != 6) {
                    LogUtils.i(TAG, StringDecoder.decode("", ""));
                } else if (bean.getAdType() == 4 && bean.getAdPlace() != 336 && bean.getAdPlace() != 337) {
                    try {
                        AdConfigBean copy = (AdConfigBean) bean.clone();
                        prepareSupplementAd(activity, AdConfigManager.getInstance().getAdConfig(35), copy, isDouble,
                                title, tip, extra, listener);
                    } catch (Exception e) {
                        playRewardVideo(activity, bean, isDouble, title, tip, extra, listener);
                    }
                } else {
                    playRewardVideo(activity, bean, isDouble, title, tip, extra, listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            LogUtils.i(TAG, StringDecoder.decode("", ""));
        }
    }

    public static void showLoading(Activity activity, int mode) {
        dismissLoading();
        loadingDialog = new PagLoadingDialog(activity, R.layout.custom_center_toast_reward_loading, mode);
        loadingDialog.show();
        // close the loading dialog automatically after 5 seconds
        loadingTimer = RxTimers.delay(5000L).subscribe(ignored -> dismissLoading());
    }

    private static void prepareSupplementAd(Activity activity, AdConfigBean bean, AdConfigBean originalBean,
            boolean isDouble, String title, SpannableString tip, int extra, AdEventListener listener) {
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
        YyAd ad = getCachedAd(adId);
        markPlaceRequested(bean.getAdPlace(), false, false);
        showSupplementAd(currentActivity, bean, originalBean, isDouble, title, tip, extra, ad, listener);
    }

    // 回调接口
    public interface AdEventListener {
        void onAdLoaded(EcpmBean ecpm);

        void onAdShown();

        void onError(String message);

        void onAdClicked();

        void onSuccess(EcpmBean ecpm, boolean isRewardVerified);
    }

    public interface AdLoadCallback {
        void onSuccess();
        void onFailed2(String error);
    }

}

package client.mobile.core.utils;

import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.app.util.KvStore;
import amva.vltn.hcgtlttx.app.util.SoundPlayer;
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean;
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.StringUtil;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;
import core.ui.toast.CenterToast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告事件上报工具类
 */
public class AdEventReporter {

    public interface AdEventListener {

        void onAdLoaded(EcpmBean ecpmBean);

        void onAdShown();

        void onAdClicked();

        void onSuccess(EcpmBean ecpmBean, boolean isVideoComplete);

        void onError(String msg);
    }


    public interface AdLoadCallback {
        void onSuccess();

        void onFailed2(String msg);
    }

    private static WeakReference<Activity> activityRef;
    private static final String TAG = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> loadTimes = new HashMap<>();
    private static Map<Integer, Long> showTimes = new HashMap<>();
    public static String currentTag = StringDecoder.decode("", "");

    private static void showAdInternal(Activity activity, AdConfigBean adConfig, AdConfigBean adConfig2,
                                       boolean shouldLoadOnClose, String str, SpannableString spannableString,
                                       int adType, YyAd yyAd, AdEventListener listener) {

        if (null == activity) {
            activity = AdEventReporter.getActivity();
        }
        if (null == activity) {
            com.blankj.utilcode.util.s.i(TAG, StringDecoder.decode("", ""));
            if (null != listener) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        final AtomicBoolean isShowed = new AtomicBoolean(false);
        if (null != yyAd) {
            ImageView imageView = new ImageView(AppApplication.instance.getApplicationContext());
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void onAdShow(SdkInfo sdkInfo) {
                    if (sdkInfo.getRequestPlace() == 35) {
                        loadInteractionAd(AppApplication.instance.getApplicationContext(), adConfig, adConfig2,
                                false, null);
                    }
                    com.blankj.utilcode.util.s.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")
                            + com.blankj.utilcode.util.n.k(sdkInfo));
                    reportAdCache(StringDecoder.decode("", ""), adConfig2.getAdPlace(),
                            StringDecoder.decode("", ""), "", "", sdkInfo);
                    showBanner(adConfig, sdkInfo.getGromoreSourceInt());
                    int showTimes = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
                    int newCount = showTimes + 1;
                    KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), newCount);
                    AppApplication.instance.setSSUserProperties();
                    if (adConfig.getAdType() == 6) {
                        SoundPlayer.INSTANCE.playSound(17, false);
                        ensureViewModel(46, String.valueOf(adConfig.getId()), String.valueOf(adConfig.getAdPlace()));
                    }
                    RxTimers.delay(500L).subscribe(aLong -> {
                        com.blankj.utilcode.util.s.k(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + ActivityManager.getInstance().getCurrentActivity());
                        if (adConfig.getAdType() == 6 && imageView != null) {

                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    imageView.setImageResource(R.drawable.ad_stauts_1);
                                    ViewGroup.MarginLayoutParams marginLayoutParams =
                                            new ViewGroup.MarginLayoutParams(
                                                    -2, -2);
                                    marginLayoutParams.topMargin = com.blankj.utilcode.util.j.a(60.0f);
                                    ViewGroup viewGroup =
                                            ActivityManager.getInstance()
                                                    .getCurrentActivity()
                                                    .findViewById(android.R.id.content);
                                    if (viewGroup != null) {
                                        viewGroup.addView(imageView, marginLayoutParams);
                                    }
                                }
                            } catch (Exception e) {
                                com.blankj.utilcode.util.s.i(StringDecoder.decode("", ""), e.toString());
                            }
                        }
                    });
                    int showTimes2 = KvStore.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
                    int newCount2 = showTimes2 + 1;
                    KvStore.INSTANCE.putInt(StringDecoder.decode("", ""), newCount2);
                    AppApplication.instance.setSSUserProperties();
                    AdReportBean adReport = buildAdReport(sdkInfo, adConfig);
                    if (null != listener) {
                        listener.onAdShown();
                    }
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
                    reportAdAction(adReport, 1, null, null, false);
                    KvStore.INSTANCE.putObject(StringDecoder.decode("", ""), adReport);
                    sdkInfo.setShowStartTime(System.currentTimeMillis());
                    updateAdPlaceState(adConfig.getAdPlace(), true, false);
                }

                @Override
                public void onAdShowFailed(SdkInfo sdkInfo, String msg) {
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
                    AdReportBean buildAdReport = buildAdReport(sdkInfo, adConfig);
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    if (null != listener) {
                        reportAdAction(buildAdReport, 2, listener, buildAdReport, isShowed.get());
                        if (isShowed.get()) {
                            AdEventReporter.updateAdPlaceState(adConfig.getAdPlace(), false, true);
                        }
                    }
                    removeBannerView();
                    if (shouldLoadOnClose) {
                        loadNativeAdDefault(AppApplication.instance
                                .getApplicationContext(), adConfig, null);
                    }

                    KvStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);

                    Double ecpm_sum = KvStore.INSTANCE.getDouble(StringDecoder.decode("", ""), 0.0d);

                    if (null != sdkInfo.getECPM() && !TextUtils.isEmpty(sdkInfo.getECPM())) {
                        int ecpm = (int) Double.parseDouble(sdkInfo.getECPM());
                        ecpm_sum = ecpm_sum + Math.round(ecpm / 100f);
                        KvStore.INSTANCE.putObject(StringDecoder.decode("", ""), ecpm_sum);
                        AppApplication.instance.setSSUserProperties();
                    }

                    reportAdCacheEvent(StringDecoder.decode("", ""),
                            adConfig2.getAdPlace(), "", "", "", "", sdkInfo);
                }
            });

            try {
                if (!AppApplication.instance.isBackground()) {
                    reportAdReady(StringDecoder.decode("", ""),
                            adConfig2.getAdPlace(), "", "", "", yyAd.sdkInfo);
                    yyAd.show(activity);
                }
            } catch (Exception e) {
                com.blankj.utilcode.util.s.i(TAG, e.toString());
            }
            return;
        }

        if (adConfig.getAdType() == 6) {
            showLoadingDialog(activity, 2);
        }

        // 执行加载流程
        Activity finalActivity = activity;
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
        int adId = adConfigBean.getAdId();
        com.blankj.utilcode.util.s.i(TAG, StringDecoder.decode("", "") + adId +
                StringDecoder.decode("", "") + activity);
        if (null == activity) {
            activity = getActivity();
        }
        if (null == activity) {
            com.blankj.utilcode.util.s.i(TAG, StringDecoder.decode("", ""));
            if (null != listener) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        YyAd ad = getCachedAd(adId);
        updateAdPlaceState(adConfigBean.getAdPlace(), false, false);
        showAdWithConfig(activity, adConfigBean, z, str, spannableString, adType, ad, listener);
    }
}

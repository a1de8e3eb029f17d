package client.mobile.core.utils;

import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.app.util.KvStore;
import amva.vltn.hcgtlttx.app.util.SoundPlayer;
import amva.vltn.hcgtlttx.app.util.TextFormatUtil;
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean;
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean;
import amva.vltn.hcgtlttx.ui.widget.dialog.PagLoadingDialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.DensityUtil;
import com.elvetor.ad.utils.StringUtil;
import com.tjxrrj.hcgtlttx.R;
import com.yoyo.common.utils.YLog;
import com.zennoro.yoyoreport.util.YReporter;

import ext.report.stat.core.api.XyReporter;
import util.text.codec.StringDecoder;
import ext.ui.toast.ToastHelper;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdEventReporter {

    private static PagLoadingDialog dialog;
    private static final String TAG = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> loadStartTimes = new HashMap<>();
    private static Map<Integer, Long> lastLoadTimes = new HashMap<>();
    public static String adSourceKey = StringDecoder.decode("", "");

    public interface AdEventListener {
        void onSuccess(EcpmBean ecpmBean, boolean isNextAd);

        void onAdClicked();

        void onError(String errorMsg);

        void onRewardVerified(EcpmBean ecpmBean);

        void onAdShown();
    }

    public interface AdLoadCallback {
        void onSuccess();

        void onFailed(String errorMsg);
    }

    private static void showAd(Activity activity, AdConfigBean config, boolean reloadOnClose, String tipText,
            SpannableString tipSpan, int tipType, YyAd ad, AdEventListener listener) {
        Activity targetActivity;
        if (activity == null) {
            targetActivity = getActivity();
        } else {
            targetActivity = activity;
        }
        if (targetActivity == null) {
            com.blankj.utilcode.util.s.i(AdEventReporter.TAG, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (ad != null) {
            // Set once the reward has been handed to the listener
            boolean[] rewarded = {false};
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
                    int showCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                    store.putInt(StringDecoder.decode("", ""), showCount);
                    AppApplication.instance.setSSUserProperties();
                    if (config.getAdType() == 6) {
                        SoundPlayer.INSTANCE.play(17, false);
                        AdEventReporter.reportAdStat(46, String.valueOf(config.getId()), String.valueOf(config.getAdPlace()));
                    }
                    RxTimers.delay(500L).subscribe(tick -> {
                        com.blankj.utilcode.util.s.k(StringDecoder.decode("", ""),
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
                                com.blankj.utilcode.util.s.i(StringDecoder.decode("", ""), e.toString());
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
                    store.putBean(StringDecoder.decode("", ""), bean);
                    info.setShowStartTime(System.currentTimeMillis());
                    AdEventReporter.updateAdPlaceState(config.getAdPlace(), true, false);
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
                        AdEventReporter.reportAdAction(bean, 2, callback, bean, rewarded[0]);
                        if (rewarded[0]) {
                            AdEventReporter.updateAdPlaceState(config.getAdPlace(), false, true);
                        }
                    }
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
                com.blankj.utilcode.util.s.i(AdEventReporter.TAG, e.toString());
            }
        } else {
            if (config.getAdType() == 6) {
                showLoadingDialog(targetActivity, 2);
            }
            Activity loadActivity = targetActivity;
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
        reportAdEventWithExtras(status, adPlace, extraInfo, pageName, eventType, info, null);
    }

    public static void reportAdEventWithExtras(String status, int adPlace, String extraInfo, String pageName, String eventType, SdkInfo info, HashMap<String, String> extras) {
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
            if (TextUtils.isEmpty(adPlaceId)) {
                adPlaceId = StringDecoder.decode("", "");
            }
            int ecpm;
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
            if (extras != null) {
                for (String key : extras.keySet()) {
                    tdData.put(key, (String) extras.get(key));
                }
            }
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), tdData);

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
            XyReporter.INSTANCE.trackEvent(StringDecoder.decode("", ""), xyParams);
            com.blankj.utilcode.util.s.i(StringDecoder.decode("", ""),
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
            YReporter.facade.e(StringDecoder.decode("", ""), map);

            YLog.d(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdEventWithSource(String status, int adPlace, String extraInfo, String pageName, String eventType, String sdkName, SdkInfo info) {
        reportAdEventWithSourceAndExtras(status, adPlace, extraInfo, pageName, eventType, sdkName, info, null);
    }
}

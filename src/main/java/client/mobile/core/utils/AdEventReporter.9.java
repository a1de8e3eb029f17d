package client.mobile.core.utils;

import mobile.client.main.app.AppApplication;
import amva.vltn.hcgtlttx.app.util.KvStore;
import amva.vltn.hcgtlttx.app.util.LabelHolder;
import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder;
import com.lorvono.main.commonfunction.antifraud.RiskCache;
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean;
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean;
import amva.vltn.hcgtlttx.ui.widget.dialog.PagLoadingDialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.yyplat.util.SystemChecks;
import com.yoyo.common.constant.BaseConstant;
import com.yoyo.common.utils.YLog;

import util.text.codec.StringDecoder;

import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Map;

public class AdEventReporter {

    private static final String TAG = StringDecoder.decode("", "");
    private static PagLoadingDialog dialog;
    private static Disposable disposable;

    private static View bannerView = null;

    private static int pendingCount = 0;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Map<Integer, YyAd> adCache = new HashMap<>();

    private static Map<Integer, Long> loadStartTimes = new HashMap<>();

    private static Map<Integer, Long> lastLoadTimes = new HashMap<>();

    private static final Object lock = new Object();

    public static void showBanner(AdConfigBean adConfig, int type) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserTraceUtils.instance.getUserTrace() == null) {
                    YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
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
                    parent.addView(bannerView, -2, -2);
                    YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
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

    public interface AdEventListener {
        void onSuccess(EcpmBean ecpmBean, boolean showSplash);

        void onError(String error);

        void onAdLoaded(EcpmBean ecpmBean);

        void onAdShown();

        void onAdClicked();
    }

    public interface AdLoadCallback {
        void onSuccess();

        void onFailed2(String code);
    }

    public static void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static View createInfoView(int type) {
        TextView tv = new TextView(AppApplication.instance.getApplicationContext());
        UserTraceUtils traceUtils = UserTraceUtils.instance;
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
        return takeCachedAd(adSpaceOrder, false, 30 * 60 * 1000);
    }

    private static YyAd takeCachedAd(int adSpaceOrder, boolean once, long expireTime) {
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
        long duration = endTime - startTime;
        if (duration > 5 * 1000) {
            duration = (duration / 1000) * 1000;
        } else {
            duration = duration / 100 * 100;
        }
        return String.valueOf(duration);
    }

    public static boolean hasCachedAd(int spaceOrder) {
        return getCachedAd2(spaceOrder) != null;
    }

    private static int mapAdType(int type) {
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

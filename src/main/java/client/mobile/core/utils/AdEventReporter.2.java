package client.mobile.core.utils;

import amva.vltn.hcgtlttx.app.util.KvStore;
import com.lorvono.main.commonfunction.antifraud.AdRepeatClickManager;
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean;
import amva.vltn.hcgtlttx.ui.widget.dialog.PagLoadingDialog;
import android.content.Context;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.SingleAdLoadListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.StringUtil;

import util.text.codec.StringDecoder;
import java.util.HashMap;
import java.util.Map;

public class AdEventReporter {
    private static final String TAG = StringDecoder.decode("", "");
    private static PagLoadingDialog dialog;

    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> loadStartTimes = new HashMap<>();
    private static Map<Integer, Long> lastLoadTimes = new HashMap<>();
    private static long lastShowTime = 0;

    public interface EcpmAdListener {
        void onEcpmResult(EcpmBean ecpmBean, boolean success);

        void onStart();

        void onError(String message);

        void onEcpm(EcpmBean ecpmBean);

        void onFinish();
    }

    public interface AdLoadCallback {
        void onSuccess();

        void onFailed2(String error);
    }

    // Requests an interaction ad and reports each step of its lifecycle.
    private static void loadInteractionAd(Context context, AdConfigBean config,boolean gromoreBoolean, AdLoadCallback callback) {
        int adId = config.getAdId();
        LogUtils.i(TAG, StringDecoder.decode("", "") + adId);

        if (hasCachedAd(adId)) {
            LogUtils.i(TAG, StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // Offset keeps GroMore requests apart from plain ones in the load-time map
        int key = config.getAdId()+(gromoreBoolean?10000:0);

        try {
            reportAdStatus(StringDecoder.decode("", ""), config.getAdPlace(), adId, 5);
        } catch(Exception e){}

        final boolean[] allowed = {true};
        final int place = config.getAdPlace();

        lastLoadTimes.put(key, System.currentTimeMillis());

        AdFactory adFactory = YyAdManager.getAdFactory(context);
        SingleAdLoadListener listener = new SingleAdLoadListener() {
            @Override
            public void onAdPrepared(SdkInfo sdkInfo) {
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
                lastLoadTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
                cacheAd(key, result);
                if (callback != null) {
                    callback.onSuccess();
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
                AdTrackerHolder.getInstance().recordAdShow(config);
                if (context != null) {
                    AdRepeatClickManager.getInstance().onAdEvent(config.getAdType(), sdkInfo);
                }
                allowed[0] = true;
                // Ignore repeated show callbacks that arrive within 200 ms
                long now = System.currentTimeMillis();
                if (now - lastShowTime < 200) {
                    return;
                }
                lastShowTime = now;

                if (place == 336 || place == 337) {
                    showBanner(config, sdkInfo.getGromoreSourceInt());
                    reportAdCache(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "",sdkInfo);
                }

            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AdRepeatClickManager.getInstance().recordClick(config.getAdType(), sdkInfo);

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
                AdRepeatClickManager.getInstance().checkRepeatedClick(config.getAdType(), sdkInfo);
                allowed[0] = false;

                removeBannerView();
                if (place == 336 || place == 337) {
                    reportAdEventWithSource(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "","",sdkInfo);
                }else {
                    reportAdEventWithSource(StringDecoder.decode("", ""), config.getAdPlace(), "", "", "","",sdkInfo);
                }
            }

        };
        Map<String, String> params = new HashMap<>();
        if (SwitchConfig.isExtraParamEnabled()) {
            params.put(StringDecoder.decode("", ""), KvStore.Companion.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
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

}

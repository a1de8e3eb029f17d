package client.mobile.core.utils;

import android.app.Activity;
import android.text.TextUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.yoyo.common.utils.YLog;
import com.zennoro.yoyoreport.util.YReporter;

import amva.vltn.hcgtlttx.app.util.TextFormatUtil;

import util.text.codec.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 广告事件上报工具类
 */
public class AdEventReporter {

    public static String adSourceKey = StringDecoder.decode("", "");

    /**
     * 广告事件上报 - 完整版，同时上报到 TA 与 YReporter
     * @param gad SdkInfo对象，可为 null
     * @param extras 额外参数，可为 null
     */
    public static void reportAdEvent(String action, int adType, String status, String errorCode, String errorMsg, SdkInfo gad, HashMap<String, String> extras) {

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
            if (!TextUtils.isEmpty(ecpm) && !ecpm.equals("")) {
                displayPrice = (int) Double.parseDouble(ecpm);
            }
            if (status.equals(StringDecoder.decode("", ""))) {
                param.put(StringDecoder.decode("", ""), source);
                param.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
                param.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor((float) displayPrice / 100));
                cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), param);
            } else {
                param.put(StringDecoder.decode("", ""), errorMsg);
                cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), param);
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
                YReporter.INSTANCE.trackEvent(StringDecoder.decode("", ""), umengParam);
            } else {
                umengParam.put(StringDecoder.decode("", ""), errorMsg);
                YReporter.INSTANCE.trackEvent(StringDecoder.decode("", ""), umengParam);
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
    public static void reportAdEventDetailed(String action, int adType, String status, String errorCode, String errorMsg, SdkInfo gad, HashMap<String, String> extras) {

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
            param.put(StringDecoder.decode("", ""), formatDuration(gad.getRequestStartTime(), gad.getRequestEndTime()));

            if (status.equals(StringDecoder.decode("", ""))) {
                param.put(StringDecoder.decode("", ""), source);
                param.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
                param.put(StringDecoder.decode("", ""), TextFormatUtil.INSTANCE.formatFloor((float) displayPrice / 100));
            } else {
                param.put(StringDecoder.decode("", ""), errorMsg);
            }
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), param);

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
            YReporter.INSTANCE.trackEvent(StringDecoder.decode("", ""), umengParam);

            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + umengParam);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static WeakReference<Activity> activityRef;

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
        reportAdInfo(action, adType, gad, null);
    }


}

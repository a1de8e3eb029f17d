package client.mobile.core.utils;
import amva.vltn.hcgtlttx.app.util.TextFormatUtil;
import android.text.TextUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.yyplat.util.RequestIdUtil;
import com.yoyo.common.utils.YLog;
import com.zennoro.yoyoreport.util.YReporter;

import util.text.codec.StringDecoder;
import event.report.api.client.core.ReportFacade;
import java.util.HashMap;

import org.json.JSONObject;

public class AdEventReporter {

    private static final String TAG = StringDecoder.decode("", "");


    // 保存媒体源Key
    public static String adSourceKey =  StringDecoder.decode("", "");

    public static void reportAdEvent(String event, int adScene,String key, String scene, String reason,String msg, SdkInfo adInfo, HashMap<String,String> map) {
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

            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), params);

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
            ReportFacade.INSTANCE.report(StringDecoder.decode("", ""), params2);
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
            YReporter.INSTANCE.report(StringDecoder.decode("", ""), properties2);
            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + properties2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reportAdStatus(String key,int scene, int priceInt, int status) throws Exception {
        try {
            //上报事件数据埋点
            JSONObject params2 = new JSONObject();
            params2.put(StringDecoder.decode("", ""), String.valueOf(priceInt));
            params2.put(StringDecoder.decode("", ""), getTypeText(scene));
            params2.put(StringDecoder.decode("", ""), getStatusText(status));
            params2.put(StringDecoder.decode("", ""),key);

            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), params2);

            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode("", ""), String.valueOf(priceInt));
            params.put(StringDecoder.decode("", ""), getTypeText(scene));
            params.put(StringDecoder.decode("", ""), getStatusText(status));
            params.put(StringDecoder.decode("", ""),key);

            YReporter.INSTANCE.report(StringDecoder.decode("", ""), params);
            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "")+params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdCacheEvent(String event,int scene,String key, String placeId, String reason ,SdkInfo adInfo) {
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

            if(!adInfo.getLoseEcpm().isEmpty())
                params.put(StringDecoder.decode("", ""),
                        TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(adInfo.getLoseEcpm()) /100D));
            else params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            if(!adInfo.getLoseEcpm().isEmpty())
                params.put(StringDecoder.decode("", ""),
                        TextFormatUtil.INSTANCE.formatFloor(Double.parseDouble(adInfo.getECPM()) /100D));
            else params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            if(adInfo.getCacheErrorMsg() != null)params.put(StringDecoder.decode("", ""), adInfo.getCacheErrorMsg());
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), params);
            //上报事件数据埋点
            HashMap<String, String> params2 = new HashMap<>();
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

            YReporter.INSTANCE.report(StringDecoder.decode("", ""), params2);
            com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "")+getTypeText(scene));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reportAdEventNoExtras(String event, int adScene,String key, String source, String scene,SdkInfo info) {
        AdEventReporter.reportAdEventWithExtras(event, adScene,  key,  source,  scene, info,null);
    }

}

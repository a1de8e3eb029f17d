package client.mobile.core.utils;

import amva.vltn.hcgtlttx.app.util.TextFormatUtil;
import com.lorvono.main.commonfunction.antifraud.RiskManager;
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean;
import amva.vltn.hcgtlttx.data.model.bean.AdReportResponse;
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean;
import amva.vltn.hcgtlttx.viewmodel.request.AdReportViewModel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.yyplat.util.JsonUtils;
import com.elvetor.yyplat.util.RequestIdUtils;
import com.yoyo.common.utils.YLog;
import com.zennoro.yoyoreport.util.YReporter;

import util.text.codec.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告事件上报工具类
 */
public class AdEventReporter {
    private static final String TAG = StringDecoder.a("", "");

    public static String adSourceKey = StringDecoder.a("", "");

    /**
     * 广告状态变化监听器
     */
    public interface AdEventListener {
        void onSuccess(EcpmBean ecpmBean, boolean hasCache);
        void onAdShown();
        void onError(String error);
        void onAdLoaded(EcpmBean ecpmBean);
        void onAdClicked();
    }

    /**
     * 广告加载回调
     */
    public interface AdLoadCallback {
        void onSuccess();
        void onFailed2(String error);
    }

    /**
     * 上报广告信息
     */
    public static void reportAdInfo(String type, int    extra, SdkInfo sdkInfo, HashMap<String,String> extraMap) throws Exception {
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
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.a("", ""), properties);
            LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + getTypeText(extra));

            //上报雷达
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.a("", ""), String.valueOf(uuAdId));
            params.put(StringDecoder.a("", ""), getTypeText(extra));
            params.put(StringDecoder.a("", ""), getStatusText(sdkInfo.getAdType()));
            params.put(StringDecoder.a("", ""), type);
            params.put(StringDecoder.a("", ""), sdkInfo.getGromoreSource());
            params.put(StringDecoder.a("", ""), adId);
            YReporter.INSTANCE.reportEvent(StringDecoder.a("", ""), params);
            YLog.d(StringDecoder.a("", ""), StringDecoder.a("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdCache(String type, int    extra, String cacheStartTime, String cacheEndTime,String cacheHoldTime, SdkInfo sdkInfo) {
        reportAdCacheDetail(type,extra,cacheStartTime,cacheEndTime,cacheHoldTime,sdkInfo,null);
    }
    public static void reportAdCacheDetail(String type, int    extra, String cacheStartTime, String cacheEndTime,String cacheHoldTime, SdkInfo sdkInfo, HashMap<String,String> extraMap) {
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
            
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.a("", ""), properties);
            LogUtils.i(StringDecoder.a("", ""), StringDecoder.a("", "") + getTypeText(extra));

            //上报雷达
            HashMap<String, String> params = new HashMap<>();
            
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

            YReporter.INSTANCE.reportEvent(StringDecoder.a("", ""), params);
            YLog.d(StringDecoder.a("", ""), StringDecoder.a("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Map<Integer, YyAd> adCache = new HashMap<>(); 
    private static AdReportViewModel adReportViewModel;
    private static WeakReference<Activity> activityRef;


    public static void ensureViewModel(int adType, String extraA, String extraB) {
        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
    }
    
    /**
     * 上报广告动作（展示/关闭）
     */
    public static void reportAdAction(AdReportBean req, int action, AdEventListener listener, EcpmBean sdkInfo, boolean showCache) {
        if (req == null) {
            LogUtils.i(TAG, StringDecoder.a("", ""));
            return;
        }

        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
        LogUtils.i(TAG, StringDecoder.a("", "") + action + StringDecoder.a("", "") + JsonUtils.toJson(req));
        
        if (action == 1) {
            adReportViewModel.reportAdShow(req, new AdReportViewModel.AdReportListener() {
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
            adReportViewModel.reportAdClose(req, new AdReportViewModel.AdReportListener() {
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
}

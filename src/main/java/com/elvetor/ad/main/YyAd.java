/*
 * Base ad object that carries a loaded ad's metadata: context, type, place id, SdkInfo, cache and
 * request-success times, and a cached eCPM. Its rendering, content and bidding hooks have default
 * bodies that do nothing or return empty strings, null, 0 or true. The setAd… and setRewardVerify
 * methods pass ad events on to the single BaseAdListener from setRealAdListener first, then to
 * each registered Callback in the order it was added. setAdShowFailed reaches only the Callbacks,
 * and a reward event reaches the listener only when it is an AdEventListener.
 */
package com.elvetor.ad.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdEventListener;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

public class YyAd {
    public static final int AD_TYPE_BIG_NATIVE = 1;
    public static final int AD_TYPE_TOP_IMG_BOTTOM_TEXT_NATIVE = 4;

    public Context mContext;
    /**
     * A plain ArrayList: a duplicate entry is notified once per entry, and null entries are
     * skipped at dispatch. Adding a callback from inside a callback during dispatch throws
     * ConcurrentModificationException.
     */
    private List<Callback> mCallbacks = new ArrayList<>();
    private long cacheTime;
    private long requestSuccessTime = 0L;
    public boolean isNativeExpress;
    public SdkInfo sdkInfo = null;
    private int adType = 0;
    private String adPlaceId = "";
    private BaseAdListener realAdListener = null;
    /**
     * 0 means not derived yet; getAdEcpm fills it lazily from sdkInfo.
     */
    private int ecpmInt = 0;

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    /**
     * 获取广告价格
     */
    public int getAdEcpm() {
        // Parses only while the cache is still 0 and logs each attempt. Once a positive value is
        // cached, later SdkInfo changes are ignored.
        if (ecpmInt == 0 && sdkInfo != null) {
            XLog.e("YyAdCacheUtils", "getAdEcpm ecpm: " + sdkInfo.getECPM());
            try {
                // The fraction is truncated: 12.8 becomes 12 and is cached. 0.5 becomes 0, is not
                // cached, and is parsed again on the next call. A value Double.valueOf rejects
                // throws, the exception is swallowed, and 0 is returned.
                int eNum = (int) Double.valueOf(sdkInfo.getECPM()).doubleValue();
                if (eNum > 0) {
                    ecpmInt = eNum;
                }
            } catch (Exception e) {
            }
        }
        return ecpmInt;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * 缓存时间
     */
    public long getCacheTime() {
        return cacheTime;
    }

    public BaseAdListener getRealAdListener() {
        return realAdListener;
    }

    public long getRequestSuccessTime() {
        return requestSuccessTime;
    }

    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public void exposure(View view) {
    }


    public void onAdClicked(ViewGroup containerView, View... clickables) {
    }

    /**
     * The default always returns true, so cacheTime and requestSuccessTime are not checked here.
     */
    public boolean isValid() {
        return true;
    }


    public void release() {
    }


    public void sendLossNotification(int winBidPrice, int lossLevel, String platform) {
    }


    public void sendWinNotification(int price) {

    }


    public boolean show(Activity act) {
        return true;
    }

    public View getView() {
        return null;
    }

    public int getModel() {
        return 0;
    }

    public void bindDislike(Activity activity, DislikeInteractionCallback dislikeInteractionCallback) {

    }

    public String getImgUrl1() {
        return "";
    }

    public String getImgUrl2() {
        return "";
    }

    public String getImgUrl3() {
        return "";
    }

    public boolean isNativeExpress() {
        return isNativeExpress;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getBrandName() {
        return "";
    }

    public String getActionType() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getSourceName() {
        return "";
    }

    public Bitmap getLogo() {
        return null;
    }

    public String getLogoUrl() {
        return "";
    }

    public int getSource() {
        return 0;
    }

    public String getSdkVersion() {
        return "";
    }

    public void bindMediaView(YyMediaView mediaView) {

    }

    /**
     * Listener first, then callbacks. A null listener is skipped without stopping delivery to the
     * callbacks, and setAdClose and setAdShow follow the same order.
     */
    public void setAdClick(SdkInfo sdkInfo) {
        BaseAdListener adListener = getRealAdListener();
        XLog.d("YyAd","setAdClick adListener = " + adListener);
        if (adListener != null) {
            adListener.onAdClick(sdkInfo);
        }
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClick(sdkInfo);
            }
        }
    }

    public void setAdClose(SdkInfo sdkInfo, boolean isByUser) {
        BaseAdListener adListener = getRealAdListener();
        XLog.d("YyAd","setAdClose adListener = " + adListener);
        if (adListener != null) {
            adListener.onAdClose(sdkInfo, isByUser);
        }
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClose(sdkInfo, isByUser);
            }
        }
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAdShow(SdkInfo sdkInfo) {
        BaseAdListener adListener = getRealAdListener();
        XLog.d("YyAd","setAdShow adListener = " + adListener);
        if (adListener != null) {
            adListener.onAdShow(sdkInfo);
        }
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdShow(sdkInfo);
            }
        }
    }

    /**
     * Unlike the other event methods, this one notifies only the registered callbacks, not the
     * real listener.
     */
    public void setAdShowFailed(SdkInfo sdkInfo, String reason) {
        for (Callback callback: mCallbacks) {
            if (callback != null) {
                callback.onAdShowFailed(sdkInfo, reason);
            }
        }
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setNativeExpress(boolean nativeExpress) {
        isNativeExpress = nativeExpress;
    }

    public void setRealAdListener(BaseAdListener realAdListener) {
        this.realAdListener = realAdListener;
    }

    public void setRequestSuccessTime(long requestSuccessTime) {
        this.requestSuccessTime = requestSuccessTime;
    }

    public void setRewardVerify(SdkInfo sdkInfo) {
        BaseAdListener adListener = getRealAdListener();
        XLog.d("YyAd","setRewardVerify adListener = " + adListener);
        // A listener that is only a BaseAdListener gets no reward event; the callbacks below are
        // notified regardless.
        if (adListener instanceof AdEventListener) {
            ((AdEventListener) adListener).onRewardVerify(sdkInfo);
        }
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onRewardVerify(sdkInfo);
            }
        }
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    /**
     * Observer registered through addCallback. Each method receives the SdkInfo passed to the
     * matching setAd… call, which may differ from this ad's sdkInfo field.
     */
    public interface Callback {
        void onAdShow(SdkInfo sdkInfo);

        void onAdClick(SdkInfo sdkInfo);

        void onAdClose(SdkInfo sdkInfo, boolean isByUser);

        void onRewardVerify(SdkInfo sdkInfo);

        void onAdShowFailed(SdkInfo sdkInfo, String reason);
    }
}

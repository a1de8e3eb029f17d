// Stand-in for the ad mediation SDK's RequestAdInfo: what the app asks for in one ad request, built with {@link
// Builder}. It is only carried to the stand-in factory, which answers "no fill".
package com.elvetor.ad.bean;

import java.util.Map;

public class RequestAdInfo implements Cloneable {
    private int position;
    private int requestCode;
    private int requestPlace;
    private int width;
    private int height;
    private long timeOutMillis;
    private long sdkTimeOutMillis;
    private boolean useShareCache;
    private boolean onlyUseShareCache;
    private boolean expressDrawFeedAd;
    private int noticeType;
    private int dialogAction;
    private String customData = "";
    private Map<String, String> customMap;
    private SdkInfo sdkInfo = new SdkInfo();

    public int getPosition() { return position; }
    public int getRequestPlace() { return requestPlace; }
    public int getNoticeType() { return noticeType; }
    public int getDialogAction() { return dialogAction; }
    public String getCustomData() { return customData; }
    public boolean isExpressDrawFeedAd() { return expressDrawFeedAd; }
    public void setUseShareCache(boolean useShareCache) { this.useShareCache = useShareCache; }
    public void setOnlyUseShareCache(boolean onlyUseShareCache) { this.onlyUseShareCache = onlyUseShareCache; }
    public SdkInfo getSdkInfo() { return sdkInfo; }
    public void setSdkInfo(SdkInfo sdkInfo) { this.sdkInfo = sdkInfo; }

    @Override
    public RequestAdInfo clone() {
        try {
            return (RequestAdInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return new RequestAdInfo();
        }
    }

    public static class Builder {
        private final RequestAdInfo info = new RequestAdInfo();

        public Builder setPosition(int position) {
            info.position = position;
            info.sdkInfo.setUuAdId(position);
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            info.requestCode = requestCode;
            return this;
        }

        public Builder setRequestPlace(int requestPlace) {
            info.requestPlace = requestPlace;
            info.sdkInfo.setRequestPlace(requestPlace);
            return this;
        }

        public Builder setWidth(int width) {
            info.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            info.height = height;
            return this;
        }

        public Builder setTimeOutMillis(long timeOutMillis) {
            info.timeOutMillis = timeOutMillis;
            return this;
        }

        public Builder setSdkTimeOutMillis(long sdkTimeOutMillis) {
            info.sdkTimeOutMillis = sdkTimeOutMillis;
            return this;
        }

        public Builder setCustomMap(Map<String, String> customMap) {
            info.customMap = customMap;
            return this;
        }

        public Builder setUseShareCache(boolean useShareCache) {
            info.useShareCache = useShareCache;
            return this;
        }

        public RequestAdInfo build() {
            return info;
        }
    }
}

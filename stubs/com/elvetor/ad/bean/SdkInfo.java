// Stand-in for the ad mediation SDK's SdkInfo (no ad SDK is bundled): a plain holder of the fields the app
// reads and writes about one ad request. Nothing is ever filled by a network.
package com.elvetor.ad.bean;

public class SdkInfo implements Cloneable {
    private String sdkVersion = "";
    private String source = "";
    private String adPlaceId = "";
    private int uuAdId;
    private int adType;
    private String ECPM = "";
    private String loseEcpm = "";
    private String gromoreSource = "";
    private int gromoreSourceInt;
    private String gromoreAdPlaceId = "";
    private String gromoreCustomSource = "";
    private int gromoreBiddingType = -1;
    private boolean yyCached;
    private boolean useShareCache;
    private boolean nativeExpress;
    private int clickTimes;
    private int requestTimes;
    private int priority;
    private int requestPlace;
    private int noticeType;
    private int dialogAction;
    private int adNum;
    private int errorCode;
    private String customData = "";
    private String cacheErrorMsg;
    private long requestId;
    private long requestStartTime;
    private long requestEndTime;
    private long showStartTime;

    public String getSdkVersion() { return sdkVersion; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    /** The source as a number; 0 when it is not one. */
    public int getSourceInt() {
        try {
            return Integer.parseInt(source);
        } catch (Exception e) {
            return 0;
        }
    }
    public String getAdPlaceId() { return adPlaceId; }
    public void setAdPlaceId(String adPlaceId) { this.adPlaceId = adPlaceId; }
    public int getUuAdId() { return uuAdId; }
    public void setUuAdId(int uuAdId) { this.uuAdId = uuAdId; }
    public int getAdType() { return adType; }
    public String getECPM() { return ECPM; }
    public void setECPM(String ECPM) { this.ECPM = ECPM; }
    public String getLoseEcpm() { return loseEcpm; }
    public String getGromoreSource() { return gromoreSource; }
    public int getGromoreSourceInt() { return gromoreSourceInt; }
    public String getGromoreAdPlaceId() { return gromoreAdPlaceId; }
    public String getGromoreCustomSource() { return gromoreCustomSource; }
    public int getGromoreBiddingType() { return gromoreBiddingType; }
    public boolean isYyCached() { return yyCached; }
    public void setYyCached(boolean yyCached) { this.yyCached = yyCached; }
    public boolean isUseShareCache() { return useShareCache; }
    public void setNativeExpress(boolean nativeExpress) { this.nativeExpress = nativeExpress; }
    public int getClickTimes() { return clickTimes; }
    public void setClickTimes(int clickTimes) { this.clickTimes = clickTimes; }
    public int getRequestTimes() { return requestTimes; }
    public void setRequestTimes(int requestTimes) { this.requestTimes = requestTimes; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getRequestPlace() { return requestPlace; }
    public void setRequestPlace(int requestPlace) { this.requestPlace = requestPlace; }
    public int getNoticeType() { return noticeType; }
    public void setNoticeType(int noticeType) { this.noticeType = noticeType; }
    public void setDialogAction(int dialogAction) { this.dialogAction = dialogAction; }
    public void setAdNum(int adNum) { this.adNum = adNum; }
    public int getErrorCode() { return errorCode; }
    public void setCustomData(String customData) { this.customData = customData; }
    public String getCacheErrorMsg() { return cacheErrorMsg; }
    public long getRequestId() { return requestId; }
    public String getRequestIdStr() { return String.valueOf(requestId); }
    public long getRequestStartTime() { return requestStartTime; }
    public long getRequestEndTime() { return requestEndTime; }
    public long getShowStartTime() { return showStartTime; }
    public void setShowStartTime(long showStartTime) { this.showStartTime = showStartTime; }

    @Override
    public SdkInfo clone() {
        try {
            return (SdkInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return new SdkInfo();
        }
    }
}

/*
 * Carries one ad-bid record as serializable data: integer ids for the ad, placement, source, type
 * and bidding type, and string values for the ecpm, platform ad id and request id. A display mode
 * and a channel value get starting values at construction. Every accessor is a plain get or set
 * with no checks, so callers own any range or format rules.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import util.text.codec.StringDecoder;

import java.io.Serializable;

/**
 * Integer fields read 0 until set, and ecpm, platformAdId and requestId stay null until set; only
 * displayMode, which starts at 2, and pkgChannel begin with other values.
 */
public class EcpmBean implements Serializable {

    /**
     * 平台广告位id
     */
    private int adId;

    /**
     * 广告位置
     */
    private int adPlacement;

    /**
     * 平台
     */
    private int adSource;

    /**
     * 广告类型
     */
    private int adType;

    /**
     * 广告竞价类型
     */
    private int biddingType;

    /**
     * 当前得ecpm
     */
    private String ecpm;

    /**
     * 平台广告id
     */
    private String platformAdId;

    /**
     * 广告平台请求id
     */
    private String requestId;

    /**
     * 展示模式
     *
     * <p>默认2</p>
     */
    private int displayMode = 2;

    /**
     * 渠道值
     */
    private String pkgChannel = StringDecoder.decode("", "");

    public String getPkgChannel() {
        return pkgChannel;
    }

    public int getAdId() {
        return adId;
    }


    public int getAdPlacement() {
        return adPlacement;
    }


    public int getAdSource() {
        return adSource;
    }


    public int getAdType() {
        return adType;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * ecpm is held as a String, so any numeric comparison or sum needs the caller to parse it and
     * to handle null or non-numeric text.
     */
    public String getEcpm() {
        return ecpm;
    }


    public String getPlatformAdId() {
        return platformAdId;
    }


    public String getRequestId() {
        return requestId;
    }


    public void setAdId(int adId) {
        this.adId = adId;
    }


    public void setAdPlacement(int adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }


    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }


    public void setPkgChannel(String pkgChannel) {
        this.pkgChannel = pkgChannel;
    }


    public void setPlatformAdId(String platformAdId) {
        this.platformAdId = platformAdId;
    }


    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}

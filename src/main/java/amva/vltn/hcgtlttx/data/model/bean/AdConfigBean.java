/*
 * Holds one ad slot's configuration as a plain mutable object that Gson can fill from JSON and
 * that Java serialization can write out. Integer constants list codes for placements, display
 * types, native types and ad types, and several of them share a value. Each private field has a
 * getter and setter that store and return the value as given, with no checks and no copying. clone
 * makes a shallow copy, and toString joins most field values in a fixed order.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Cloneable is what lets clone below call Object.clone without
 * CloneNotSupportedException being thrown. Serializable needs every field to be serializable,
 * which holds for the ints, booleans and Strings, and for the lists only if the List stored in
 * them is.
 */
public class AdConfigBean implements Serializable,Cloneable {

    //启动插屏广告
    public static final int AD_LAUNCH_INTERACTION = 89;

    //开屏广告
    public static final int AD_SPLASH = 90;

    //后台待机插屏广告
    public static final int AD_STANDBY_P_INTERACTION = 112;
    //内容切换页插屏广告
    public static final int AD_SWITCH_TAB = 113;


    //进入第二屏插屏广告
    public static final int AD_INTO_SECOND_FRAGMENT = 284;

    //关闭第二屏插屏广告
    public static final int  AD_CLOSE_SECOND_FRAGMENT = 285;

    public static final int AD_NEW_PEOPLE_SPLASH_LAUNCH = 78;

    //新用户关闭启动插屏广告
    public static final int AD_NEW_USER_CLOSE_LAUNCH_INTERACTION = 312;

    //VIP兑换
    public static final int AD_VIP_REDEEM = 157;


    //天气详情插屏广告
    public static final int AD_PLACE_INTERACTION_WEATHER_DETAILS = 13;


    //新用户遮罩插屏广告
    public static final int AD_PLACE_NEW_USER_SHADE_INTERACTION = 185;

    //入口：启动
    public static final int AD_PLACE_LAUNCH = 1;
    //入口：半弹
    public static final int AD_PLACE_HEADS_UP = 2;

    /**
     * 999 is used by no other constant in this class, so it stands apart from the small entry
     * codes 1, 2 and 3 around it.
     */
    public static final int AD_PLACE_ENTER = 999;

    //入口：后台
    public static final int AD_PLACE_BACKGROUND_RUNNING = 3;


    //入口：首页
    public static final int AD_PLACE_NATIVE_HOME = 3;
    //入口：我的
    public static final int AD_PLACE_NATIVE_MINE = 5;
    //入口：天气详情
    public static final int AD_PLACE_NATIVE_WEATHER_DETAILS = 7;
    //入口：添加城市
    public static final int AD_PLACE_NATIVE_ADD_CITY = 6;
    //入口：15天天气预报
    public static final int AD_PLACE_NATIVE_15_DAYS = 4;

    //入口：天气生活指数
    public static final int AD_PLACE_NATIVE_LIVING_INDEX = 8;
    //入口--》天气 预警天气
    public static final int AD_PLACE_NATIVE_WEATHER_WARNING = 9;

    public static final int AD_PLACE_INTERACTION_WURROUN_WEATHER = 10;
    //入口--》天气 生活指数插屏广告
    public static final int AD_PLACE_INTERACTION_LIVING_INDEX = 11;

    // 空气质量插屏广告
    public static final int AD_PLACE_INTERACTION_AIR_QUALITY = 12;


    //实时天气顶部横幅广告位
    public static final int AD_PLACE_BANNER_TOP_CURRENT_WEATHER = 21;

    //天气详情顶部横幅广告位
    public static final int AD_PLACE_BANNER_TOP_WEATHER_DETAILS =22;

    //Widget 顶部横幅广告位
    public static final int AD_PLACE_BANNER_TOP_WIDGET =23;


    // 实时天气插播
    public static final int AD_PLACE_INTERACTION_CURRENT_WEATHER = 24;

   //语音播报原生
    public static final int AD_PLACE_NATIVE_VOICE_ANNOUNCEMENTS = 25;


    public static final int AD_PLACE_NATIVE_WEATHER_LOAD = 26;

    //天气预测
    public static final int AD_PLACE_NATIVE_WEATHER_PREDICTION = 27;


    // 天气提醒插屏
    public static final int AD_PLACE_INTERACTION_WEATHER_REMIND = 28;




    //开屏第一步
    public static final int L_SPLASH_ONE = 336;
    //开屏第二步
    public static final int L_SPLASH_TWO= 337;





    //插屏广告
    public static final int AD_PLACE_INTERACTION_SOLAR_TERMS = 14;
    public static final int AD_PLACE_INTERACTION_LUCK_ZODIAC = 15;
    public static final int AD_PLACE_INTERACTION_TODAY_IN_HISTORY = 16;


    /**
     * The codes jump from 16 to 18, and no constant in this class takes 17, so a config carrying
     * 17 matches none of these names.
     */
    public static final int AD_PLACE_INTERACTION_TAB = 18;


    /**
     * These style numbers 1 to 4 reuse values of the AD_PLACE_ and AD_TYPE_ constants, so a number
     * alone does not say which set it belongs to. Compare it only with the set that matches the
     * field being read.
     */
    public static final int  NATIVE_TYPE_ONE=1;
    public static final int  NATIVE_TYPE_TWO=2;
    public static final int  NATIVE_TYPE_THREE=3;
    public static final int  NATIVE_TYPE_FOUR=4;


    public static final int AD_PLACE_NATIVE_CURRENT_WEATHER = 19;
    public static final int AD_PLACE_NATIVE_AIR_QUALITY = 20;


    //本地视频横幅位置
    public static final int LOCAL_VIDEO_BANNER = 138;


    //切屏插屏
    public static final int L_SWITCH_TAB_JACK = 33;
    /**
     * 35 differs from the switch-tab code 33 just above and from AD_SWITCH_TAB (113).
     */
    public static final int L_SET_THE_JACK_SCREEN = 35;

    //新用户弹窗原生
    public static final int AD_PLACE_NEW_USER_DIALOG__NATIVE = 391;
    //新用户第一个弹窗原生
    public static final int AD_PLACE_NEW_USER_DIALOG1_NATIVE = 392;


    //引导首页原生
    public static final int AD_PLACE_GUIDE_HOME_NATIVE = 394;


    //新用户弹窗插屏
    public static final int AD_PLACE_NEW_USER_DIALOG_INTERACTION= 311;
    //新用户第一个弹窗插屏
    public static final int AD_PLACE_NEW_USER_DIALOG1_INTERACTION = 317;
    //新用户第二个弹窗插屏
    public static final int AD_PLACE_NEW_USER_DIALOG2_INTERACTION = 318;
    //新用户第三个弹窗插屏
    public static final int AD_PLACE_NEW_USER_DIALOG3_INTERACTION = 319;


    //功能引导弹窗原生
    public static final int AD_PLACE_FUNCTION_GUIDE_1_NATIVE = 405;
    //功能引导弹窗插屏
    public static final int AD_PLACE_FUNCTION_GUIDE_1_INTERACTION = 410;


    /**
     * This equals AD_INTO_SECOND_FRAGMENT (284), so both names stand for one code and a check
     * against either accepts the same configs.
     */
    public static final int AD_PLACE_BASE_PAGE_SHOW_INTERACTION = 284;

    /**
     * This equals AD_CLOSE_SECOND_FRAGMENT (285), the same kind of shared value as the line above.
     */
    public static final int AD_PLACE_BASE_PAGE_CLOSE_INTERACTION = 285;



    /***----     剩余票数弹窗插屏    ----**/
    public static final int AD_PLACE_REMAINING_TICKETS_DIALOG_INTERACTION = 324;

    /***----     剩余票数弹窗原生    ----**/
    public static final int AD_PLACE_REMAINING_TICKETS_DIALOG_NATIVE = 406;

    /***----     剩余票数查询结果弹框插屏    ----**/
    public static final int AD_PLACE_REMAINING_TICKETS_RESULT_DIALOG_INTERACTION = 325;
    /***----     剩余票数查询结果弹框原生    ----**/
    public static final int AD_PLACE_REMAINING_TICKETS_RESULT_DIALOG_NATIVE = 407;


    /****火车票加载插屏***/
    public static final int AD_PLACE_TRAIN_TICKET_LOADING_INTERACTION= 326;


    /**第二屏广告**/
    public static final int THE_SECOND_SCREEN_AD = 137;

    /***第一次启动**/
    public static final int AD_DISPLAY_TYPE_FIRST_OPEN = 1;
    /***第二次或后续启动**/
    public static final int AD_DISPLAY_TYPE_NOT_FIRST_OPEN = 2;
    /***非首次请求 **/
    public static final int AD_DISPLAY_TYPE_NOT_FIRST_REQUEST = 3;
    /**
     * The ad type codes are 1, 2, 3, 4 and 6, and none takes 5. adType is a plain int, so a
     * deserialized value outside this set is kept as it is, with no constant to match it.
     */
    public static final int AD_TYPE_SPLASH = 1;
    public static final int AD_TYPE_NATIVE = 2;
    public static final int AD_TYPE_INTERACTION = 3;
    public static final int AD_TYPE_INTERACTION_NEW = 4;
    public static final int AD_TYPE_REWARD_VIDEO = 6 ;



    /**
     * ID
     */
    private int id;

    /**
     * 优先级
     */
    private int priorLevel;

    /**
     * 请求时间间隔
     */
    private int requestTimeInterval;

    /**
     * 是否无限显示
     */
    private boolean displayUnlimited;

    /**
     * 是否全屏
     */
    private int fullScreen;

    /**
     * 广告数量
     */
    private int adCount = 1;

    /**
     * 广告ID
     */
    private int adId;

    /**
     * 广告位置
     */
    private List<Integer> adLocation;

    /**
     * 广告入口
     */
    private int adPlace;

    /**
     * 投放广告位置ID
     */
    private List<Integer> adPlacement;

    /**
     * 广告样式
     */
    private int adStyle;

    /**
     * 广告类型
     */
    private int adType;

    /**
     * 一天展示次数
     */
    private int oneDayDisplay;

    /**
     * 请求广告间隔
     */
    private int requestInterval;

    /**
     * 展示位置
     */
    private List<Integer> displayPlace;

    /**
     * 自渲染原生广告按钮是否显示引导手势
     */
    private boolean selfRenderingButtonGuideGesture;
    /**
     * 自渲染原生广告按钮是否动态
     */
    private int selfRenderingNativeButtonDynamic;

    /**
     * 自渲染原生广告按钮文本
     */
    private String selfRenderingNativeButtonText;

    /**
     * 自渲染原生广告标题
     */
    private String selfRenderingNativeTitle;

    /**
     * 自渲染原生广告样式
     */
    private int selfRenderingNativeStyle;

    /**
     * 自动跳过时间
     */
    @SerializedName("autoSkipTime")
    private int autSkipTime;

    /**
     * 倒计时时长
     */
    private int countdownDuration;

    /**
     * This flag and the notice text below are separate fields, and nothing keeps them in step, so
     * the text can be present while the flag is false. When the source data has no key for them,
     * they stay false and null.
     */
    private boolean motivationVideoNotice;

    /**
     * 激励视频提示文本
     */
    private String motivationVideoNoticeText;
    /**
     * This pairs loosely with the suspended-notice text below, as the flag above does with its
     * text, and it defaults to false.
     */
    private boolean motivationVideoSuspendedNotice;
    /**
     * 激励视频暂停提示文本
     */
    private String motivationVideoSuspendedNoticeText;


    /**
     * 插屏类型
     */
    private int interstitialType;

    /**
     * 插屏样式
     */
    private int interstitialStyle;

    /**
     * 展示条件
     */
    private List<Integer> displayCondition = null;



    /**
     * 展示开始时间
     */
    private int startTime = 0;

    /**
     * 展示结束时间
     */
    private int endTime = 24;


    /**
     * This returns the stored list reference itself, so a caller that changes it changes this
     * config. It is null until set or filled from data.
     */
    public List<Integer> getAdLocation() {
        return adLocation;
    }

    /**
     * The caller's list is kept, not a copy, so later changes to that list show up through this
     * object.
     */
    public void setAdLocation(List<Integer> adLocation) {
        this.adLocation = adLocation;
    }

    public List<Integer> getAdPlacement() {
        return adPlacement;
    }

    public void setAdPlacement(List<Integer> adPlacement) {
        this.adPlacement = adPlacement;
    }

    public int getSelfRenderingNativeStyle() {
        return selfRenderingNativeStyle;
    }

    public void setSelfRenderingNativeStyle(int selfRenderingNativeStyle) {
        this.selfRenderingNativeStyle = selfRenderingNativeStyle;
    }

    public int getPriorLevel() {
        return priorLevel;
    }

    public void setPriorLevel(int priorLevel) {
        this.priorLevel = priorLevel;
    }

    public int getCountdownDuration() {
        return countdownDuration;
    }

    public String getMotivationVideoSuspendedNoticeText() {
        return motivationVideoSuspendedNoticeText;
    }

    public void setMotivationVideoSuspendedNoticeText(String motivationVideoSuspendedNoticeText) {
        this.motivationVideoSuspendedNoticeText = motivationVideoSuspendedNoticeText;
    }

    public void setCountdownDuration(int countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

    public boolean isMotivationVideoNotice() {
        return motivationVideoNotice;
    }

    public void setMotivationVideoNotice(boolean motivationVideoNotice) {
        this.motivationVideoNotice = motivationVideoNotice;
    }

    public String getMotivationVideoNoticeText() {
        return motivationVideoNoticeText;
    }

    public void setMotivationVideoNoticeText(String motivationVideoNoticeText) {
        this.motivationVideoNoticeText = motivationVideoNoticeText;
    }

    public boolean isMotivationVideoSuspendedNotice() {
        return motivationVideoSuspendedNotice;
    }

    public void setMotivationVideoSuspendedNotice(boolean motivationVideoSuspendedNotice) {
        this.motivationVideoSuspendedNotice = motivationVideoSuspendedNotice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The field initializer sets this to 1. Gson keeps that value when the key is missing, because
     * the class's no-argument constructor runs the initializers.
     */
    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    /**
     * This is a plain int. AD_PLACE_BACKGROUND_RUNNING and AD_PLACE_NATIVE_HOME are both 3, so a
     * stored 3 cannot be told apart between them.
     */
    public int getAdPlace() {
        return adPlace;
    }

    public void setAdPlace(int adPlace) {
        this.adPlace = adPlace;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * requestTimeInterval and requestInterval are two independent fields. Setting one leaves the
     * other untouched, so read the one the caller expects.
     */
    public int getRequestTimeInterval() {
        return requestTimeInterval;
    }

    public void setRequestTimeInterval(int requestTimeInterval) {
        this.requestTimeInterval = requestTimeInterval;
    }

    public boolean isDisplayUnlimited() {
        return displayUnlimited;
    }

    public void setDisplayUnlimited(boolean displayUnlimited) {
        this.displayUnlimited = displayUnlimited;
    }

    public int getOneDayDisplay() {
        return oneDayDisplay;
    }

    public void setOneDayDisplay(int oneDayDisplay) {
        this.oneDayDisplay = oneDayDisplay;
    }

    /**
     * fullScreen is an int, not a boolean, so any integer the data supplies comes back unchanged.
     */
    public int getFullScreen(){
        return fullScreen;
    }
    public void setFullScreen(int fullScreen){
        this.fullScreen = fullScreen;
    }

    public int getAutSkipTime() {
        return autSkipTime;
    }

    public void setAutSkipTime(int autSkipTime) {
        this.autSkipTime = autSkipTime;
    }

    public int getRequestInterval() {
        return requestInterval;
    }

    public void setRequestInterval(int requestInterval) {
        this.requestInterval = requestInterval;
    }

    public List<Integer> getDisplayPlace() {
        return displayPlace;
    }

    public void setDisplayPlace(List<Integer> displayPlace) {
        this.displayPlace = displayPlace;
    }

    public boolean isSelfRenderingButtonGuideGesture() {
        return selfRenderingButtonGuideGesture;
    }

    public void setSelfRenderingButtonGuideGesture(boolean selfRenderingButtonGuideGesture) {
        this.selfRenderingButtonGuideGesture = selfRenderingButtonGuideGesture;
    }

    /**
     * Like fullScreen, this is an int and not a boolean, so values other than 0 and 1 pass through
     * as they are.
     */
    public int getSelfRenderingNativeButtonDynamic() {
        return selfRenderingNativeButtonDynamic;
    }

    public void setSelfRenderingNativeButtonDynamic(int selfRenderingNativeButtonDynamic) {
        this.selfRenderingNativeButtonDynamic = selfRenderingNativeButtonDynamic;
    }

    public String getSelfRenderingNativeButtonText() {
        return selfRenderingNativeButtonText;
    }

    public void setSelfRenderingNativeButtonText(String selfRenderingNativeButtonText) {
        this.selfRenderingNativeButtonText = selfRenderingNativeButtonText;
    }

    public String getSelfRenderingNativeTitle() {
        return selfRenderingNativeTitle;
    }

    public void setSelfRenderingNativeTitle(String selfRenderingNativeTitle) {
        this.selfRenderingNativeTitle = selfRenderingNativeTitle;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public void setInterstitialType(int interstitialType) {
        this.interstitialType = interstitialType;
    }

    public int getInterstitialStyle() {
        return interstitialStyle;
    }

    public void setInterstitialStyle(int interstitialStyle) {
        this.interstitialStyle = interstitialStyle;
    }

    /**
     * This field is explicitly initialized to null, so callers must handle a null list when the
     * data has no displayCondition key.
     */
    public List<Integer> getDisplayCondition() {
        return displayCondition;
    }

    public void setDisplayCondition(List<Integer> displayCondition) {
        this.displayCondition = displayCondition;
    }

    /**
     * startTime defaults to 0 and endTime to 24. Nothing here checks that start is below end or
     * that either lies in that range.
     */
    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Object.clone copies each field directly: primitives, String references and the four List
     * references. The copy and the original therefore share adLocation, adPlacement, displayPlace
     * and displayCondition, and a change made through one list shows in both. Give the copy a new
     * list through a setter to keep them apart.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

    /**
     * The field values are joined in a fixed order, each preceded by a piece from
     * StringDecoder.decode. Null Strings and lists print as null through string concatenation, and
     * lists use their own toString. adLocation, oneDayDisplay, requestInterval, autSkipTime and
     * countdownDuration are left out.
     */
    @Override
    public String toString() {
        // Position alone pairs each decode piece with the value after it. A field added here needs
        // its piece and its value inserted together at the same place.
        return StringDecoder.decode("", "") + id
                + StringDecoder.decode("", "") + priorLevel
                + StringDecoder.decode("", "") + adId + StringDecoder.decode("", "")
                + adPlacement + StringDecoder.decode("", "") + adStyle
                + StringDecoder.decode("", "") + adType
                + StringDecoder.decode("", "") + requestTimeInterval
                + StringDecoder.decode("", "") + displayUnlimited
                + StringDecoder.decode("", "") + fullScreen
                + StringDecoder.decode("", "") + adPlace
                + StringDecoder.decode("", "") + selfRenderingNativeStyle
                + StringDecoder.decode("", "") + selfRenderingNativeTitle + ""
                + StringDecoder.decode("", "")
                + selfRenderingNativeButtonText + ""
                + StringDecoder.decode("", "")
                + selfRenderingNativeButtonDynamic + StringDecoder.decode("", "") + displayPlace
                + StringDecoder.decode("", "")
                + selfRenderingButtonGuideGesture + StringDecoder.decode("", "")
                + interstitialType + StringDecoder.decode("", "") + interstitialStyle
                + StringDecoder.decode("", "") + motivationVideoNotice
                + StringDecoder.decode("", "")
                + motivationVideoSuspendedNotice
                + StringDecoder.decode("", "")
                + motivationVideoSuspendedNoticeText + ""
                + StringDecoder.decode("", "") + motivationVideoNoticeText
                + "" + StringDecoder.decode("", "") + displayCondition
                + StringDecoder.decode("", "") + adCount
                + StringDecoder.decode("", "") + startTime
                + StringDecoder.decode("", "") + endTime + "";
    }
}

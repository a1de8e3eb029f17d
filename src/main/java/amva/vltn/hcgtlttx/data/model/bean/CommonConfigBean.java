/*
 * A plain data holder for one set of configuration values: integer switches, counts, countdowns
 * and intervals, a few text values, doubles and booleans. Gson binds JSON keys to the fields, by
 * field name or by the listed @SerializedName keys, and the rest of the program reads them through
 * the getters. The setters store their argument as given, with no range checks and no links
 * between fields, so any combination of values can exist at once. The only logic is two
 * int-to-double setter overloads and a toString that joins thirteen of the values behind decoded
 * labels.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import com.google.gson.annotations.SerializedName;

import util.text.codec.StringDecoder;

import java.io.Serializable;

/**
 * Implements Serializable and declares no constructor, so the implicit no-argument constructor
 * creates the object; every key missing from the input leaves its field at the Java default of 0,
 * 0.0, false or null.
 */
public class CommonConfigBean implements Serializable {

    private int priorLevel;
    private int id;

    /**
     * These three ints are the third, fourth and fifth values written by toString, after
     * priorLevel and id.
     */
    private int adStorm;
    private int adStormIncentiveVideoAnswerInterval;
    private int adStormScreenInsertInterval;

    /**
     * Gson reads and writes this field only under the key autoAdNum; a JSON key spelled like the
     * field is ignored, while getter and setter keep the field's own spelling.
     */
    @SerializedName("autoAdNum")
    private int autAdNum;

    private int answerAdAnswerInterval;
    private int screenInsertAdAnswerInterval;
    /**
     * Stored as raw text with no parsing; a missing key leaves null, which toString prints as the
     * four letters null.
     */
    private String answerMaxCash;
    /**
     * Held as a String while the similarly named answerAdAnswerInterval above is an int, so
     * callers must convert it themselves; toString leaves it out.
     */
    private String newAnswerAdAnswerInterval;

    /**
     * Stored as sent, with no unit conversion or lower bound, so 0 or a negative number reaches
     * callers unchanged.
     */
    private int configureRequestInterval;

    /**
     * All four low-price values appear in toString, in declared order, between
     * configureRequestInterval and screenInsertAdAnswerInterval.
     */
    private int lowPriceAdMaxValue;
    private int lowPriceAdSwitching;
    private int lowPriceEcpmEvaluation;
    private String lowPriceHeadlineAppId;

    /**
     * A boolean, so its getter is isNewUserAwardStatus rather than a get form; it defaults to
     * false when the key is absent.
     */
    private boolean newUserAwardStatus;
    private int newUserCashAmount;

    /**
     * Bound to the JSON key newUserCashPopupSwitch, while Java code reaches it by the field's own
     * spelling through getNewUserCashPSwitch.
     */
    @SerializedName(value = "newUserCashPopupSwitch")
    private int newUserCashPSwitch;//新用户红包弹窗开关

    /**
     * Bound to the JSON key newUserCashPopupCloseButton; the key differs from the field name, so a
     * rename of the field keeps the mapping but a change to the annotation breaks it.
     */
    @SerializedName(value = "newUserCashPopupCloseButton")
    private int newUserCashPCloseButton;

    /**
     * Stored with no check against newUserCashPCloseButton; either value can be set without the
     * other.
     */
    private int newUserCashCloseButtonShowTime;
    private int bigTurntableSwitch;
    private int timingOfTurnTime;
    private int shakeTheRedEnvelopeSwitch;
    private int redPacketNum;
    /**
     * Reward 1 holds a button text, countdown, ad-watch switch, cash amount and virtual amount;
     * rewards 2 and 3 hold fewer of these, each set under its own keys.
     */
    private String newUserCashReward1ButtonText;
    private int newUserCashReward1CountdownTime;
    private int newUserCashReward1AdWatchSwitch;
    private int newUserCashReward1CashAmount;
    /**
     * The virtual amounts are doubles, while the matching cash amounts are ints, so an input such
     * as 0.3 survives only in the virtual amount.
     */
    private double newUserCashReward1VirtualAmount;
    private String newUserCashReward2ButtonText;
    private int newUserCashReward2Switch;
    private int newUserCashReward2CashAmount;
    private double newUserCashReward2VirtualAmount;
    private int newUserCashReward3CashAmount;
    private double newUserCashReward3VirtualAmount;

    /**
     * Separate counts for photos and videos; nothing here ties one to the other or caps either.
     */
    private int everyTimeImportPhotoNum;
    private int everyTimeImportVideoNum;

    /**
     * Bound to the JSON key redBagPopupCloseSwitch and exposed as isRedBagPCloseSwitch; false when
     * the key is absent.
     */
    @SerializedName(value = "redBagPopupCloseSwitch")
    private boolean redBagPCloseSwitch;
    /**
     * A double, so fractional values such as 0.3 are kept, unlike the int amounts near it.
     */
    private double newUserRewardMoney;

    /**
     * An int switch kept apart from the boolean newUserRewardSwitch and newUserAwardStatus; the
     * class never derives one from another.
     */
    private int newUserCashSwitch;
    private double newUserCashVirtualAmount;

    private int newUserCashAdSwitch;

    private int newUserCashClickCloseGetReward;
    private int newUserCashButtonCountdown;//新人弹窗现金按钮倒计时

    /**
     * Bound to the key newUserCashPopupSwitchV230606 exactly as written, and stored apart from
     * newUserCashPSwitch; a payload can set both to different values.
     */
    @SerializedName(value = "newUserCashPopupSwitchV230606")
    private int newUserCashPSwitchV230606;

    /**
     * Bound to the JSON key newUserRewardPopupSwitch; being boolean, it defaults to false when
     * that key is missing.
     */
    @SerializedName(value = "newUserRewardPopupSwitch")
    private boolean newUserRewardPSwitch;//新人弹窗开关
    private boolean newUserRewardSwitch;//新人奖励开关
    private int newUserRewardYuanBaoNum;//奖励元宝数
    /*隐私相册入口*/
    private int privatePhotoLibraryEntry;
    private int privateVideoLibraryEntry;
    private int privatePhotoGalleryContentDisplay;
    private int isBeautyImage;
    private int showVipIfNoRecommend;

    /**
     * Bound to the JSON key popAutoDoubleCountdown; the getter and setter use the field's
     * spelling, popAutDoubleCountdown.
     */
    @SerializedName(value = "popAutoDoubleCountdown")
    private int popAutDoubleCountdown;

    private int popBarrageSwitch;

    /**
     * Independent of newUserCashSwitch declared above; the class keeps both and picks neither.
     */
    private int newUserCashSwitchV230606;

    /**
     * The subsequent-start group and the first-start group below each hold a show value, a
     * countdown and a layout value, with matching getters and setters.
     */
    private int subsequentStartShow;
    private int subsequentStartShowCountdown;
    private int subsequentStartShowLayout;

    private int firstStartShow;
    private int firstStartShowCountdown;
    private int firstStartShowLayout;

    /**
     * 收集碎片一键领取手机开关
     */
    private int collectThePiecesAndDrawThePhoneSwitch;

    private int homePageTab;

    /**
     * The double-cash switch and countdown are kept apart from popAutDoubleCountdown; no setter
     * copies one into another.
     */
    private int newUserDoubleCashSwitch;
    private int newUserDoubleCashCountdown;
    private int newUserCashPopShowAmount;
    private int newUserNoAdCashAmount;
    /**
     * A double with only a double setter; an int argument still compiles here, because Java widens
     * it automatically.
     */
    private double newUserNoAdCashVirtualAmount;


    /**
     * An int switch read like the others; no method here changes other fields based on it.
     */
    private int auditModeSwitch;

    /**
     * Alipay and WeChat login delays are separate ints with no unit stated; a missing key gives 0.
     */
    private int alipayLoginDelay;
    private int wechatLoginDelay;

    public int getAdStorm() {
        return adStorm;
    }

    public int getAdStormIncentiveVideoAnswerInterval() {
        return adStormIncentiveVideoAnswerInterval;
    }

    public int getAdStormScreenInsertInterval() {
        return adStormScreenInsertInterval;
    }

    public int getAlipayLoginDelay() {
        return alipayLoginDelay;
    }

    public int getAnswerAdAnswerInterval() {
        return answerAdAnswerInterval;
    }

    public String getAnswerMaxCash() {
        return answerMaxCash;
    }

    public int getAuditModeSwitch() {
        return auditModeSwitch;
    }

    public int getAutAdNum() {
        return autAdNum;
    }

    public int getBigTurntableSwitch() {
        return bigTurntableSwitch;
    }

    public int getCollectThePiecesAndDrawThePhoneSwitch() {
        return collectThePiecesAndDrawThePhoneSwitch;
    }

    public int getConfigureRequestInterval() {
        return configureRequestInterval;
    }

    public int getEveryTimeImportPhotoNum() {
        return everyTimeImportPhotoNum;
    }

    public int getEveryTimeImportVideoNum() {
        return everyTimeImportVideoNum;
    }

    public int getFirstStartShow() {
        return firstStartShow;
    }

    public int getFirstStartShowCountdown() {
        return firstStartShowCountdown;
    }

    public int getFirstStartShowLayout() {
        return firstStartShowLayout;
    }

    public int getHomePageTab() {
        return homePageTab;
    }

    public int getId() {
        return id;
    }

    public int getIsBeautyImage() {
        return isBeautyImage;
    }

    public int getLowPriceAdMaxValue() {
        return lowPriceAdMaxValue;
    }

    public int getLowPriceAdSwitching() {
        return lowPriceAdSwitching;
    }

    public int getLowPriceEcpmEvaluation() {
        return lowPriceEcpmEvaluation;
    }

    public String getLowPriceHeadlineAppId() {
        return lowPriceHeadlineAppId;
    }

    public String getNewAnswerAdAnswerInterval() {
        return newAnswerAdAnswerInterval;
    }

    /**
     * Boolean getters here use the is prefix, which common bean tools expect for primitive
     * booleans.
     */
    public boolean isNewUserAwardStatus() {
        return newUserAwardStatus;
    }

    public int getNewUserCashAdSwitch() {
        return newUserCashAdSwitch;
    }

    public int getNewUserCashAmount() {
        return newUserCashAmount;
    }

    public int getNewUserCashButtonCountdown() {
        return newUserCashButtonCountdown;
    }

    public int getNewUserCashClickCloseGetReward() {
        return newUserCashClickCloseGetReward;
    }

    public int getNewUserCashCloseButtonShowTime() {
        return newUserCashCloseButtonShowTime;
    }

    /**
     * Returns the value read from newUserCashPopupCloseButton, under the field's own spelling.
     */
    public int getNewUserCashPCloseButton() {
        return newUserCashPCloseButton;
    }

    public int getNewUserCashPSwitch() {
        return newUserCashPSwitch;
    }

    public int getNewUserCashPSwitchV230606() {
        return newUserCashPSwitchV230606;
    }

    public int getNewUserCashPopShowAmount() {
        return newUserCashPopShowAmount;
    }

    public int getNewUserCashReward1AdWatchSwitch() {
        return newUserCashReward1AdWatchSwitch;
    }

    public String getNewUserCashReward1ButtonText() {
        return newUserCashReward1ButtonText;
    }

    public int getNewUserCashReward1CashAmount() {
        return newUserCashReward1CashAmount;
    }

    public int getNewUserCashReward1CountdownTime() {
        return newUserCashReward1CountdownTime;
    }

    public double getNewUserCashReward1VirtualAmount() {
        return newUserCashReward1VirtualAmount;
    }

    public String getNewUserCashReward2ButtonText() {
        return newUserCashReward2ButtonText;
    }

    public int getNewUserCashReward2CashAmount() {
        return newUserCashReward2CashAmount;
    }

    public int getNewUserCashReward2Switch() {
        return newUserCashReward2Switch;
    }

    public double getNewUserCashReward2VirtualAmount() {
        return newUserCashReward2VirtualAmount;
    }

    public int getNewUserCashReward3CashAmount() {
        return newUserCashReward3CashAmount;
    }

    public double getNewUserCashReward3VirtualAmount() {
        return newUserCashReward3VirtualAmount;
    }

    public int getNewUserCashSwitch() {
        return newUserCashSwitch;
    }

    public int getNewUserCashSwitchV230606() {
        return newUserCashSwitchV230606;
    }

    public double getNewUserCashVirtualAmount() {
        return newUserCashVirtualAmount;
    }

    public int getNewUserDoubleCashCountdown() {
        return newUserDoubleCashCountdown;
    }

    public int getNewUserDoubleCashSwitch() {
        return newUserDoubleCashSwitch;
    }

    public int getNewUserNoAdCashAmount() {
        return newUserNoAdCashAmount;
    }

    public double getNewUserNoAdCashVirtualAmount() {
        return newUserNoAdCashVirtualAmount;
    }

    public double getNewUserRewardMoney() {
        return newUserRewardMoney;
    }

    public int getNewUserRewardYuanBaoNum() {
        return newUserRewardYuanBaoNum;
    }

    public int getPopAutDoubleCountdown() {
        return popAutDoubleCountdown;
    }

    public int getPopBarrageSwitch() {
        return popBarrageSwitch;
    }

    public int getPriorLevel() {
        return priorLevel;
    }

    public int getPrivatePhotoGalleryContentDisplay() {
        return privatePhotoGalleryContentDisplay;
    }

    public int getPrivatePhotoLibraryEntry() {
        return privatePhotoLibraryEntry;
    }

    public int getPrivateVideoLibraryEntry() {
        return privateVideoLibraryEntry;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public int getScreenInsertAdAnswerInterval() {
        return screenInsertAdAnswerInterval;
    }

    public int getShakeTheRedEnvelopeSwitch() {
        return shakeTheRedEnvelopeSwitch;
    }

    public int getShowVipIfNoRecommend() {
        return showVipIfNoRecommend;
    }

    public int getSubsequentStartShow() {
        return subsequentStartShow;
    }

    public int getSubsequentStartShowCountdown() {
        return subsequentStartShowCountdown;
    }

    public int getSubsequentStartShowLayout() {
        return subsequentStartShowLayout;
    }

    public int getTimingOfTurnTime() {
        return timingOfTurnTime;
    }

    public int getWechatLoginDelay() {
        return wechatLoginDelay;
    }

    /**
     * Returns the value read from the JSON key newUserRewardPopupSwitch.
     */
    public boolean isNewUserRewardPSwitch() {
        return newUserRewardPSwitch;
    }

    public boolean isNewUserRewardSwitch() {
        return newUserRewardSwitch;
    }

    public boolean isRedBagPCloseSwitch() {
        return redBagPCloseSwitch;
    }

    public void setAdStorm(int adStorm) {
        this.adStorm = adStorm;
    }

    public void setAdStormIncentiveVideoAnswerInterval(int adStormIncentiveVideoAnswerInterval) {
        this.adStormIncentiveVideoAnswerInterval = adStormIncentiveVideoAnswerInterval;
    }

    public void setAdStormScreenInsertInterval(int adStormScreenInsertInterval) {
        this.adStormScreenInsertInterval = adStormScreenInsertInterval;
    }

    public void setAlipayLoginDelay(int alipayLoginDelay) {
        this.alipayLoginDelay = alipayLoginDelay;
    }

    public void setAnswerAdAnswerInterval(int answerAdAnswerInterval) {
        this.answerAdAnswerInterval = answerAdAnswerInterval;
    }

    public void setAnswerMaxCash(String answerMaxCash) {
        this.answerMaxCash = answerMaxCash;
    }

    public void setAuditModeSwitch(int auditModeSwitch) {
        this.auditModeSwitch = auditModeSwitch;
    }

    public void setAutAdNum(int autAdNum) {
        this.autAdNum = autAdNum;
    }

    public void setBigTurntableSwitch(int bigTurntableSwitch) {
        this.bigTurntableSwitch = bigTurntableSwitch;
    }

    public void setCollectThePiecesAndDrawThePhoneSwitch(int collectThePiecesAndDrawThePhoneSwitch) {
        this.collectThePiecesAndDrawThePhoneSwitch = collectThePiecesAndDrawThePhoneSwitch;
    }

    public void setConfigureRequestInterval(int configureRequestInterval) {
        this.configureRequestInterval = configureRequestInterval;
    }

    public void setEveryTimeImportPhotoNum(int everyTimeImportPhotoNum) {
        this.everyTimeImportPhotoNum = everyTimeImportPhotoNum;
    }

    public void setEveryTimeImportVideoNum(int everyTimeImportVideoNum) {
        this.everyTimeImportVideoNum = everyTimeImportVideoNum;
    }

    public void setFirstStartShow(int firstStartShow) {
        this.firstStartShow = firstStartShow;
    }

    public void setFirstStartShowCountdown(int firstStartShowCountdown) {
        this.firstStartShowCountdown = firstStartShowCountdown;
    }

    public void setFirstStartShowLayout(int firstStartShowLayout) {
        this.firstStartShowLayout = firstStartShowLayout;
    }

    public void setHomePageTab(int homePageTab) {
        this.homePageTab = homePageTab;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBeautyImage(int isBeautyImage) {
        this.isBeautyImage = isBeautyImage;
    }

    public void setLowPriceAdMaxValue(int lowPriceAdMaxValue) {
        this.lowPriceAdMaxValue = lowPriceAdMaxValue;
    }

    public void setLowPriceAdSwitching(int lowPriceAdSwitching) {
        this.lowPriceAdSwitching = lowPriceAdSwitching;
    }

    public void setLowPriceEcpmEvaluation(int lowPriceEcpmEvaluation) {
        this.lowPriceEcpmEvaluation = lowPriceEcpmEvaluation;
    }

    public void setLowPriceHeadlineAppId(String lowPriceHeadlineAppId) {
        this.lowPriceHeadlineAppId = lowPriceHeadlineAppId;
    }

    public void setNewAnswerAdAnswerInterval(String newAnswerAdAnswerInterval) {
        this.newAnswerAdAnswerInterval = newAnswerAdAnswerInterval;
    }

    public void setNewUserAwardStatus(boolean newUserAwardStatus) {
        this.newUserAwardStatus = newUserAwardStatus;
    }

    public void setNewUserCashAdSwitch(int newUserCashAdSwitch) {
        this.newUserCashAdSwitch = newUserCashAdSwitch;
    }

    public void setNewUserCashAmount(int newUserCashAmount) {
        this.newUserCashAmount = newUserCashAmount;
    }

    public void setNewUserCashButtonCountdown(int newUserCashButtonCountdown) {
        this.newUserCashButtonCountdown = newUserCashButtonCountdown;
    }

    public void setNewUserCashClickCloseGetReward(int newUserCashClickCloseGetReward) {
        this.newUserCashClickCloseGetReward = newUserCashClickCloseGetReward;
    }

    public void setNewUserCashCloseButtonShowTime(int newUserCashCloseButtonShowTime) {
        this.newUserCashCloseButtonShowTime = newUserCashCloseButtonShowTime;
    }

    public void setNewUserCashPCloseButton(int newUserCashPCloseButton) {
        this.newUserCashPCloseButton = newUserCashPCloseButton;
    }

    public void setNewUserCashPSwitch(int newUserCashPSwitch) {
        this.newUserCashPSwitch = newUserCashPSwitch;
    }

    public void setNewUserCashPSwitchV230606(int newUserCashPSwitchV230606) {
        this.newUserCashPSwitchV230606 = newUserCashPSwitchV230606;
    }

    public void setNewUserCashPopShowAmount(int newUserCashPopShowAmount) {
        this.newUserCashPopShowAmount = newUserCashPopShowAmount;
    }

    public void setNewUserCashReward1AdWatchSwitch(int newUserCashReward1AdWatchSwitch) {
        this.newUserCashReward1AdWatchSwitch = newUserCashReward1AdWatchSwitch;
    }

    public void setNewUserCashReward1ButtonText(String newUserCashReward1ButtonText) {
        this.newUserCashReward1ButtonText = newUserCashReward1ButtonText;
    }

    public void setNewUserCashReward1CashAmount(int newUserCashReward1CashAmount) {
        this.newUserCashReward1CashAmount = newUserCashReward1CashAmount;
    }

    public void setNewUserCashReward1CountdownTime(int newUserCashReward1CountdownTime) {
        this.newUserCashReward1CountdownTime = newUserCashReward1CountdownTime;
    }

    /**
     * This overload widens an int exactly into the double field, so 5 is stored as 5.0; it is
     * chosen whenever the argument's static type is int.
     */
    public void setNewUserCashReward1VirtualAmount(int virtualAmount) {
        newUserCashReward1VirtualAmount = virtualAmount;
    }

    /**
     * The double overload, used for fractional amounts such as 1.5; an int argument goes to the
     * overload above instead, with the same result.
     */
    public void setNewUserCashReward1VirtualAmount(double newUserCashReward1VirtualAmount) {
        this.newUserCashReward1VirtualAmount = newUserCashReward1VirtualAmount;
    }

    public void setNewUserCashReward2ButtonText(String newUserCashReward2ButtonText) {
        this.newUserCashReward2ButtonText = newUserCashReward2ButtonText;
    }

    public void setNewUserCashReward2CashAmount(int newUserCashReward2CashAmount) {
        this.newUserCashReward2CashAmount = newUserCashReward2CashAmount;
    }

    public void setNewUserCashReward2Switch(int newUserCashReward2Switch) {
        this.newUserCashReward2Switch = newUserCashReward2Switch;
    }

    public void setNewUserCashReward2VirtualAmount(double newUserCashReward2VirtualAmount) {
        this.newUserCashReward2VirtualAmount = newUserCashReward2VirtualAmount;
    }

    public void setNewUserCashReward3CashAmount(int newUserCashReward3CashAmount) {
        this.newUserCashReward3CashAmount = newUserCashReward3CashAmount;
    }

    /**
     * Int overload for reward 3's virtual amount, storing 2 as 2.0; reward 2 has only the double
     * setter.
     */
    public void setNewUserCashReward3VirtualAmount(int virtualAmount) {
        newUserCashReward3VirtualAmount = virtualAmount;
    }

    /**
     * Double overload for reward 3, picked for double arguments such as 0.25.
     */
    public void setNewUserCashReward3VirtualAmount(double newUserCashReward3VirtualAmount) {
        this.newUserCashReward3VirtualAmount = newUserCashReward3VirtualAmount;
    }

    public void setNewUserCashSwitch(int newUserCashSwitch) {
        this.newUserCashSwitch = newUserCashSwitch;
    }

    public void setNewUserCashSwitchV230606(int newUserCashSwitchV230606) {
        this.newUserCashSwitchV230606 = newUserCashSwitchV230606;
    }

    /**
     * Takes a double only; no int overload exists for this amount.
     */
    public void setNewUserCashVirtualAmount(double newUserCashVirtualAmount) {
        this.newUserCashVirtualAmount = newUserCashVirtualAmount;
    }

    public void setNewUserDoubleCashCountdown(int newUserDoubleCashCountdown) {
        this.newUserDoubleCashCountdown = newUserDoubleCashCountdown;
    }

    public void setNewUserDoubleCashSwitch(int newUserDoubleCashSwitch) {
        this.newUserDoubleCashSwitch = newUserDoubleCashSwitch;
    }

    public void setNewUserNoAdCashAmount(int newUserNoAdCashAmount) {
        this.newUserNoAdCashAmount = newUserNoAdCashAmount;
    }

    public void setNewUserNoAdCashVirtualAmount(double newUserNoAdCashVirtualAmount) {
        this.newUserNoAdCashVirtualAmount = newUserNoAdCashVirtualAmount;
    }

    /**
     * Stores the double as given; negative or NaN values are not rejected.
     */
    public void setNewUserRewardMoney(double newUserRewardMoney) {
        this.newUserRewardMoney = newUserRewardMoney;
    }

    public void setNewUserRewardPSwitch(boolean newUserRewardPSwitch) {
        this.newUserRewardPSwitch = newUserRewardPSwitch;
    }

    public void setNewUserRewardSwitch(boolean newUserRewardSwitch) {
        this.newUserRewardSwitch = newUserRewardSwitch;
    }

    public void setNewUserRewardYuanBaoNum(int newUserRewardYuanBaoNum) {
        this.newUserRewardYuanBaoNum = newUserRewardYuanBaoNum;
    }

    public void setPopAutDoubleCountdown(int popAutDoubleCountdown) {
        this.popAutDoubleCountdown = popAutDoubleCountdown;
    }

    public void setPopBarrageSwitch(int popBarrageSwitch) {
        this.popBarrageSwitch = popBarrageSwitch;
    }

    public void setPriorLevel(int priorLevel) {
        this.priorLevel = priorLevel;
    }

    public void setPrivatePhotoGalleryContentDisplay(int privatePhotoGalleryContentDisplay) {
        this.privatePhotoGalleryContentDisplay = privatePhotoGalleryContentDisplay;
    }

    public void setPrivatePhotoLibraryEntry(int privatePhotoLibraryEntry) {
        this.privatePhotoLibraryEntry = privatePhotoLibraryEntry;
    }

    public void setPrivateVideoLibraryEntry(int privateVideoLibraryEntry) {
        this.privateVideoLibraryEntry = privateVideoLibraryEntry;
    }

    public void setRedBagPCloseSwitch(boolean redBagPCloseSwitch) {
        this.redBagPCloseSwitch = redBagPCloseSwitch;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public void setScreenInsertAdAnswerInterval(int screenInsertAdAnswerInterval) {
        this.screenInsertAdAnswerInterval = screenInsertAdAnswerInterval;
    }

    public void setShakeTheRedEnvelopeSwitch(int shakeTheRedEnvelopeSwitch) {
        this.shakeTheRedEnvelopeSwitch = shakeTheRedEnvelopeSwitch;
    }

    public void setShowVipIfNoRecommend(int showVipIfNoRecommend) {
        this.showVipIfNoRecommend = showVipIfNoRecommend;
    }

    public void setSubsequentStartShow(int subsequentStartShow) {
        this.subsequentStartShow = subsequentStartShow;
    }

    public void setSubsequentStartShowCountdown(int subsequentStartShowCountdown) {
        this.subsequentStartShowCountdown = subsequentStartShowCountdown;
    }

    public void setSubsequentStartShowLayout(int subsequentStartShowLayout) {
        this.subsequentStartShowLayout = subsequentStartShowLayout;
    }

    public void setTimingOfTurnTime(int timingOfTurnTime) {
        this.timingOfTurnTime = timingOfTurnTime;
    }

    public void setWechatLoginDelay(int wechatLoginDelay) {
        this.wechatLoginDelay = wechatLoginDelay;
    }

    /**
     * Builds its text from only thirteen of the fields, in a fixed order that differs slightly
     * from declaration order, so newer fields never show up here.
     */
    @Override
    public String toString() {
        // Each value is preceded by its encoded label
        StringBuilder s = new StringBuilder();
        // The same decode call sits before each value, so labels and values alternate, with a
        // label first and a value last.
        s.append(StringDecoder.decode("", ""));
        // Adding "" turns the int into its decimal text, so a priorLevel of 3 appends 3.
        s.append(priorLevel+"");
        s.append(StringDecoder.decode("", ""));
        s.append(id+"");
        s.append(StringDecoder.decode("", ""));
        s.append(adStorm+"");
        s.append(StringDecoder.decode("", ""));
        s.append(adStormIncentiveVideoAnswerInterval+"");
        s.append(StringDecoder.decode("", ""));
        s.append(adStormScreenInsertInterval+"");
        s.append(StringDecoder.decode("", ""));
        s.append(answerAdAnswerInterval+"");
        s.append(StringDecoder.decode("", ""));
        // For a null String, string concatenation gives the text null, so toString never throws on
        // a missing answerMaxCash.
        s.append(answerMaxCash+"");
        s.append(StringDecoder.decode("", ""));
        s.append(configureRequestInterval+"");
        s.append(StringDecoder.decode("", ""));
        s.append(lowPriceAdMaxValue+"");
        s.append(StringDecoder.decode("", ""));
        s.append(lowPriceAdSwitching+"");
        s.append(StringDecoder.decode("", ""));
        s.append(lowPriceEcpmEvaluation+"");
        s.append(StringDecoder.decode("", ""));
        // Same null rule: an absent lowPriceHeadlineAppId shows as null rather than being skipped.
        s.append(lowPriceHeadlineAppId+"");
        s.append(StringDecoder.decode("", ""));
        // Placed last although declared earlier, after the low-price values; nothing follows it
        // before the builder is turned into a string.
        s.append(screenInsertAdAnswerInterval+"");
        // Returns a new String on each call; the object's fields are only read, never changed.
        return s.toString();
    }
}

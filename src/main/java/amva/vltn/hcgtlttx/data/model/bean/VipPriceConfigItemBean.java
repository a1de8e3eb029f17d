/*
 * Describes VIP pricing as a template plus a list of purchasable cards. The outer bean pairs a
 * PayVipTemplateVOBean, which holds an id and name, with an ArrayList of PayVipConfigVOBean
 * entries. Each entry carries a card's prices, duration, countdown, renewal settings and payment
 * options. Unlike the neighbouring beans it does not implement Serializable. Only the four renewal
 * fields use @SerializedName to read keys that differ from the field names.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipPriceConfigItemBean {


    /**
     * Typed as ArrayList rather than List, so a caller or deserializer must supply an ArrayList
     * instance.
     */
    private ArrayList<PayVipConfigVOBean> payVipConfigVOList;

    private PayVipTemplateVOBean payVipTemplateVO;

    public ArrayList<PayVipConfigVOBean> getPayVipConfigVOList() {
        return payVipConfigVOList;
    }

    public PayVipTemplateVOBean getPayVipTemplateVO() {
        return payVipTemplateVO;
    }

    public void setPayVipConfigVOList(ArrayList<PayVipConfigVOBean> payVipConfigVOList) {
        this.payVipConfigVOList = payVipConfigVOList;
    }

    public void setPayVipTemplateVO(PayVipTemplateVOBean payVipTemplateVO) {
        this.payVipTemplateVO = payVipTemplateVO;
    }

    /**
     * Static nested, so instances need no outer object. Many flags such as isTrialMode,
     * isPermitAliPay and isDefaultSelectProtocol are stored as int rather than boolean, so their
     * meaning rests on the values the data sends, and each reads 0 until set.
     */
    public static class PayVipConfigVOBean {

        private int id;

        private String name;

        private String cardTitle;

        /**
         * Stored as a double, so fractional durations can be held; its unit lives separately in
         * openVipAddTimeUnit, and the two must be read together.
         */
        private double openVipAddTime;
        /**
         * 开通时长单位
         */
        private int openVipAddTimeUnit;

        /**
         * Prices are doubles, so values such as 0.1 are not exact and sums or equality checks may
         * show rounding error; discountAmount and the renewal amount share this type.
         */
        private double originalPrice;

        private double preferentialPrice;

        private String cornerText;

        /**
         * 是否新增试看模式
         */
        private int isTrialMode;
        /**
         * 专享卡独有标识
         */
        private boolean isOnlyBug;

        /**
         * 天卡限制次数
         */
        private int cardBuyLimit;

        /**
         * The countdown is kept as three separate long fields with no normalisation, so
         * setCountDownMinutes(90) is stored as 90 and nothing carries it into hours.
         */
        private long countDownHours;

        private long countDownMinutes;

        private long countDownseconds;

        /**
         * A double sort key allows ordering values between whole numbers; nothing in this class
         * sorts the list, so callers must apply the order.
         */
        private double sort;

        /**
         * Defaults to false and has no JSON annotation; setSelect is its only writer here, so
         * selection state lives on each card object and changes only when a caller sets it.
         */
        private boolean isSelect;

        private int activateDiscounts;

        private int activateDiscountsTime;

        /**
         * The key in the annotation differs from the field name, and the same holds for the next
         * three fields. Gson therefore reads the annotated keys, while getters and setters keep
         * the shorter field spelling.
         */
        @SerializedName("isAlipayAutoRenew")
        private int isAlipayAutRenew;

        @SerializedName("alipayAutoRenewAmount")
        private double alipayAutRenewAmount;

        @SerializedName("alipayAutoRenewTime")
        private int alipayAutRenewTime;

        @SerializedName("alipayAutoRenewTimeUnit")
        private int alipayAutRenewTimeUnit;

        /**
         * 是否客户端显示续费文案
         */
        private int isClientShowRenewContent;

        /**
         * 是否开启支付宝支付
         */
        private int isPermitAliPay;

        /**
         * 是否开启微信支付
         */
        private int isPermitWeixinPay;


        /**
         * 默认支付方式
         */
        private int defaultPayType;

        /**
         * 是否默认勾选续费协议
         */
        private int isDefaultSelectProtocol;

        /**
         * 优惠金额
         */
        private double discountAmount;

        /**
         * VIP卡片编号
         */
        private int cardType;

        public int getActivateDiscounts() {
            return activateDiscounts;
        }

        public int getActivateDiscountsTime() {
            return activateDiscountsTime;
        }

        public double getAlipayAutRenewAmount() {
            return alipayAutRenewAmount;
        }

        public int getAlipayAutRenewTime() {
            return alipayAutRenewTime;
        }

        public int getAlipayAutRenewTimeUnit() {
            return alipayAutRenewTimeUnit;
        }

        public int getCardBuyLimit() {
            return cardBuyLimit;
        }

        public String getCardTitle() {
            return cardTitle;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCornerText() {
            return cornerText;
        }

        public long getCountDownHours() {
            return countDownHours;
        }

        public long getCountDownMinutes() {
            return countDownMinutes;
        }

        public long getCountDownseconds() {
            return countDownseconds;
        }

        public int getDefaultPayType() {
            return defaultPayType;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public int getId() {
            return id;
        }

        public int getIsAlipayAutRenew() {
            return isAlipayAutRenew;
        }

        public int getIsClientShowRenewContent() {
            return isClientShowRenewContent;
        }

        public int getIsDefaultSelectProtocol() {
            return isDefaultSelectProtocol;
        }

        public int getIsPermitAliPay() {
            return isPermitAliPay;
        }

        public int getIsPermitWeixinPay() {
            return isPermitWeixinPay;
        }

        public int getIsTrialMode() {
            return isTrialMode;
        }

        public String getName() {
            return name;
        }

        public double getOpenVipAddTime() {
            return openVipAddTime;
        }

        public int getOpenVipAddTimeUnit() {
            return openVipAddTimeUnit;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPreferentialPrice() {
            return preferentialPrice;
        }

        public double getSort() {
            return sort;
        }

        public boolean isOnlyBug() {
            return isOnlyBug;
        }

        public boolean isSelect() {
            return isSelect;
        }


        public void setActivateDiscounts(int activateDiscounts) {
            this.activateDiscounts = activateDiscounts;
        }

        public void setActivateDiscountsTime(int activateDiscountsTime) {
            this.activateDiscountsTime = activateDiscountsTime;
        }


        public void setAlipayAutRenewAmount(double alipayAutRenewAmount) {
            this.alipayAutRenewAmount = alipayAutRenewAmount;
        }

        public void setAlipayAutRenewTime(int alipayAutRenewTime) {
            this.alipayAutRenewTime = alipayAutRenewTime;
        }

        public void setAlipayAutRenewTimeUnit(int alipayAutRenewTimeUnit) {
            this.alipayAutRenewTimeUnit = alipayAutRenewTimeUnit;
        }

        public void setCardBuyLimit(int cardBuyLimit) {
            this.cardBuyLimit = cardBuyLimit;
        }

        public void setCardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }


        public void setCornerText(String cornerText) {
            this.cornerText = cornerText;
        }

        public void setCountDownHours(long countDownHours) {
            this.countDownHours = countDownHours;
        }

        public void setCountDownMinutes(long countDownMinutes) {
            this.countDownMinutes = countDownMinutes;
        }

        public void setCountDownseconds(long countDownseconds) {
            this.countDownseconds = countDownseconds;
        }

        public void setDefaultPayType(int defaultPayType) {
            this.defaultPayType = defaultPayType;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAlipayAutRenew(int isAlipayAutRenew) {
            this.isAlipayAutRenew = isAlipayAutRenew;
        }

        public void setIsClientShowRenewContent(int isClientShowRenewContent) {
            this.isClientShowRenewContent = isClientShowRenewContent;
        }

        public void setIsDefaultSelectProtocol(int isDefaultSelectProtocol) {
            this.isDefaultSelectProtocol = isDefaultSelectProtocol;
        }

        public void setIsPermitAliPay(int isPermitAliPay) {
            this.isPermitAliPay = isPermitAliPay;
        }

        public void setIsPermitWeixinPay(int isPermitWeixinPay) {
            this.isPermitWeixinPay = isPermitWeixinPay;
        }

        public void setIsTrialMode(int isTrialMode) {
            this.isTrialMode = isTrialMode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnlyBug(boolean onlyBug) {
            isOnlyBug = onlyBug;
        }

        public void setOpenVipAddTime(double openVipAddTime) {
            this.openVipAddTime = openVipAddTime;
        }

        public void setOpenVipAddTimeUnit(int openVipAddTimeUnit) {
            this.openVipAddTimeUnit = openVipAddTimeUnit;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPreferentialPrice(double preferentialPrice) {
            this.preferentialPrice = preferentialPrice;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSort(double sort) {
            this.sort = sort;
        }

    }

    public static class PayVipTemplateVOBean {
        /**
         * The template id is a double, unlike the card's int id, so a whole-number id is held as,
         * for example, 3.0 and needs a cast wherever an integer is expected.
         */
        private double id;

        private String name;

        public double getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(double id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

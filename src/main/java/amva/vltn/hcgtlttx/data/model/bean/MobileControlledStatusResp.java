/*
 * Models a response reporting which blacklist categories apply to a phone number. The outer class
 * extends BaseBean and holds one nested status bean, which Gson fills from the "resp_data" key.
 * The nested bean keeps a list of integer levels plus four independent boolean flags, each read
 * through an is-method and written through a set-method.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import com.client.app.commonfunction.antifraud.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.List;

/**
 * 获取设置手机号黑名单状态
 */
public class MobileControlledStatusResp extends BaseBean implements Serializable {


    /**
     * Gson reads this field from the key in the annotation rather than from the field name, so
     * renaming the field does not change parsing but editing the annotation string does.
     */
    @SerializedName("resp_data")
    private MobileControlledStatusBean bean;


    public MobileControlledStatusBean getBean() {
        return bean;
    }

    public void setBean(MobileControlledStatusBean bean) {
        this.bean = bean;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + bean + "";
    }

    /**
     * This is declared as a non-static inner class, so each instance holds a reference to an
     * enclosing MobileControlledStatusResp. Java serialization of this bean therefore also writes
     * out that outer object.
     */
    public class MobileControlledStatusBean implements Serializable {

        /**
         * Unset flags read as false and an unset blacklistLevels reads as null, so callers cannot
         * tell a false flag from one that was never supplied.
         */
        private List<Integer> blacklistLevels;
        private boolean isPersistenceUserBlacklist;
        private boolean isAppUserBlacklist;
        private boolean isDeveloper2PcUserBlacklist;
        private boolean isDeveloperUserBlacklist;

        public List<Integer> getBlacklistLevels() {
            return blacklistLevels;
        }

        public void setBlacklistLevels(List<Integer> blacklistLevels) {
            this.blacklistLevels = blacklistLevels;
        }

        public boolean isPersistenceUserBlacklist() {
            return isPersistenceUserBlacklist;
        }

        public void setPersistenceUserBlacklist(boolean isPersistenceUserBlacklist) {
            this.isPersistenceUserBlacklist = isPersistenceUserBlacklist;
        }

        public boolean isAppUserBlacklist() {
            return isAppUserBlacklist;
        }

        public void setAppUserBlacklist(boolean isAppUserBlacklist) {
            this.isAppUserBlacklist = isAppUserBlacklist;
        }

        public boolean isDeveloper2PcUserBlacklist() {
            return isDeveloper2PcUserBlacklist;
        }

        public void setDeveloper2PcUserBlacklist(boolean isDeveloper2PcUserBlacklist) {
            this.isDeveloper2PcUserBlacklist = isDeveloper2PcUserBlacklist;
        }

        public boolean isDeveloperUserBlacklist() {
            return isDeveloperUserBlacklist;
        }

        public void setDeveloperUserBlacklist(boolean isDeveloperUserBlacklist) {
            this.isDeveloperUserBlacklist = isDeveloperUserBlacklist;
        }


        @Override
        public String toString() {
            return StringDecoder.decode("", "") + blacklistLevels + StringDecoder.decode("", "") + isPersistenceUserBlacklist + StringDecoder.decode("", "") + isAppUserBlacklist + StringDecoder.decode("", "") + isDeveloper2PcUserBlacklist + StringDecoder.decode("", "") + isDeveloperUserBlacklist + "";
        }
    }
}

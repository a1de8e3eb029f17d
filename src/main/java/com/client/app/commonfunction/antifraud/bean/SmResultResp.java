/*
 * Wraps a reply whose payload comes either as a ready resp_data object or as a packed string.
 * getSmResultBean unpacks the string on first use, keeps the parsed SmResultBean and then drops
 * the string.
 */
package com.client.app.commonfunction.antifraud.bean;

import mobile.client.main.app.AppApplication;
import client.mobile.core.utils.GzipUtils;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;

import util.text.codec.StringDecoder;

import java.io.Serializable;

public class SmResultResp extends BaseBean implements Serializable {

    private String encrypt_compress_resp_data = null;

    /**
     * Gson fills this from the "resp_data" key; once it is set, the packed string is ignored.
     */
    @SerializedName("resp_data")
    private SmResultBean smResultBean;

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public SmResultBean getSmResultBean() {
        // Work happens only while no bean is held and the packed string is non-empty, so later
        // calls return the held bean at once.
        if (smResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String data = GzipUtils.decompressString(encrypt_compress_resp_data); // 解压缩
                if (data != null) {
                    // replaceAll reads its first argument as a regular expression; both cleanups
                    // run before NativeLib.d receives the text with mode 2.
                    data = data.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    data = NativeLib.d(AppApplication.instance.getApplicationContext(), data, 2); // Native层解密
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data);
                    smResultBean = GsonUtils.fromJson(data, SmResultBean.class);
                } else {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            }
            // Cleared after success, after a null decompression and after an exception alike, so a
            // bad payload is tried once and later calls return null.
            encrypt_compress_resp_data = null;
        }
        return smResultBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    public void setSmResultBean(SmResultBean smResultBean) {
        this.smResultBean = smResultBean;
    }

}

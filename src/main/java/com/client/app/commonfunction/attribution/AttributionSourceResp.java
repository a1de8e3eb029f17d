/*
 * Wraps the attribution source reply and defines its payload type, AttributionSourceBean.
 * getAttributionSourceBean returns resp_data if Gson filled it. Otherwise it decompresses the
 * packed string, cleans it with two regex replacements, passes it to NativeLib.d with mode 3 and
 * parses the result, then drops the string so the work happens at most once.
 */
package com.client.app.commonfunction.attribution;

import mobile.client.main.app.AppApplication;
import com.client.app.commonfunction.antifraud.bean.BaseBean;
import client.mobile.core.utils.GzipUtils;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import util.text.codec.StringDecoder;

import java.io.Serializable;

public class AttributionSourceResp extends BaseBean implements Serializable {

    private String encrypt_compress_resp_data = null;

    private AttributionSourceBean resp_data;

    public AttributionSourceBean getAttributionSourceBean() {
        // Skipped once a bean is held, or when the packed string is null or empty.
        if (resp_data == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String data = GzipUtils.decompressString(encrypt_compress_resp_data); // 解压缩
                if (data != null) {
                    data = data.replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    data = NativeLib.d(AppApplication.instance.getApplicationContext(), data, 3); // Native层解密
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data);
                    resp_data = GsonUtils.fromJson(data, AttributionSourceBean.class);
                } else {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
            }
            // Cleared even after a failure, so later calls return null instead of retrying.
            encrypt_compress_resp_data = null;
        }
        return resp_data;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAttributionSourceBean(AttributionSourceBean resp_data) {
        this.resp_data = resp_data;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    public static class AttributionSourceBean implements Serializable {

        /**
         * AttributionSourceBean has an implicit no-arg constructor, so Gson keeps this at -1 when
         * the JSON has no source key.
         */
        private int source = -1; // 归因来源, -1为默认值
        private long systemTime;
        /**
         * Likewise stays 0 when areaType is absent from the JSON.
         */
        private int areaType = 0;

        public int getAreaType() {
            return areaType;
        }

        public int getSource() {
            return source;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        @Override
        public String toString() {
            // Joins label text with systemTime, source and areaType, in that order.
            return StringDecoder.decode("", "") + systemTime
                    + StringDecoder.decode("", "") + source + StringDecoder.decode("", "") + areaType + "";
        }
    }

}

/*
 * Wraps a response whose payload comes either as a ready resp_data object or as a compressed,
 * encoded string, and turns that string into a CallResultBean the first time it is asked for. The
 * work runs at most once for each stored string, because the string is cleared afterwards. Status
 * fields come from BaseBean.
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

public class CallResultResp extends BaseBean implements Serializable {
    /**
     * A non-empty value here means decoding is still pending.
     */
    private String encrypt_compress_resp_data=null;

    /**
     * Gson fills this straight from the resp_data key, and in that case the getter skips decoding.
     */
    @SerializedName("resp_data")
    private CallResultBean callResultBean;


    public CallResultBean getCallResultBean() {
        // Decodes only when no bean exists yet and raw text is present, so a bean that is already
        // parsed or set directly is returned as is.
        if(callResultBean==null && !TextUtils.isEmpty(encrypt_compress_resp_data)){
            try {
                String decompString=GzipUtils.decompressString(encrypt_compress_resp_data);
                if(decompString!=null){
                    // Two string substitutions are applied to the decompressed text, and the
                    // result is passed to NativeLib.d with the application context and the integer
                    // 2.
                    String msgInfo=decompString.replaceAll(StringDecoder.decrypt("", ""),StringDecoder.decrypt("", "")).
                            replaceAll(StringDecoder.decrypt("", ""),StringDecoder.decrypt("", ""));

                    // 解密数据
                    String decryptString= NativeLib.d(AppApplication.instance.getApplicationContext(),msgInfo, 2);
                    LogUtils.d(StringDecoder.decrypt("", ""),StringDecoder.decrypt("", "")+decryptString);
                    // The returned string is parsed as JSON into CallResultBean.
                    callResultBean=GsonUtils.fromJson(decryptString,CallResultBean.class);
                }else {
                    LogUtils.d(StringDecoder.decrypt("", ""),StringDecoder.decrypt("", ""));
                }

            }catch (Exception e){
                // A failure in decompression, substitution or parsing is only logged, and the bean
                // stays null.
                LogUtils.e(StringDecoder.decrypt("", ""),StringDecoder.decrypt("", "")+e);
            }
            // Cleared whether or not decoding worked, so later calls return the same result
            // without repeating the work.
            encrypt_compress_resp_data=null;

        }
        return  callResultBean;
    }

    public void setCallResultBean(CallResultBean callResultBean) {
        this.callResultBean = callResultBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }




}

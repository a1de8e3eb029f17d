/*
 * Turns a payment result map into typed fields. The constructor walks the map's keys and copies
 * two of them straight into resultStatus and memo. For a third key it splits the value with
 * URLRequest into key-value pairs, and from those pairs it takes authCode, resultCode, userId and
 * isSuccess. A no-arg constructor and the setters allow building or adjusting the object by hand,
 * and toString prints every field.
 */
package amva.vltn.hcgtlttx.data.model.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import util.text.codec.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayResult implements Serializable {

    /** 用户 id */
    private String userId;
    private boolean isSuccess;

    /** 支付状态 */
    private String resultStatus;
    /** 结果提示信息 */
    private String memo;
    /** 授权码 */
    private String authCode;
    /** 支付结果状态码 */
    private String resultCode;

    public String getAuthCode() {
        return this.authCode;
    }


    public String getMemo() {
        return this.memo;
    }


    public String getResultCode() {
        return this.resultCode;
    }


    public String getResultStatus() {
        return this.resultStatus;
    }


    /**
     * 提取 url 里的参数
     *
     * @param url 传入链接
     *
     * @return 返回参数获取 map
     */
    public static Map<String, String> URLRequest(String url) {
        // Later pairs overwrite earlier ones with the same key, because put replaces an existing
        // value.
        Map<String, String> mapRequest = new HashMap<>();

        // split treats its argument as a regular expression and drops trailing empty strings; a
        // null url throws NullPointerException here.
        String[] arrSplit = url.split(StringDecoder.decode("", ""));
        for (String strSplit : arrSplit) {
            // A piece containing more than one separator keeps only its first two parts, so for
            // parts ["a","b","c"] only a mapped to b is stored.
            String[] arrSplitEqual = strSplit.split(StringDecoder.decode("", ""));

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                // Splitting an empty piece yields a one-element array holding "", and this check
                // skips it, so empty pieces add no entry.
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }


    public String getUserId() {
        return this.userId;
    }


    /**
     * @param map 该订单的全部参数返回
     */
    public PayResult(Map<String, String> map) {
        // A null map leaves every field at its default: the strings stay null and isSuccess stays
        // false.
        if (map == null) {
            return;
        }
        // Keys matched by no branch are ignored, so a field whose key is absent keeps its default.
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                this.resultStatus = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                String result = map.get(key);
                LogUtils.d(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                Map<String, String> resultMap = URLRequest(result);
                if (resultMap != null) {
                    authCode = resultMap.get(StringDecoder.decode("", ""));
                    resultCode = resultMap.get(StringDecoder.decode("", ""));
                    userId = resultMap.get(StringDecoder.decode("", ""));
                    // isSuccess is true only when the parsed value exactly equals the expected
                    // text; a missing key gives null, which equals never matches, so the flag
                    // becomes false.
                    isSuccess = StringDecoder.decode("", "").equals(resultMap.get(StringDecoder.decode("", "")));
                }
            } else if (TextUtils.equals(key, StringDecoder.decode("", ""))) {
                this.memo = map.get(key);
            }
        }

    }


    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }


    public void setMemo(String memo) {
        this.memo = memo;
    }


    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }


    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }


    public void setSuccess(boolean success) {
        isSuccess = success;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PayResult() {

    }



    public boolean isSuccess() {
        return this.isSuccess;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + resultStatus + StringDecoder.decode("", "") + memo + StringDecoder.decode("", "") + authCode + StringDecoder.decode("", "") + resultCode + StringDecoder.decode("", "") + userId + StringDecoder.decode("", "") + isSuccess + "";
    }
}

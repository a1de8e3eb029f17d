/*
 * Runs an Alipay authorization request off the main thread and reports the outcome to a
 * caller-supplied callback on the UI thread. authenticate submits the blocking AuthTask.authV2
 * call to a cached thread pool, wraps the returned map in a PayResult, and branches on its result
 * code and status. On success, the user id is saved to SPUtils when present, and then onSuccess
 * fires. Any other outcome, or a thrown exception, ends in onFailure plus a toast.
 */
package client.mobile.core.utils;

import amva.vltn.hcgtlttx.data.model.bean.PayResult;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ThreadUtils;

import common.ui.toast.ToastHelper;

import util.text.codec.StringDecoder;

import java.util.Map;

public class AlipayAuthHelper {

    private static final String TAG = StringDecoder.decode("", "");

    /**
     * 支付宝授权
     */
    public static void authenticate(Activity activity, String info, AuthCallback callback) {
        // authV2 blocks until the user finishes the Alipay flow, so it runs on a pool thread.
        // Every callback below is posted back with runOnUiThread.
        ThreadUtils.getCachedPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    AuthTask authTask = new AuthTask(activity);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(info, true);

                    final PayResult authResult = new PayResult(result);

                    // Success needs both the result code and the result status to equal their
                    // expected values. A match on only one of them goes to the failure branch.
                    if (StringDecoder.decode("", "").equals(authResult.getResultCode()) &&
                            StringDecoder.decode("", "").equals(authResult.getResultStatus())) {
                        com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + authResult.toString());

                        String userInfo = authResult.getUserId();
                        // A null or empty user id is not written, so any previously saved id stays
                        // as it was.
                        if (!TextUtils.isEmpty(userInfo)) {
                            com.blankj.utilcode.util.SPUtils.getInstance().put(StringDecoder.decode("", ""), userInfo);
                        }

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(true, authResult);
                                }
                            }
                        });

                    } else {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With a null callback, neither the toast nor onFailure happens.
                                if (callback != null) {
                                    ToastHelper.show(StringDecoder.decode("", ""));
                                    // The message combines code and status only when the SDK
                                    // returned a map. Otherwise a fixed message is sent, still
                                    // with the status read from authResult.
                                    if(result != null) {
                                        // 其他状态值则为授权失败
                                        callback.onFailure(authResult.getResultStatus(),StringDecoder.decode("", "") + authResult.getResultCode() + StringDecoder.decode("", "") + authResult.getResultStatus());
                                    } else {
                                        callback.onFailure(authResult.getResultStatus(), StringDecoder.decode("", ""));
                                    }
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    // 若出现其他异常状态，会导致无法授权
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions from anywhere in the task, including authV2 and
                            // PayResult, land here. onFailure gets a fixed code and a message with
                            // the exception text appended. The toast follows the callback, the
                            // reverse of the failure branch above.
                            if (callback != null) {
                                callback.onFailure(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());

                                ToastHelper.show(StringDecoder.decode("", ""));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives the authorization outcome on the UI thread. authenticate only ever passes true as
     * the first argument of onSuccess. onFailure gets the result status, or a fixed code for
     * exceptions, together with a message.
     */
    public interface AuthCallback {
        void onSuccess(boolean b, PayResult result);

        void onFailure(String errorCode, String errorMsg);
    }
}

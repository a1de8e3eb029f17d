/*
 * Loads and applies the risk configuration through one shared instance. checkAndLoad reuses the
 * in-memory config when loaded is set and the config is still fresh. Otherwise it fills the config
 * from the local key-value store and asks the server through doRequest and requestConfig, which
 * save a successful result. canRequest, guarded by lock, keeps one server request in flight at a
 * time, and lastRequestTime enforces a minimum gap between requests. handleRecords picks the first
 * active punishment record and applies it through onPunish.
 */
package com.lorvono.main.commonfunction.antifraud;

import amva.vltn.hcgtlttx.app.util.KvStore;
import com.client.app.commonfunction.antifraud.bean.RiskAdClickConfigBean;
import com.client.app.commonfunction.antifraud.bean.RiskConfigBean;
import com.client.app.commonfunction.antifraud.bean.RiskThirdPartyConfigBean;
import com.client.app.commonfunction.antifraud.bean.RiskTipsBean;
import amva.vltn.hcgtlttx.data.model.bean.RiskPunishRecordBean;
import client.mobile.core.utils.AdConfigManager;
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import client.mobile.core.utils.PrefsFlags;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.yyplat.util.JsonUtils;
import com.yoyo.common.constant.BaseConstant;

import util.text.codec.StringDecoder;

import java.util.Collections;
import java.util.List;

public class RiskManager {

    // 上次更新配置时间
    private long lastUpdateTime;

    // 请求频率
    private long lastRequestTime;

    private final String TAG = StringDecoder.decrypt("", "");
    /**
     * Key that loadLocalConfig uses to read the saved config.
     */
    private final String cacheKey = StringDecoder.decrypt("", "");
    /**
     * Guards only canRequest; the time fields, riskConfig, loaded and isLoading are read and
     * written outside it.
     */
    private Object lock = new Object();
    //是否可以往服务端请求数据
    private boolean canRequest = true;
    //是否已经加载了配置数据
    private boolean loaded = false;
    //是否正在加载配置数据
    private boolean isLoading = false;

    /**
     * Null until the local store or the server supplies a config, and replaced as a whole on each
     * successful response.
     */
    private RiskConfigBean riskConfig;

    private static class InstanceHolder {
        /**
         * Created when the holder class first loads, which the JVM does once, thread-safely, on
         * the first getInstance call.
         */
        private static RiskManager INSTANCE = new RiskManager();
    }

    public static RiskManager getInstance() {
        return RiskManager.InstanceHolder.INSTANCE;
    }

    /**
     * Same as checkAndLoad with the freshness check switched on.
     */
    public void init(Context context, LoadCallback callback) {
        checkAndLoad(context, true, callback);
    }

    /**
     * The checks run in order. A request already in flight fails the callback at once, and a fresh
     * loaded config succeeds with no request. Otherwise the local copy is read if memory is empty,
     * then a server request follows. doRequest is always passed true, whatever safeCheck this
     * method received.
     */
    public void checkAndLoad(Context context, boolean safeCheck, LoadCallback callback) {
        LogUtils.d(TAG, StringDecoder.decrypt("", "") + canRequest + StringDecoder.decrypt("", "") + loaded);

        synchronized (lock) {
            if (!canRequest) {
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }
        }
        long time = System.currentTimeMillis();
        // Math.abs keeps the test working if the clock moved backwards. For example, with a 60000
        // ms interval, lastUpdateTime 1000 and time 31000 give a gap of 30000, so the cached
        // config is reused.
        if (safeCheck && loaded && Math.abs(time - lastUpdateTime) < AdConfigManager.getInstance().getConfigIntervalMs()) {
            LogUtils.d(TAG, StringDecoder.decrypt("", ""));
            synchronized (lock) {
                canRequest = true;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // Fills riskConfig from the store first, so a config is available while the server request
        // is pending or if it fails.
        if (riskConfig == null) {
            loadLocalConfig(context);
        }

        doRequest(context, true, callback);
    }

    private void doRequest(Context context, boolean safeCheck, LoadCallback callback) {
        synchronized (lock) {
            if (!canRequest) {
                LogUtils.d(TAG, StringDecoder.decrypt("", ""));
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }
        }
        long thisTime = System.currentTimeMillis();
        // Requests closer together than minRequestGapMs fail the callback. For example, a gap of
        // 5000 with lastRequestTime 10000 and thisTime 14000 gives 4000, so the request is
        // refused; a gap of exactly 5000 is also refused because the test is <=.
        if (safeCheck && Math.abs(thisTime - lastRequestTime) <= AdConfigManager.minRequestGapMs) {
            LogUtils.d(TAG, StringDecoder.decrypt("", ""));
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // A disabled feature flag stops the request and fails the callback, leaving canRequest as
        // it was.
        if(!PrefsFlags.INSTANCE.isFeatureEnabled()){
            LogUtils.e(TAG, StringDecoder.decrypt("", ""));
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // Marks a request as in flight before it starts; both listener callbacks set the flag back
        // to true.
        synchronized (lock) {
            canRequest = false;
        }
        // 更新时间
        lastRequestTime = thisTime;
        // safeCheck is passed on as the retry flag, so a request from checkAndLoad can be sent
        // once more.
        requestConfig(context, safeCheck, callback);
    }

    // 服务端返回最新配置
    private void requestConfig(Context context, boolean retry, LoadCallback callback) {
        LogUtils.d(TAG, StringDecoder.decrypt("", ""));
        new RequestConfigViewModel().getRiskConfig(new RequestConfigViewModel.RiskConfigListener() {


            @Override
            public void onFailed(@Nullable String msg) {
                // canRequest is freed first. With retry set, a second request goes out with retry
                // false, and this callback is also told of the failure.
                synchronized (lock) {
                    canRequest = true;
                }
                LogUtils.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "") + msg);
                if (retry) {
                    requestConfig(context, false, callback);
                }
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSuccess(RiskConfigBean data) {
                synchronized (lock) {
                    canRequest = true;
                }

                // A null body counts as a failure: it retries once when retry is set, and
                // otherwise fails the callback.
                if (data != null) {
                    LogUtils.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "") + data);
                    // The config and lastUpdateTime are set before saving and before the callback
                    // runs, so onSuccess sees the new config.
                    riskConfig = data;

                    lastUpdateTime = System.currentTimeMillis();

                    // Saved to KvStore as JSON text.
                    KvStore.INSTANCE.putString(StringDecoder.decrypt("", ""), JsonUtils.toJson(riskConfig));
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (retry) {
                        requestConfig(context, false, callback);
                    } else {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                }
            }
        });
    }

    //触发处罚
    public void onPunish(int execution, String msg) {
        // Logs every call, and in debug mode with a non-empty message it also shows a long toast.
        LogUtils.d(TAG, StringDecoder.decrypt("", "") + execution + StringDecoder.decrypt("", "") + msg);
        if (BaseConstant.isDebugMode() && !TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(StringDecoder.decrypt("", "") + msg + StringDecoder.decrypt("", "") + execution);
        }

        // Only EXECUTION_TYPE_DISABLE_AD has an effect; any other value is logged and nothing else
        // happens.
        switch (execution) {
            case RiskThirdPartyConfigBean.EXECUTION_TYPE_DISABLE_AD:
                // A static flag on AdFactory, which nothing in this class sets back to false.
                AdFactory.disableAd = true;
                break;

        }
    }

    //记录处罚
    public void handleRecords(List<RiskPunishRecordBean> records, boolean isSave) {
        LogUtils.d(TAG, StringDecoder.decrypt("", "") + records + StringDecoder.decrypt("", "") + isSave);

        // A null or empty list goes to the else branch, which clears the saved records when isSave
        // is set. The sort below reorders the caller's own list in place.
        if (records != null && records.size() > 0) {
            //排序
            Collections.sort(records, (o1, o2) -> o1.getSort() - o2.getSort());
            // Records are checked in ascending sort order, and the loop stops at the first one
            // applied, so at most one punishment runs per call. For example, records with sort
            // values 2 and 1 are checked starting with sort 1.
            for (RiskPunishRecordBean record : records) {
                // Null entries and records whose type is zero or less are skipped.
                if (record != null && record.getType() > 0) {
                    long punishTime = record.getPunishTime();
                    long cutOffTime = record.getCutOffTime();
                    // A punishTime of -1 applies the record whatever its cutOffTime; otherwise the
                    // record applies while server time is before cutOffTime. For example, with
                    // cutOffTime 2000, server time 1500 applies it and server time 2000 does not.
                    if (punishTime == -1 || AdConfigManager.getServerTime() < cutOffTime) {
                        // The record type is passed as the execution code, with the record id in
                        // the message.
                        onPunish(record.getType(), StringDecoder.decrypt("", "") + record.getId());
                        break;
                    }
                }
            }

            //处理处罚信息
            if (isSave) {
                try {
                    // The sorted list is saved, and any failure while writing is ignored.
                    KvStore.INSTANCE.putString(StringDecoder.decrypt("", ""), JsonUtils.toJson(records));
                } catch (Exception e) {

                }
            }

        } else {
            try {
                //清除处罚
                if (isSave) {
                    // An empty string is stored in place of the records.
                    KvStore.INSTANCE.putString(StringDecoder.decrypt("", ""), "");
                }
            } catch (Exception e) {

            }


        }
    }


    /**
     * Returns the live list from riskConfig, or null when no config or no list is loaded, so
     * callers must check for null.
     */
    public List<RiskAdClickConfigBean> getRiskAdClickConfigs() {
        if (riskConfig == null || riskConfig.getRiskAdClickConfig() == null) {
            LogUtils.d(TAG, StringDecoder.decrypt("", ""));
            return null;
        }
        return riskConfig.getRiskAdClickConfig();
    }

    // 获取tips
    public String getTips(int type) {
        // Tips come from AdConfigManager, not from riskConfig.
        List<RiskTipsBean> riskTips = AdConfigManager.getInstance().getRiskTips();
        if (riskTips != null) {
            for (RiskTipsBean riskTip : riskTips) {
                // The first entry with a matching type and non-empty text wins, so later entries
                // with the same type are never reached.
                if (riskTip != null && riskTip.getType() == type && !TextUtils.isEmpty(riskTip.getTips())) {
                    return riskTip.getTips();
                }
            }
        }
        // An empty string, not null, means that no tip matched.
        return "";
    }


    /**
     * 读取本地缓存配置
     */
    public void loadLocalConfig(Context context){
        LogUtils.d(TAG,StringDecoder.decrypt("", "")+riskConfig+StringDecoder.decrypt("", "")+isLoading);
        // Runs only when no config is in memory and isLoading is false. isLoading is set to true
        // here and is not cleared in this method.
        if(riskConfig==null && !isLoading){
            isLoading=true;
            String json = KvStore.INSTANCE.getString(cacheKey);
            LogUtils.e(TAG,StringDecoder.decrypt("", "")+json);
            // An empty or missing stored value, or a parse failure, leaves riskConfig null.
            if(!TextUtils.isEmpty(json)){
                try {
                    riskConfig=JsonUtils.fromJson(json, RiskConfigBean.class);
                }catch (Exception e){
                    LogUtils.e(TAG,StringDecoder.decrypt("", "")+e);
                }
            }
        }
    }

    /**
     * Outcome callback for init and checkAndLoad. It carries no data, so callers read the config
     * through the getters afterwards.
     */
    public interface LoadCallback {
        void onSuccess();

        void onFailed();
    }


}

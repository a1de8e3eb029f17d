/*
 * Counts ad clicks per ad type and source and checks them against server-supplied risk rules,
 * punishing and reporting when a rule matches. recordClick increments a counter that is kept both
 * in the in-memory map and in KvStore, under a key built from the ad type and the SdkInfo source,
 * so counts survive restarts. checkRepeatedClick reads the same counter, loading it from KvStore
 * into the map on first use, then walks the rule list from RiskManager. Both methods build the key
 * the same way, so a change to the key format in one must be matched in the other.
 */
package com.lorvono.main.commonfunction.antifraud;

import amva.vltn.hcgtlttx.app.util.KvStore;
import com.client.app.commonfunction.antifraud.bean.RiskAdClickConfigBean;
import client.mobile.core.utils.StatsReporter;
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;

import util.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRepeatClickManager {
    private final String tag = StringDecoder.decode("", "");

    private static class SingletonHolder {
        /**
         * Created when getInstance first touches the holder class; class initialization yields a
         * single shared instance.
         */
        private static AdRepeatClickManager instance = new AdRepeatClickManager();
    }

    public static AdRepeatClickManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Filled lazily from KvStore by either method; once a key is present, its map value is used
     * and KvStore is not read for that key again.
     */
    private Map<String, Integer> clickCounts = new HashMap<>();


    //检测刷单
    public void checkRepeatedClick(int adType, SdkInfo sdkInfo) {
        if (sdkInfo == null) {
            return;
        }
        List<RiskAdClickConfigBean> beanList = RiskManager.getInstance().getRiskAdClickConfigs();//广告点击配置
        if (beanList == null) {
            LogUtils.d(tag, StringDecoder.decode("", ""));
            return;
        }
        boolean punished = false;
        // clickTimes carried by this SdkInfo is compared with singleRepeatedNum, while the stored
        // per-key counter is compared with the judge range.
        int tempClickTime = sdkInfo.getClickTimes();
        int tempClickCount = 0;
        // Converts the source into the numbering used by the rule's platform list; unmapped
        // sources become 0 and only match a rule whose list contains 0.
        int adSource = toAdPlatformCode(sdkInfo.getSourceInt());
        String countKey = StringDecoder.decode("", "") + adType + StringDecoder.decode("", "") + sdkInfo.getSource();
        if (!clickCounts.containsKey(countKey)) {
            tempClickCount = KvStore.INSTANCE.getInt(countKey, 0);
            clickCounts.put(countKey, tempClickCount);
        } else {
            tempClickCount = clickCounts.get(countKey);
        }
        // Rules are checked in list order, and the first punishing rule breaks the loop, so each
        // call reports at most once.
        for (RiskAdClickConfigBean item : beanList) {
            // A rule applies only when both lists are non-null and contain this ad type and the
            // mapped platform.
            if (item == null ||
                    item.getSingleRepeatedClickAdType() == null || !item.getSingleRepeatedClickAdType().contains(adType) ||
                    item.getSingleRepeatedAdPlatform() == null || !item.getSingleRepeatedAdPlatform().contains(adSource)) {
                continue;
            }
            int singleRepeatedNum = item.getSingleRepeatedNum();
            int singleRepeatedJudgeAdNumRange = item.getSingleRepeatedJudgeAdNumRange();
            LogUtils.d(tag, StringDecoder.decode("", "") + tempClickTime
                    + StringDecoder.decode("", "") + singleRepeatedNum
                    + StringDecoder.decode("", "") + tempClickCount
                    + StringDecoder.decode("", "") + adSource);
            // Once the stored counter passes the range the rule no longer judges; with range 5, a
            // count of 6 skips it while 5 is still checked.
            if (tempClickCount > singleRepeatedJudgeAdNumRange) {
                LogUtils.d(tag, StringDecoder.decode("", ""));
                continue;
            }
            // With singleRepeatedNum 3, an SdkInfo reporting 3 or more clicks triggers the rule.
            if (tempClickTime >= singleRepeatedNum) {
                LogUtils.d(tag, StringDecoder.decode("", ""));
                punished = true;
                //上报风险
                RiskManager.getInstance().onPunish(item.getSingleRepeatedExecutionStrategy(),
                        StringDecoder.decode("", ""));
                // After the local punishment, the rule's strategy, execution time and id are sent
                // to the server with the fixed type 7.
                new RequestConfigViewModel().reportRisk(item.getSingleRepeatedExecutionStrategy(),
                        item.getSingleRepeatedExecutionTime(),
                        item.getId(), 7);
                break;
            }
        }
        if (!punished) {
            LogUtils.d(tag, StringDecoder.decode("", ""));
        }
    }

    public void recordClick(int adType, SdkInfo sdkInfo) {
        if (sdkInfo == null) {
            return;
        }
        // Skips counting when StatsReporter says the key built from this SdkInfo's hash code was
        // already seen.
        if (StatsReporter.isDuplicateEvent(StringDecoder.decode("", "") + sdkInfo.hashCode())) {
            return;
        }
        //第一步：处理获取缓存
        int cache;
        String countKey = StringDecoder.decode("", "") + adType + StringDecoder.decode("", "") + sdkInfo.getSource();
        if (!clickCounts.containsKey(countKey)) {
            cache = KvStore.INSTANCE.getInt(countKey, 0);
        } else {
            cache = clickCounts.get(countKey);
        }
        //第二步：自增
        cache++;
        clickCounts.put(countKey, cache);
        // Written through on every click so the persisted count matches the map.
        KvStore.INSTANCE.putInt(countKey, cache);
    }

    // 广告来源转换为风控配置中的平台编号
    private int toAdPlatformCode(int source) {
        switch (source) {
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
                return 1;
            case 10:
                return 5;
            case 12:
                return 4;
        }
        return 0;
    }

    public void onAdEvent(int adType, SdkInfo sdkInfo) {

    }

}

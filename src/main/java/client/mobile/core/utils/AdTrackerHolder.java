/*
 * Process-wide counters keyed by AdConfigBean.getAdPlace(): request counts, show counts and the
 * last show time per place, plus a helper that maps the active network to a small integer. Both
 * record methods are synchronized on the single instance, so calls from different threads do not
 * lose counts, and a null config is ignored.
 */
package client.mobile.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean;
import mobile.client.main.app.AppApplication;

/**
 * 记录各广告位的请求与展示次数、最近时间，并给出当前网络类型
 */
public class AdTrackerHolder {

    private static final AdTrackerHolder INSTANCE = new AdTrackerHolder();

    /**
     * The maps start empty and a place appears on its first record; for example, three requests
     * for place 5 give {5=3}.
     */
    private final Map<Integer, Integer> requestCounts = new HashMap<>();
    private final Map<Integer, Integer> showCounts = new HashMap<>();
    private final Map<Integer, Long> lastShowTimes = new HashMap<>();

    public static AdTrackerHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void recordAdRequest(AdConfigBean config) {
        if (config == null) return;
        Integer count = requestCounts.get(config.getAdPlace());
        // A missing key counts as 0, so the first call stores 1.
        requestCounts.put(config.getAdPlace(), count == null ? 1 : count + 1);
    }

    public synchronized void recordAdShow(AdConfigBean config) {
        if (config == null) return;
        Integer count = showCounts.get(config.getAdPlace());
        showCounts.put(config.getAdPlace(), count == null ? 1 : count + 1);
        // Stores the last show time in epoch milliseconds, overwritten on each show.
        lastShowTimes.put(config.getAdPlace(), System.currentTimeMillis());
    }

    /**
     * 网络类型：0 无网络，1 WiFi，2/3/4/5 为 2G/3G/4G/5G，6 以太网，-1 未知
     */
    @SuppressWarnings("deprecation")
    public int getNetworkType() {
        // Any exception, for example from getting the context or the service, yields -1.
        try {
            Context context = AppApplication.instance.getApplicationContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network, or one not yet connected, gives 0 whatever its type.
            if (info == null || !info.isConnected()) return 0;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
            if (info.getType() == ConnectivityManager.TYPE_ETHERNET) return 6;
            // Any connected type other than WiFi, Ethernet or mobile gives -1.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) return -1;
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 5;
                // Every mobile subtype not listed, including unknown ones, counts as 3; UMTS or
                // HSPA, for example, give 3.
                default:
                    return 3;
            }
        } catch (Exception e) {
            return -1;
        }
    }
}

// Stand-in for the maker's ad-SDK report hook. No ad SDK is bundled, so nothing is ever reported to the
// callback.
package com.yoyo.ad.ads;

import java.util.Map;

public class GmReportUtils {
    private GmReportUtils() {
    }

    public static void setReportCallback(ReportCallback callback) {
    }

    public interface ReportCallback {
        default void onReport(int type, Map<String, Object> data) {
        }

        default void adSdkInitFailed(int errorCode, long initStartTime, long initEndTime, String errorMsg) {
        }

        default void adSdkInitSuccess(int success, long initStartTime, long initEndTime) {
        }

        default void adFailed(Map<String, String> map) {
        }
    }
}

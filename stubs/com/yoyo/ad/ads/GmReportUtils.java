package com.yoyo.ad.ads;

import java.util.Map;

/**
 * Stand-in for the maker's ad-SDK report hook. No ad SDK is bundled, so the callback is kept and
 * never called.
 */
public class GmReportUtils {
    private static ReportCallback reportCallback;

    private GmReportUtils() {
    }

    public static void setReportCallback(ReportCallback callback) {
        reportCallback = callback;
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

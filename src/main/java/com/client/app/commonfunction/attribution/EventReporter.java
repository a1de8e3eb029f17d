/*
 * Sends app events once each, or once within a day-based window, based on timestamps kept in
 * SPUtils preferences and cached in the static eventTimes map. isReady gates every send: the
 * ConnCodes switch must be on, the enabled flag must be set, and the stored start time must lie
 * within three days of now. reportOnce records an event the first time it is called while the
 * network is up; on later calls it starts checks for related follow-up events through reportIfDue.
 * reportIfDue compares a base time from getSpName with the current time, either by calendar day or
 * by elapsed hours, before it sends. Both paths end in report, which calls reportWithExtras.
 */
package com.client.app.commonfunction.attribution;

import android.content.Context;

import app.config.ConnCodes;

import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.yyplat.util.DateUtils;

import util.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    /**
     * Used as the first element of every log array in this class.
     */
    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Loaded lazily from preferences, with 0 when nothing is stored, and kept for the life of the
     * process; it is both isReady's window anchor and the base time for most reportIfDue checks.
     */
    private static Long startTime = null;
    private static Long cachedTime = null;

    /**
     * Per-event cache of stored send times; a value above 0 means the event counts as done, and 0
     * means it has not been recorded.
     */
    private static Map<Integer, Long> eventTimes = new HashMap<>();

    private static Long savedTime = null;

    /**
     * isReady returns false until this is set; isReady also clears it once the three-day window
     * has passed, so later calls stay blocked.
     */
    public static boolean enabled = false;

    /**
     * Returns the base time a due check measures from. For 100201 and 100204 it is the recorded
     * time of event 100104, from the cache or preferences, or 0 if it was never sent. For example,
     * if reportOnce(100104) stored T, then reportIfDue(100201) measures from T. Every other id
     * uses startTime.
     */
    private static long getSpName(int nativeAdId) {
        if (nativeAdId == 100201 || nativeAdId == 100204) {
            Long l = eventTimes.get(100104);
            if (l == null) {
                l = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
                eventTimes.put(100104, l);
            }
            return l;
        }

        if (startTime == null) {
            startTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
        }
        return startTime;
    }

    /**
     * Maps an event id to a label for log lines only; any id without a case keeps its decimal
     * form, so 100207 logs as "100207".
     */
    private static String eventName(int qModel) {
        String name;
        name = String.valueOf(qModel);
        switch (qModel) {
            case 100128:
                name = StringDecoder.decode("", "");
                break;
            case 100134:
                name = StringDecoder.decode("", "");
                break;
            case 1001:
                name = StringDecoder.decode("", "");
                break;
            case 1002:
                name = StringDecoder.decode("", "");
                break;
            case 1003:
                name = StringDecoder.decode("", "");
                break;
            default:
                switch (qModel) {
                    case 100101:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100102:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100103:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100104:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100105:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100106:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100107:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100108:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100109:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100110:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100111:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100112:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100113:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100114:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100115:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100116:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100117:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100118:
                        name = StringDecoder.decode("", "");
                        break;
                    case 100119:
                        name = StringDecoder.decode("", "");
                        break;
                    default:
                        switch (qModel) {
                            case 100121:
                                name = StringDecoder.decode("", "");
                                break;
                            case 100122:
                                name = StringDecoder.decode("", "");
                                break;
                            case 100123:
                                name = StringDecoder.decode("", "");
                                break;
                            case 100124:
                                name = StringDecoder.decode("", "");
                                break;
                            default:
                                switch (qModel) {
                                    case 100201:
                                        name = StringDecoder.decode("", "");
                                        break;
                                    case 100202:
                                        name = StringDecoder.decode("", "");
                                        break;
                                    case 100203:
                                        name = StringDecoder.decode("", "");
                                        break;
                                    case 100204:
                                        name = StringDecoder.decode("", "");
                                        break;
                                    case 100205:
                                        name = StringDecoder.decode("", "");
                                        break;
                                    case 100206:
                                        name = StringDecoder.decode("", "");
                                        break;
                                    default:
                                        switch (qModel) {
                                            case 100210:
                                                name = StringDecoder.decode("", "");
                                                break;
                                            case 100211:
                                                name = StringDecoder.decode("", "");
                                                break;
                                        }
                                }
                        }
                }
        }
        return name;
    }

    /**
     * The checks run in order: the ConnCodes switch, the only failure that logs an error; then the
     * enabled flag; then the start-time window. A stored start time of 0 skips the window and
     * returns true.
     */
    public static boolean isReady() {
        if (!ConnCodes.INSTANCE.isEnabled()) {
            LogUtils.e(TAG, StringDecoder.decode("", ""));
            return false;
        }
        if (!enabled) {
            return false;
        }
        if (startTime == null) {
            startTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
        }
        // Reporting is switched off once the start time lies more than three days away.
        if (startTime > 0) {
            long now = System.currentTimeMillis();
            Long l = startTime;
            // 259200000 ms is 3 × 86400000, so three days; Math.abs means a start time three days
            // in the future also fails.
            if (Math.abs(now - l) > 259200000L) {
                enabled = false;
                return false;
            }
        }
        return true;
    }

    /**
     * Shorthand for reportWithExtras with no extra parameters; the boolean is passed through.
     */
    public static void report(Context context, int nativeAdId, boolean b) {
        reportWithExtras(context, nativeAdId, b, null);
    }

    /**
     * Logs the event's label, then builds a text made of the device description, the numeric id,
     * the package name and each extra key/value pair in turn.
     */
    public static void reportWithExtras(Context context, int qModel, boolean z, Map<String, String> nativeAdId) {
        Object[] objects = new Object[2];
        objects[0] = TAG;
        objects[1] = StringDecoder.decode("", "") + eventName(qModel);
        LogUtils.d(objects);
        StringBuilder stringBuilder = DeviceInfoBuilder.buildDeviceInfo(context);
        stringBuilder.append(StringDecoder.decode("", "") + qModel);
        stringBuilder.append(StringDecoder.decode("", "")+context.getPackageName());
        stringBuilder.append(StringDecoder.decode("", ""));
        if(null != nativeAdId){
            for(String key : nativeAdId.keySet()){
                // Exceptions for a single pair are swallowed, so one bad entry does not stop the
                // pairs after it.
                try {
                    stringBuilder.append(StringDecoder.decode("", ""));
                    stringBuilder.append(key);
                    stringBuilder.append(StringDecoder.decode("", ""));
                    stringBuilder.append(nativeAdId.get(key));
                }catch (Exception e){}
            }
        }
    }

    /**
     * Returns at once when isReady fails, and only logs in that case.
     */
    public static void reportOnce(Context context, int nativeAdId) {
        Object[] objArr = new Object[2];
        if (!isReady()) {
            objArr[0] = TAG;
            objArr[1] = StringDecoder.decode("", "")+ eventName(nativeAdId);
            LogUtils.d(objArr);
            return;
        }

        // On a cache miss it reads the stored time under a key made from a prefix plus the id,
        // with 0 when absent, and caches that result so later calls skip the preferences read.
        Long l = eventTimes.get(nativeAdId);
        if (l == null) {
            l = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + nativeAdId, 0);
            eventTimes.put(nativeAdId, l);
        }
        // Already recorded: the event is not sent again, but certain ids start follow-ups. For
        // example, a second reportOnce(100101) checks 100202 and 100205. For 100109, 100111,
        // 100113 and 100116 a one-time partner event is recorded first.
        if (l != null && l > 0) {
            objArr[0] = TAG;
            objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
            LogUtils.d(objArr);
            if (nativeAdId == 100101) {
                reportIfDue(context, 100202);
                reportIfDue(context, 100205);
            } else if (nativeAdId == 100104) {
                reportIfDue(context, 100201);
                reportIfDue(context, 100204);
            } else if (nativeAdId == 100109) {
                reportOnce(context, 100110);
                reportIfDue(context, 100207);
            } else if (nativeAdId == 100111) {
                reportOnce(context, 100112);
                reportIfDue(context, 100208);
            } else if (nativeAdId == 100113) {
                reportOnce(context, 100114);
                reportIfDue(context, 100208);
            } else if (nativeAdId == 100116) {
                reportOnce(context, 100117);
                reportIfDue(context, 100209);
            } else if (nativeAdId == 100119) {
                reportIfDue(context, 100210);
            } else if (nativeAdId == 100121) {
                reportIfDue(context, 100211);
            }
            return;
        }
        // On the first-time path of 100101, a stored start time above 0 also triggers four
        // day-based checks before 100101 itself is sent.
        if (nativeAdId == 100101) {
            if (startTime == null) {
                startTime = SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", ""), 0);
            }
            if (startTime != null && startTime > 0) {
                reportIfDue(context, 100202);
                reportIfDue(context, 100205);
                reportIfDue(context, 100203);
                reportIfDue(context, 100206);
            }
        }
        // The event is recorded only while connected: the time goes to preferences, the report is
        // sent, and then the time is cached. Offline nothing is stored, so a later call tries
        // again.
        if (NetworkUtils.isConnected()) {
            long now = System.currentTimeMillis();
            SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + nativeAdId, now);
            report(context, nativeAdId, true);
            eventTimes.put(nativeAdId, now);
            return;
        }
        objArr[0] = TAG;
        objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
        LogUtils.d(objArr);
    }

    /**
     * Sends a follow-up event at most once, and only when its base time from getSpName falls
     * inside the allowed window.
     */
    public static void reportIfDue(Context context, int nativeAdId) {
        Object[] objArr = new Object[2];
        if (!isReady()) {
            objArr[0] = TAG;
            objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
            LogUtils.d(objArr);
            return;
        }


        // On a cache miss the stored value is read, but it is cached only on the not-yet-sent
        // branch below.
        Long l = eventTimes.get(nativeAdId);
        if (l == null) {
            l =  SPUtils.getInstance(StringDecoder.decode(
                    "", ""))
                    .getLong(StringDecoder.decode("", "") + nativeAdId, 0);
        }
        // A positive time means the event was already handled, so it is only logged.
        if (l != null && l > 0) {
            objArr[0] = TAG;
            objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
            LogUtils.d(objArr);

        } else {
            // Caches the 0 read above, marking the event as seen but not sent.
            eventTimes.put(nativeAdId, l);
            long n = getSpName(nativeAdId);
            // A base time of 0 means the anchoring event never happened, so there is nothing to
            // measure from.
            if (n == 0) {
                objArr[0] = TAG;
                objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
                LogUtils.d(objArr);

            } else {
                long now = System.currentTimeMillis();
                objArr[0] = TAG;
                objArr[1] = StringDecoder.decode("", "") + n + StringDecoder.decode("", "") + now;
                LogUtils.d(objArr);

                // These events are checked by calendar day, the others by elapsed time.
                switch (nativeAdId) {
                    case 100201:
                    case 100202:
                    case 100203:
                    case 100207:
                    case 100208:
                    case 100209:
                    case 100210:
                    case 100211:
                        // For a base time of yesterday, control breaks out to send. If the base
                        // time is today, it is too early. If it is older than yesterday, the
                        // window was missed. For example, a base on Monday sends on Tuesday, waits
                        // while still Monday, and gives up on Wednesday.
                        if (!DateUtils.isToday(n)) {
                            if (!DateUtils.isYesterday(n)) {
                                objArr[0] = TAG;
                                objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
                                LogUtils.d(objArr);

                                SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + nativeAdId, now);
                                // Caching now here makes later calls in this process treat the
                                // missed event as done.
                                eventTimes.put(nativeAdId, Long.valueOf(now));
                                return;
                            }


                            break;
                        }
                        objArr[0] = TAG;
                        objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
                        LogUtils.d(objArr);

                        return;
                    default:
                        // Less than 24 hours (86400000 ms) since the base time is too early, so
                        // the method returns without sending.
                        if (Math.abs(now - n) < 86400000L) {
                            objArr[0] = TAG;
                            objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
                            LogUtils.d(objArr);
                            return;
                        }
                        // More than 48 hours (172800000 ms) means the window was missed; between
                        // the two limits control falls through to send. For example, a base time
                        // 30 hours old is sent.
                        if (Math.abs(now - n) > 172800000) {
                            objArr[0] = TAG;
                            objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
                            LogUtils.d(objArr);

                            SPUtils.getInstance(StringDecoder.decode("", "")).getLong(StringDecoder.decode("", "") + nativeAdId, now);
                            eventTimes.put(nativeAdId, Long.valueOf(now));
                            return;
                        }
                        break;
                }

                // Connected: it stores now, caches it, then reports. Offline, only the cached 0
                // remains, so the next call checks the window again.
                if (NetworkUtils.isConnected()) {
                    SPUtils.getInstance(StringDecoder.decode("", "")).put(StringDecoder.decode("", "") + nativeAdId, now);
                    eventTimes.put(nativeAdId, Long.valueOf(now));
                    report(context, nativeAdId, true);
                } else {
                    objArr[0] = TAG;
                    objArr[1] = StringDecoder.decode("", "") + eventName(nativeAdId);
                    LogUtils.d(objArr);

                }
            }
        }
    }
}

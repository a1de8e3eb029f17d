// Stand-in for the ad mediation SDK's time helper: formats a millisecond time with a pattern (an empty pattern
// means "yyyy-MM-dd HH:mm:ss").
package com.elvetor.ad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private TimeUtils() {
    }

    public static String getDate(long millis, String pattern) {
        String p = pattern == null || pattern.isEmpty() ? "yyyy-MM-dd HH:mm:ss" : pattern;
        try {
            return new SimpleDateFormat(p, Locale.getDefault()).format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }
}

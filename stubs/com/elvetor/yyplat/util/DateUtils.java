// Stand-in for the maker's platform utility: whether a millisecond time falls on today or yesterday.
package com.elvetor.yyplat.util;

public class DateUtils {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    public static boolean isToday(long millis) {
        return android.text.format.DateUtils.isToday(millis);
    }

    public static boolean isYesterday(long millis) {
        return android.text.format.DateUtils.isToday(millis + DAY);
    }
}

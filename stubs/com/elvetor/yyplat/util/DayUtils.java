// Stand-in for the maker's platform utility: whether a millisecond time falls on today.
package com.elvetor.yyplat.util;

import android.text.format.DateUtils;

public class DayUtils {
    private DayUtils() {
    }

    public static boolean isToday(long millis) {
        return DateUtils.isToday(millis);
    }
}

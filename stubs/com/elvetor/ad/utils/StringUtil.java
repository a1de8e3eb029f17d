// Stand-in for the ad mediation SDK's string helper.
package com.elvetor.ad.utils;

public class StringUtil {
    private StringUtil() {
    }

    /** True for null, empty, blank or the text "null". */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }
}

// Stand-in for the maker's platform utility: a request id as reported ("" for null or "0").
package com.elvetor.yyplat.util;

public class RequestIdUtil {
    private RequestIdUtil() {
    }

    public static String format(String requestId) {
        return requestId == null || "0".equals(requestId) ? "" : requestId.trim();
    }
}

// Stand-in for the maker's platform utility: a request id as reported ("" for null or "0").
package com.elvetor.yyplat.util;

public class RequestIdUtils {
    private RequestIdUtils() {
    }

    public static String normalize(String requestId) {
        return RequestIdUtil.format(requestId);
    }
}

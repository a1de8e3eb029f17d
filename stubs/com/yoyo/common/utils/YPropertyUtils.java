// Stand-in for the maker's common library property switch. Its anti-fraud switch acts inside the maker's SDKs,
// none of which is bundled, so setting it changes nothing.
package com.yoyo.common.utils;

public class YPropertyUtils {
    private YPropertyUtils() {
    }

    public static void setIgnoreAntiFraud() {
    }
}

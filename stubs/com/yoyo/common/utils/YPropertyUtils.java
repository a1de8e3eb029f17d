package com.yoyo.common.utils;

/**
 * Stand-in for the maker's common library property switch. Its anti-fraud switch acts inside the
 * maker's SDKs, none of which is bundled, so setting it changes nothing.
 */
public class YPropertyUtils {
    private YPropertyUtils() {
    }

    public static void setIgnoreAntiFraud() {
    }
}

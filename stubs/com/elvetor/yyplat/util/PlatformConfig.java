// Stand-in for the maker's platform config (build-time values of its SDK): it holds none, so every key answers
// its default.
package com.elvetor.yyplat.util;

public class PlatformConfig {
    private PlatformConfig() {
    }

    public static String getString(String key, String defaultValue) {
        return defaultValue;
    }
}

// Stand-in for the event-report SDK's debug switch: this is never the SDK's debug build.
package com.zennoro.yoyoreport.net;

public class DebugConfig {
    private DebugConfig() {
    }

    public static boolean isDebug() {
        return false;
    }
}

// Stand-in for the Baidu ad SDK's permission switches. No ad SDK is bundled, so the switches govern nothing and
// are not kept.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }

    public static void setPermissionOAID(boolean allow) {
    }

    public static void setPermissionDeviceInfo(boolean allow) {
    }
}

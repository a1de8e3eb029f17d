// Stand-in for the Tencent GDT ad SDK's privacy switches. No ad SDK is bundled, so the switches govern nothing
// and are not kept.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setAgreeReadAndroidId(boolean agree) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }
}

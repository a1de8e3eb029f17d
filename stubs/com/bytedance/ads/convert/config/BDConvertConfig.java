// Stand-in for the Ocean Engine conversion SDK's settings (the SDK is not bundled).
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    public BDConvertConfig setAutoSendLaunchEvent(boolean autoSend) {
        return this;
    }

    public BDConvertConfig setEnableLog(boolean enableLog) {
        return this;
    }

    public BDConvertConfig setCustomAndroidIDCallback(AndroidIDCallback callback) {
        return this;
    }

    /** Supplies the Android id the SDK may use. */
    public interface AndroidIDCallback {
        String getAndroidID();
    }
}

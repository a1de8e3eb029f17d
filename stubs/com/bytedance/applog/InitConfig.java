// Stand-in for the ByteDance AppLog settings (the SDK is not bundled).
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String appId, String channel) {
    }

    public InitConfig setUriConfig(int uriConfig) {
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        return this;
    }

    public InitConfig setMacEnable(boolean macEnable) {
        return this;
    }

    public InitConfig setEnablePlay(boolean enablePlay) {
        return this;
    }
}

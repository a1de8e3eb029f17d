// Stand-in for the WeChat OpenSDK request base (WeChat is not bundled).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}

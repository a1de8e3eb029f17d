package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK request base (WeChat is not bundled). */
public abstract class BaseReq {
    public String transaction;
}

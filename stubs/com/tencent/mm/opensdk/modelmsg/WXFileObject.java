package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK file content (WeChat is not bundled). */
public class WXFileObject implements WXMediaMessage.IMediaObject {
    public String filePath;
}

package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK text content (WeChat is not bundled). */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}

// Stand-in for the WeChat OpenSDK text content (WeChat is not bundled).
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}

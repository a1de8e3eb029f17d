// Stand-in for the WeChat OpenSDK file content (WeChat is not bundled).
package com.tencent.mm.opensdk.modelmsg;

public class WXFileObject implements WXMediaMessage.IMediaObject {
    public String filePath;
}

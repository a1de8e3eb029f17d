package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat OpenSDK shared message (WeChat is not bundled). */
public class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries: text, an image or a file. */
    public interface IMediaObject {
    }
}

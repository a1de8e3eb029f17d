package com.bytedance.ads.convert.depend;

/** Stand-in for the Ocean Engine conversion SDK's Android-id supplier (the SDK is not bundled). */
public interface CustomAndroidIDCallback {
    String get();
}

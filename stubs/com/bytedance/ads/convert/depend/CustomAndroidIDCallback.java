// Stand-in for the Ocean Engine conversion SDK's Android-id supplier (the SDK is not bundled).
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}

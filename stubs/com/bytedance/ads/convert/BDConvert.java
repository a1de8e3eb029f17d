// Stand-in for the Ocean Engine conversion SDK (ad attribution). Nothing is reported.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public enum BDConvert {
    INSTANCE;

    public void init(Context context, BDConvertConfig config) {
    }
}

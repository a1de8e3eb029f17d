package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

/**
 * Stand-in for the Ocean Engine conversion SDK (ad attribution). Nothing is reported.
 */
public enum BDConvert {
    INSTANCE;

    public void init(Context context, BDConvertConfig config) {
    }
}

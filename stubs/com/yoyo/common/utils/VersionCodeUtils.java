// Stand-in for the maker's common library helper: the app's own version code (0 if unknown).
package com.yoyo.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class VersionCodeUtils {
    private VersionCodeUtils() {
    }

    public static long getAppVersionCodeLong(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0L;
        }
    }
}

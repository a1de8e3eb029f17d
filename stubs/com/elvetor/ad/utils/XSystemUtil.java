// Stand-in for the ad mediation SDK's device-id helper. The Android id comes from the system settings; the IMEI
// is never read (it needs a privileged permission), so it is empty.
package com.elvetor.ad.utils;

import android.content.Context;
import android.provider.Settings;

public class XSystemUtil {
    private XSystemUtil() {
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMEI(Context context) {
        return "";
    }
}

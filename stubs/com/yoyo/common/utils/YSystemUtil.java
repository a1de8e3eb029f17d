// Stand-in for the maker's common library system helper. No OAID SDK is bundled, so the OAID is empty; the
// class and SIM checks ask the runtime and the TelephonyManager.
package com.yoyo.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class YSystemUtil {
    private YSystemUtil() {
    }

    public static String getOAID() {
        return "";
    }

    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasSimCard(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int state = tm == null ? TelephonyManager.SIM_STATE_ABSENT : tm.getSimState();
            return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
        } catch (Exception e) {
            return false;
        }
    }
}

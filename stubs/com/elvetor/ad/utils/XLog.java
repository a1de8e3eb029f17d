// Stand-in for the ad mediation SDK's log helper: hands on to android.util.Log.
package com.elvetor.ad.utils;

import android.util.Log;

public class XLog {
    private XLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

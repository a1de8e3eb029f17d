// Stand-in for the maker's platform device checks: the system name, tag and id come from android.os.Build; a
// device counts as suspicious when it looks like an emulator, a runtime when a debugger is attached.
package com.elvetor.yyplat.util;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

public class SystemChecks {
    private SystemChecks() {
    }

    public static String getSystemName(Context context) {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getSystemTag(Context context) {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }

    public static String getSystemId(Context context) {
        return Build.ID == null ? "" : Build.ID;
    }

    public static boolean isSuspiciousDevice(Context context) {
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        return fp.startsWith("generic") || fp.contains("emulator") || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    public static boolean isSuspiciousRuntime(Context context) {
        return Debug.isDebuggerConnected();
    }
}

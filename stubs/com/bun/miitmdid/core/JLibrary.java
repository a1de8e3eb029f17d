// Stand-in for the MSA OAID SDK's native loader (the SDK is not bundled): loads nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}

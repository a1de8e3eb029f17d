// Stand-in for the maker's JNI string codec (native code, not runnable here). Like the app's StringDecoder, it
// transforms nothing: both directions return the text unchanged.
package com.android.nativelib;

import android.content.Context;

public class NativeLib {
    private NativeLib() {
    }

    /** Decrypt: returns {@code text} unchanged. */
    public static String d(Context context, String text, int mode) {
        return text;
    }

    /** Encrypt: returns {@code text} unchanged. */
    public static String e(Context context, String text, int mode) {
        return text;
    }
}

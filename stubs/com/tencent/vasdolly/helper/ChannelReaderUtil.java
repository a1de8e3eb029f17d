// Stand-in for the VasDolly channel reader (it reads a channel written into the APK's signing block). This
// build writes no channel, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}

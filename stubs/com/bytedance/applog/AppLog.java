// Stand-in for the ByteDance AppLog analytics SDK. Nothing is reported, and no OAID is ever read, so the OAID
// observer is never called.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setOaidObserver(IOaidObserver observer) {
    }

    /** Hears the device's OAID once the SDK has read it. */
    public interface IOaidObserver {
        void onOaidLoaded(Oaid oaid);

        final class Oaid {
            public final String id;

            public Oaid(String id) {
                this.id = id;
            }
        }
    }
}

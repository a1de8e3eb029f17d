// Stand-in for the Honor advertising-id (OAID) client. No Honor id service is bundled, so there is no id: the
// answer is null.
package com.hihonor.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return null;
    }

    public static final class Info {
        public String id;
    }
}

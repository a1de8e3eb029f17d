/*
 * Reads the device advertising ID through the Honor ads identifier client. It returns null when
 * the client yields no info object.
 */
package client.mobile.core.utils

import android.content.Context
import com.hihonor.ads.identifier.AdvertisingIdClient
import util.text.codec.StringDecoder
import java.io.IOException

class AdvertisingIds {

    companion object {
        private val tag = StringDecoder.a(
            "",
            ""
        )

        /**
         * An IOException from the client is not caught here and passes straight to the caller.
         */
        @Throws(IOException::class)
        fun getAdvertisingId(context: Context): String? {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            return advertisingIdInfo?.id
        }
    }

}

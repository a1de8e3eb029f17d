/*
 * Supplies the Android ID to the conversion SDK on request, looked up through XSystemUtil with the
 * application context.
 */
package mobile.client.main.app

import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.elvetor.ad.utils.XSystemUtil

class AndroidIdProvider : CustomAndroidIDCallback {
    override fun get(): String {
        return XSystemUtil.getAndroidId(AppApplication.appContext())
    }
}

/*
 * Builds a WeChat SendAuth login request, with scope and state taken from StringDecoder, and sends
 * it through an API object created from the wx_app_id string resource.
 */
package amva.vltn.hcgtlttx.app.util

import mobile.client.main.app.AppApplication
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

object WxAuthHelper {
    fun sendWxLoginRequest(context: Context) {
        val req = SendAuth.Req().apply {
            scope = StringDecoder.decode("", "")
            state = StringDecoder.decode("", "")
        }

        WXAPIFactory.createWXAPI(
            context, AppApplication.appContext().getString(R.string.wx_app_id), true
        ).sendReq(req)
    }
}

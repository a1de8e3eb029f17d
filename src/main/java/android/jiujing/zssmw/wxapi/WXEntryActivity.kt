/*
 * Receives WeChat OpenSDK callbacks and turns a login authorization result into an app event. On
 * start, it builds the API object from the app id in resources and passes the launching intent to
 * handleIntent, with this activity as the handler for onReq and onResp. A successful response
 * publishes its code to eventViewModel.wxAuthCode. Listed failure codes show a toast instead. The
 * activity then closes.
 */
package android.jiujing.zssmw.wxapi

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import mobile.client.main.app.eventViewModel
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityWxBinding
import common.ui.toast.ToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WXEntryActivity:BaseActivity1<BaseViewModel,ActivityWxBinding>(),IWXAPIEventHandler{
    var wxApi: IWXAPI? = null
    override fun initView(savedInstanceState: Bundle?) {
        val wxAppId=getString(R.string.wx_app_id)
        LogUtils.d("WxEntry", "class = WxEntryActivity,method = initView wxAppId = $wxAppId")
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true)
        wxApi?.let {
            try {
                it.handleIntent(intent, this)
            } catch (e: Throwable) {
                Log.e("", "wx login exception = ${e.message}")
                // If the intent cannot be handled, the activity closes without any response being
                // delivered.
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps later getIntent calls consistent with the intent being
        // handled now.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground always ends this screen, so it never lingers in the back stack.
        finish()
    }

    override fun onReq(req: BaseReq?) {
        LogUtils.d("WxEntry","class = WxEntryActivity,method = onReq")
    }

    override fun onResp(resp: BaseResp?) {
        LogUtils.d("WxEntry","class = WxEntryActivity,method = onResp = ${resp?.errCode}")
        try {
            when (resp?.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // A success response that is not a SendAuth.Resp throws here and is only
                    // logged below.
                    eventViewModel.wxAuthCode.value = (resp as SendAuth.Resp).code
                }
                // Error codes outside this list skip the toast silently.
                BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_UNSUPPORT, BaseResp.ErrCode.ERR_BAN -> {
                    ToastUtil.show("未授权成功，请稍后再试")
                    LogUtils.d("WxEntry", "class = WxEntryActivity,method = onResp")
                }
            }
        } catch (e: Throwable) {
            LogUtils.e("WxEntry", "class = WxEntryActivity,method = onResp ${e.message}")
        }
        finish()
    }

}

/*
 * Parses each response that has a body with a content type as an ApiResponse and reacts to its
 * responseCode. After updating AdConfigManager's server time offset, one branch may flag token
 * expiry after an RxTimers delay, open ExitTipsActivity or TipsLogOffActivity, or fill appendInfo.
 * Every response whose body was read leaves with a new body built from that same string.
 */
package mobile.client.core.app.network

import mobile.client.main.app.AppApplication
import mobile.client.main.app.eventViewModel
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import amva.vltn.hcgtlttx.data.model.bean.UserWithdrawalResponse
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.RxTimers
import amva.vltn.traininquiry.ui.activity.ExitTipsActivity
import amva.vltn.traininquiry.ui.activity.TipsLogOffActivity
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.elvetor.ad.utils.TimeUtils
import com.yoyo.common.utils.YLog
import app.common.json.gson.GsonProvider
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class TokenOutInterceptor : Interceptor {
    companion object {
        const val tag = ""

        private fun notifyTokenExpired(time: Long) {
            LogUtils.d(tag, "")
            eventViewModel.tokenExpired.value = true
        }
        private fun onSubscribeError(it: Throwable?) {
        }
    }
    val gson: Gson by lazy {
        GsonProvider.gson()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response = chain.proceed(chain.request())
        // Responses without a body or content type skip every check and are returned as received.
        if (response.body != null && response.body!!.contentType() != null) {
            val mediaType: MediaType? = response.body!!.contentType()
            // string() buffers the whole body in memory and consumes the original stream.
            val string: String = response.body!!.string()
            //原响应体只能读取一次，用读出的内容重建
            val body: ResponseBody? = ResponseBody.create(mediaType, string)
            try {
                // Gson returns null for an empty string, which is why apiResponse is null-checked;
                // malformed JSON throws and lands in the catch below.
                val apiResponse = gson.fromJson(string, ApiResponse::class.java)
                // A timestamp of 0 or less, as when the field is absent, leaves the offset
                // unchanged.
                if(apiResponse != null && apiResponse.timeStamp > 0){
                    AdConfigManager.setServerTimeOffset(apiResponse.timeStamp)
                }
                if (apiResponse?.responseCode.toString() == "") {
                    // Clearing the flag before scheduling makes this one-shot: further responses
                    // with this code schedule nothing until isTokenExpire is set true again.
                    if (AppApplication.getInstance().isTokenExpire) {
                        AppApplication.getInstance().isTokenExpire = false
                        RxTimers.delay(1000).subscribe({
                            notifyTokenExpired(it)
                        },{
                            onSubscribeError(it)
                        })
                    }
                } else if (apiResponse?.responseCode.toString() == "" || apiResponse?.responseCode.toString() == "") {
                    val intent = Intent(appContext,
                        ExitTipsActivity::class.java)
                    try {
                        // For matching request URLs only, respData is reparsed as UserLoginInfo to
                        // format its cutOffTime into an extra; any failure is swallowed and the
                        // activity starts without it.
                        if(chain.request().url.toString().contains("") || chain.request().url.toString().contains("")) {
                            val userLoginInfo = gson.fromJson(
                                apiResponse.respData.toString(),
                                UserLoginInfo::class.java
                            )
                            intent.putExtra(
                                "", "" + TimeUtils.getDate(
                                    userLoginInfo.cutOffTime,
                                    ""
                                )
                            )
                        }
                    }catch (_: Exception){}
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    appContext.startActivity(intent)
                } else if(apiResponse?.responseCode.toString() == "" && apiResponse?.responseData is UserWithdrawalResponse){
                    apiResponse?.appendInfo = (apiResponse?.responseData as UserWithdrawalResponse).type.toString()
                } else if (apiResponse?.responseCode.toString() == "") {
                    val intent = Intent(appContext,
                        TipsLogOffActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    appContext.startActivity(intent)
                }
                response = response.newBuilder().body(body).build()
            } catch (e: Exception) {
                YLog.w(tag, "", e)
                // Even after a parse or launch failure the response must carry the rebuilt body,
                // since the original was consumed above.
                response = response.newBuilder().body(body).build()
            }
        }
        return response
    }

}

/*
 * Serializes a DataBean to JSON with Gson, Base64-encodes that JSON together with the bean's
 * eventCode and eventProjectId, and posts the three as a single-entry eventInfoList through the
 * ApiService created from RetrofitClient2. The outcome reaches the RequestCallback on the main
 * dispatcher: onSuccess only when the response body's code is 200, and onFailed for a null
 * response or body, any other code, or any thrown error.
 */
package com.zennoro.yoyoreport.util

import com.google.gson.Gson
import com.zennoro.yoyoreport.bean.DataBean
import com.zennoro.yoyoreport.net.RetrofitClient2
import report.net.api.service.ApiService
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object YoyoRequestUtils {
    suspend fun putData(mBean: DataBean, listener: RequestCallback) {

        // ✅ 进行 Base64 编码
        try {
            val encoder = Base64.getEncoder()

            val originalJson = Gson().toJson(mBean)
            LogUtil.i("Base64Test", "原始JSON字符串：$originalJson")

            val base64Content = encoder.encodeToString(originalJson.toByteArray(Charsets.UTF_8))
            LogUtil.i("Base64Test", "Base64后的eventContent：$base64Content")

            // If eventCode or eventProjectId is null, encodeToString receives null and throws, so
            // the catch below reports onFailed.
            val base64EventCode = encoder.encodeToString(mBean.eventCode?.toByteArray(Charsets.UTF_8))
            val base64EventProjectId = encoder.encodeToString(mBean.eventProjectId?.toByteArray(Charsets.UTF_8))

            val infoMap = hashMapOf(
                "eventCode" to base64EventCode,
                "eventContent" to base64Content,
                "eventProjectId" to base64EventProjectId
            )
            // Resulting JSON shape:
            // {"eventInfoList":[{"eventCode":…,"eventContent":…,"eventProjectId":…}]}, with all
            // three values being Base64 strings.
            val params = hashMapOf<String, Any>("eventInfoList" to listOf(infoMap))

            LogUtil.i("YyhlAdRequestUtils", "封装后参数：$params")
            val api = RetrofitClient2.getRetrofit().create(ApiService::class.java)
            val response = api.postData(JsonRequestBodies.toMapBody(params))
            val resultBody = response?.body()
            if (resultBody == null) {
                withContext(Dispatchers.Main) {
                    listener.onFailed()
                }

            } else {
                withContext(Dispatchers.Main) {
                    if (resultBody.code == 200) {
                        listener.onSuccess()
                    } else {
                        listener.onFailed()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                LogUtil.i("YyhlAdRequestUtils", "请求失败：${e.message}")
                listener.onFailed()
            }
        }
    }
}

/*
 * Builds OkHttp request bodies of JSON, one from a map serialized with Gson through GsonUtils and
 * one from an org.json object's string form, each tagged with a JSON UTF-8 media type.
 */
package com.zennoro.yoyoreport.util

import com.blankj.utilcode.util.GsonUtils
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object JsonRequestBodies {
    fun toMapBody(requestHashMap: HashMap<String, Any>): RequestBody {
        return GsonUtils.toJson(requestHashMap).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    fun toJsonBody(jsonObject: JSONObject): RequestBody {
        return jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}

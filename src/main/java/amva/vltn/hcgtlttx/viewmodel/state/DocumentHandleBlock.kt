/*
 * Turns a bitmap into a document file through a remote service. The image is compressed to Base64
 * and sent to request a task id. The task is then polled every two seconds until it reaches a
 * final code, and any file URL it returns is downloaded. A missing task id posts a message and
 * refreshes the user count, and any exception also refreshes the count.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import mobile.client.core.app.network.RetrofitClient
import client.mobile.core.utils.ImageCompressor
import android.graphics.Bitmap
import com.yoyo.common.utils.YLog
import kotlinx.coroutines.delay
import util.text.codec.StringDecoder

/**
 * 图片转文档，轮询转换结果并下载生成的文件
 */
internal suspend fun HandlePicViewModel.handleDocumentBlock(bitmap: Bitmap, type: Int) {
    try {
        val taskIdParams = mutableMapOf<String, String>()
        val base64 = ImageCompressor.compressBase64(bitmap)
        taskIdParams[StringDecoder.decode("", "")] = base64
        val taskIdResponse = RetrofitClient.apiService.requestDocConvert(
            getOcrTakenToken(),
            taskIdParams
        )
        val taskId = taskIdResponse?.result?.taskId
        YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + taskIdResponse)
        // A null or blank task id means no conversion started; the response's errorMsg is shown
        // when present, otherwise default text.
        if(taskId.isNullOrBlank()){
            YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            messageEvent.postValue(taskIdResponse?.errorMsg ?: StringDecoder.decode("", ""))
            fetchUserCount()
        }else{
            var fileUrl = ""
            var errorMsg = StringDecoder.decode("", "")

            // The first poll also waits two seconds, so a task is never checked right after it is
            // submitted.
            delay(2000L)
            var resultResponse = getRequestResult(taskId)
            YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + resultResponse)

            // A missing response or result maps to 0, which ends polling and is treated as a
            // failure.
            var retCode = resultResponse?.result?.retCode ?: 0
            // 0 和 3 为最终状态，其余状态每隔2秒重新查询
            while (retCode != 0 && retCode != 3) {
                when (retCode) {
                    1 -> {
                        YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                    2 -> {
                        YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                }
                delay(2000L)
                resultResponse = getRequestResult(taskId)
                YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + resultResponse)
                retCode = resultResponse?.result?.retCode ?: 0
            }
            
            when (retCode) {
                0 -> {
                    errorMsg = resultResponse?.message ?: StringDecoder.decode("", "")
                }
                3 -> {
                    val result = resultResponse?.result
                    if (resultResponse?.success == true && result != null) {
                        // Word is preferred over Excel; for example word "" and excel "x" gives
                        // "x", and both blank leave fileUrl empty.
                        fileUrl = result.resultData?.word?.takeIf { it.isNotBlank() } ?: result.resultData?.excel?.takeIf { it.isNotBlank() } ?: ""
                    }
                }
            }
            // Code 3 without success or without a usable URL also lands here, showing the default
            // errorMsg.
            if (fileUrl.isBlank()) {
                showError(errorMsg)
            } else {
                downloadImage(type, fileUrl)
            }
        }
    } catch (e: Exception) {
        fetchUserCount()
    }
}

/*
 * Runs the OCR request for a bitmap and type, turning any exception into a logged error and a
 * message posted on exceptionEvent.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import android.graphics.Bitmap
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder

/**
 * 获取ocr文字结果，失败时通过异常事件发送错误信息
 */
internal suspend fun HandlePicViewModel.openOrcTextResultBlock(bitmap: Bitmap, type: Int) {
    try {
        getOrcResultFromType(bitmap, type)
    } catch (e: Exception) {
        YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
        // A null or blank exception message falls back to fixed default text.
        val msg = e.message?.takeIf { it.isNotBlank() } ?: StringDecoder.decode("", "")
        exceptionEvent.postValue(msg)
    }
}

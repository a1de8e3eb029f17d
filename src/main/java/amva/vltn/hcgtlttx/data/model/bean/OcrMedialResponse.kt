package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.JsonObject

/**
 * 医疗发票识别：每个字段是一个 {word} 列表
 */
data class OcrMedialResponse(
    val words_result: JsonObject?,
    val log_id: Long?
)

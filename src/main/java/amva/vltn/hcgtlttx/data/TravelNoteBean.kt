package amva.vltn.hcgtlttx.data

/**
 * 旅行笔记
 */
data class TravelNoteBean(
    val id: String,
    var title: String,
    var content: String
)

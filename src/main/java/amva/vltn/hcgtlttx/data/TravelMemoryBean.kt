package amva.vltn.hcgtlttx.data

/**
 * 旅行回忆
 */
data class TravelMemoryBean(
    val id: String,
    var title: String,
    var content: String,
    var timestamp: Long
)

package amva.vltn.hcgtlttx.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 打卡历史记录项
 * 
 * @property photoPath 照片URI
 * @property timestamp 时间戳
 * @property location 地点
 * @property rating 评分
 * @property message 留言
 */
@Parcelize
data class TravelCheckInItem(
    val photoPath: String,
    val timestamp: Long = System.currentTimeMillis(),
    val location: String = "",
    val rating: Float = 0f,
    val message: String = ""
) : Parcelable

package app.core.data.dao

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 行李清单物品：同一分类下名称唯一
 */
@Entity(tableName = "travel_checklist", indices = [Index(value = ["categoryKey", "name"], unique = true)])
data class TravelChecklistItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val categoryKey: String,
    val name: String,
    val checked: Boolean = false,
    val isDefault: Boolean = false,
    val createTime: Long = System.currentTimeMillis()
)

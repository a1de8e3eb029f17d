/*
 * Keeps checklist rows grouped by categoryKey: reads and clears work per category, while check
 * toggles and single deletes go by id. insertAll ignores conflicting rows, so with the unique
 * categoryKey and name index a repeated name in a category is skipped instead of failing the
 * batch.
 */
package app.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 行李清单物品的数据访问
 */
@Dao
interface RecordDao {
    @Query("SELECT * FROM travel_checklist WHERE categoryKey = :categoryKey ORDER BY id")
    fun getItems(categoryKey: String): List<TravelChecklistItem>

    @Query("SELECT COUNT(*) FROM travel_checklist WHERE categoryKey = :categoryKey AND name = :name")
    fun countByName(categoryKey: String, name: String): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(items: List<TravelChecklistItem>)

    @Query("UPDATE travel_checklist SET checked = :checked WHERE id = :id")
    fun updateChecked(id: Long, checked: Boolean)

    @Query("DELETE FROM travel_checklist WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM travel_checklist WHERE categoryKey = :categoryKey")
    fun deleteByCategory(categoryKey: String)
}

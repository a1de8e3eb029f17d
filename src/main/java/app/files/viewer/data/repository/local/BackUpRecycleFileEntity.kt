/*
 * Room row for the recycle_chat table, holding the same backup fields plus when and how the file
 * was deleted.
 */
package app.files.viewer.data.repository.local

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "recycle_chat")
data class BackUpRecycleFileEntity(
    val originalPath: String,
    val backUpPath: String,
    val duration: Long,
    val type: Int,
    val appType: Int,
    val dateAdded: Long,
    val mimeType: String,
    val size: Long,
    val dateDeleted: Long,   // Thời gian xoá file
    val deleteType: Int,
    val dateBackup: Long,
    @PrimaryKey (autoGenerate  = true)
    val id: Int = 0
){
    /**
     * Room skips this field, so the selection flag is kept only in memory and is false on every
     * row read back from the table.
     */
    @Ignore
    var selected: Boolean = false
}

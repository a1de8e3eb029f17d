/*
 * Room row for the backup_chat table, linking a file's original path to its backup copy; the
 * database assigns id on insert.
 */
package app.files.viewer.data.repository.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "backup_chat")
data class BackUpChatEntity(
    val originalPath: String,
    val backUpPath: String,
    val duration: Long,
    val type: Int,
    val appType: Int,
    val dateAdded: Long,
    val mimeType: String,
    val size: Long,
    val dateBackup: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)

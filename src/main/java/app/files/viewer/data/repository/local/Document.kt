/*
 * Room row for the documents table; id is generated on insert, and text and imageType fall back to
 * empty and 0 when not given.
 */
package app.files.viewer.data.repository.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "documents")
data class Document(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val bitmapPath: String,
    val fileName: String,
    val fileAbsPath : String,
    val lastUpdateTime : Long,
    val firstDownloadTime : Long,
    val text : String = "",
    val imageType : Int = 0
)

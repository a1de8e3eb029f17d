/*
 * Room suspend calls on the documents table, to be called from coroutines; insertDocument uses the
 * default abort strategy, so a duplicate key throws.
 */
package app.files.viewer.data.repository.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DocumentDao {
    @Insert
    suspend fun insertDocument(document: Document)

    @Query("DELETE FROM documents WHERE id = :fileId")
    suspend fun deleteDocument(fileId: Int)

    @Query("SELECT * FROM documents")
    suspend fun getAllDocuments(): List<Document>
}

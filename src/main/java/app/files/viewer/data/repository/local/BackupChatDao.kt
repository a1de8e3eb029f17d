/*
 * Room data-access interface covering both the backup_chat and recycle_chat tables: inserts,
 * lookups by path, app type or type, deletes by id or backup path, and date-range reads of deleted
 * files.
 */
package app.files.viewer.data.repository.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BackupChatDao {
    @Insert
    suspend fun insertFile(backUpChatEntity: BackUpChatEntity)

    @Insert
    suspend fun insertFiles(backUpChatEntity: List<BackUpChatEntity>)

    @Insert
    suspend fun insertRecycleFile(backUpRecycleFileEntity: BackUpRecycleFileEntity)

    /**
     * Returns a list because nothing in the entity makes originalPath unique, so one source file
     * can have several backup rows.
     */
    @Query("SELECT * FROM backup_chat WHERE originalPath = :path")
    suspend fun getFileByPath(path: String): List<BackUpChatEntity>

    @Query("SELECT * FROM backup_chat WHERE backUpPath = :path")
    suspend fun getFileByBackupPath(path: String): List<BackUpChatEntity>

    /**
     * Both deletion-time bounds are inclusive. orderType 0 sorts newest deletion first and 1
     * oldest first; any other value makes both CASE terms null, leaving the row order unspecified.
     */
    @Query(
        "SELECT * FROM recycle_chat WHERE dateDeleted >= :deleteStartTime AND dateDeleted<= :deleteEndTime "+" " +
                "ORDER BY CASE WHEN :orderType = 0 THEN dateDeleted END DESC," +
                "CASE WHEN :orderType = 1 THEN dateDeleted END ASC"
    )
    suspend fun queryRecycleFiles(orderType:Int,deleteStartTime: Long,deleteEndTime:Long): List<BackUpRecycleFileEntity>

    @Query("SELECT * FROM backup_chat WHERE appType = :appType ORDER BY dateBackup DESC")
    suspend fun queryByAppType(appType: Int): List<BackUpChatEntity>

    @Query("SELECT * FROM backup_chat WHERE type = :type And appType = :appType")
    suspend fun queryBy(type: Int, appType: Int): List<BackUpChatEntity>

    @Query("DELETE FROM recycle_chat WHERE id = :id")
    suspend fun deleteRecycleFile(id: Int)

    /**
     * Removes every backup_chat row with this backup path, not just one.
     */
    @Query("DELETE FROM backup_chat WHERE backUpPath = :path")
    suspend fun deleteBackupFile(path: String)

    /**
     * Not suspend, so callers must run it off the main thread, since Room by default rejects
     * queries made on the main thread.
     */
    @Query("SELECT * FROM recycle_chat WHERE dateAdded BETWEEN :startOfMonth AND :endOfMonth AND dateDeleted >= :deleteStartTime ORDER BY dateAdded ASC")
    fun queryRecycleFilesByMonthAsc(startOfMonth: Long, endOfMonth: Long,deleteStartTime: Long): List<BackUpRecycleFileEntity>

    /**
     * Same filter as the ascending version, newest dateAdded first.
     */
    @Query("SELECT * FROM recycle_chat WHERE dateAdded BETWEEN :startOfMonth AND :endOfMonth AND dateDeleted >= :deleteStartTime ORDER BY dateAdded DESC")
    fun queryRecycleFilesByMonthDesc(startOfMonth: Long, endOfMonth: Long,deleteStartTime: Long): List<BackUpRecycleFileEntity>
}

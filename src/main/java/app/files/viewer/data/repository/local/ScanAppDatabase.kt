/*
 * One Room database at schema version 4 that holds documents, backup chats, backup recycle files
 * and checklist items, and hands out their DAOs. getInstance builds it once under a lock on the
 * companion, rechecking the volatile field inside, and takes the file name from StringDecoder. No
 * migration is set on the builder, so a version bump needs one added, or Room throws when it opens
 * an older file.
 */
package app.files.viewer.data.repository.local

import app.core.data.dao.RecordDao
import app.core.data.dao.TravelChecklistItem
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import util.text.codec.StringDecoder

@Database(
    entities = [Document::class, BackUpChatEntity::class, BackUpRecycleFileEntity::class, TravelChecklistItem::class],
    version = 4,
    exportSchema = false
)
abstract class ScanAppDatabase : RoomDatabase() {
    abstract fun documentDao(): DocumentDao
    abstract fun backupChatDao(): BackupChatDao
    abstract fun travelChecklistDao(): RecordDao

    companion object {
        @Volatile
        private var instance: ScanAppDatabase? = null

        fun getInstance(context: Context): ScanAppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    ScanAppDatabase::class.java,
                    StringDecoder.decode("", "")
                ).build().also { instance = it }
            }
    }
}

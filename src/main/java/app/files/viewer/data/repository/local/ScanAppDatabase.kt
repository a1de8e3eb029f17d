package app.files.viewer.data.repository.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.data.dao.RecordDao

@Database(entities = [Document::class, BackUpChatEntity::class, BackUpRecycleFileEntity::class], version = 4, exportSchema = false)
abstract class ScanAppDatabase : RoomDatabase() {
    abstract fun backupChatDao(): BackupChatDao

    abstract fun documentDao(): DocumentDao

    abstract fun travelChecklistDao(): RecordDao

    companion object {
        @Volatile
        private var instance: ScanAppDatabase? = null

        fun getInstance(context: Context): ScanAppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, ScanAppDatabase::class.java, "scan_app.db")
                    .fallbackToDestructiveMigration()
                    .build().also { instance = it }
            }
    }
}

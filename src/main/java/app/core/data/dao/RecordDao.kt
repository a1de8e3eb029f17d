package app.core.data.dao

import androidx.room.Dao

/** Travel-checklist DAO of ScanAppDatabase; no caller queries it yet. */
@Dao
interface RecordDao

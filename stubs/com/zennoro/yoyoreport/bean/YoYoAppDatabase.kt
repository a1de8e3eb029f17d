// Stand-in for the event-report SDK's Room database of queued events. Room builds [YoYoAppDatabase_Impl], which
// keeps the queue in memory.
package com.zennoro.yoyoreport.bean

import androidx.room.RoomDatabase

abstract class YoYoAppDatabase : RoomDatabase() {
    abstract fun trackingEventDao(): YoYoTrackingEventDao
}

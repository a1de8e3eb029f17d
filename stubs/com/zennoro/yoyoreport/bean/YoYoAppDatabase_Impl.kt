// Stand-in for the Room code generated for the event-report SDK's database: the event queue is kept in memory
// (it is the SDK's own internals and lasts one process). The open helper is an empty in-memory database that
// nothing opens. Nothing here sends anything.
package com.zennoro.yoyoreport.bean

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class YoYoAppDatabase_Impl : YoYoAppDatabase() {
    private val dao = MemoryTrackingEventDao()

    override fun trackingEventDao(): YoYoTrackingEventDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            // No tables are created, unlike Room's generated helper, whose onCreate creates each
            // entity's table; the queue lives in MemoryTrackingEventDao's map instead.
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(null).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this)

    override fun clearAllTables() {
        dao.clear()
    }
}

/** The in-memory event queue. */
internal class MemoryTrackingEventDao : YoYoTrackingEventDao {
    private val events = LinkedHashMap<Long, YoYoTrackingEvent>()
    private var nextId = 1L

    @Synchronized
    override fun insert(event: YoYoTrackingEvent): Long {
        val id = nextId++
        events[id] = event.copy(id = id)
        return id
    }

    @Synchronized
    fun clear() = events.clear()

    @Synchronized
    override fun getEventsForReport(queueType: Int, statuses: List<Int>, limit: Int): List<YoYoTrackingEvent> =
        events.values.filter { it.queueType == queueType && it.status in statuses }
            .sortedBy { it.createTime }.take(limit)

    @Synchronized
    override fun getEventsByPriority(queueType: Int, statuses: List<Int>): List<YoYoTrackingEvent> =
        events.values.filter { it.queueType == queueType && it.status in statuses }
            .sortedWith(compareByDescending<YoYoTrackingEvent> { it.priority }.thenBy { it.createTime })

    @Synchronized
    override fun getEventsForCleanup(status: Int, cutoffTime: Long): List<YoYoTrackingEvent> =
        events.values.filter { it.status == status && it.updateTime < cutoffTime }

    @Synchronized
    override fun moveToQueue(ids: List<Long>, fromStatus: Int, toStatus: Int, updateTime: Long) {
        ids.forEach { id ->
            val e = events[id]
            if (e != null && e.status == fromStatus) {
                events[id] = e.copy(queueType = 1, status = toStatus, updateTime = updateTime)
            }
        }
    }

    @Synchronized
    override fun updateStatus(id: Long, status: Int, updateTime: Long) {
        events[id]?.let { events[id] = it.copy(status = status, updateTime = updateTime) }
    }

    @Synchronized
    override fun updateRetryCount(id: Long, retryCount: Int) {
        events[id]?.let { events[id] = it.copy(retryCount = retryCount) }
    }

    @Synchronized
    override fun update(events: List<YoYoTrackingEvent>) {
        events.forEach { if (this.events.containsKey(it.id)) this.events[it.id] = it }
    }

    @Synchronized
    override fun deleteEvents(ids: List<Long>) {
        ids.forEach { events.remove(it) }
    }
}

/*
 * Buffers tracking events in a Room table and uploads them from background coroutines.
 * assembleTrackEvent inserts rows. A report queue (queueType 0, status 0) sends batches about
 * every 6 s, and a retry queue (queueType 1, status 2) sends about every second, both only once
 * the user has agreed. Sending marks rows status 1; success marks them 3 or deletes them, and
 * failure moves, counts or drops them. A sentinel loop returns rows stuck at status 1 for over 150
 * s to status 2, a cleanup loop deletes old status 3 rows, and an experiment manager polls
 * experiment groups hourly for packaged uploads.
 */
package com.zennoro.yoyoreport.util

import android.app.Application
import android.content.Context
import android.util.Base64

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zennoro.yoyoreport.bean.YoYoAppDatabase
import com.zennoro.yoyoreport.bean.YoYoTrackingEvent
import com.zennoro.yoyoreport.bean.YoYoTrackingEventDao

import sdk.report.config.AppKeyProvider
import sdk.report.net.api.ApiService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.sqrt

/**
 * Owns the scope, both queue reporters, the schedulers and the experiment manager; the constructor
 * starts all their loops, so building it through YReporterFacade.init is enough to begin work.
 */
class YReporter private constructor(internal val context: Context, internal val dao: YoYoTrackingEventDao, private val eventProjectId: String,private val config: TrackingParams?) {
    val tag = "YoYoTrackingReporter"
    /**
     * In-memory copy of the agreement flag; only saveUserAgreed sets it, and readUserAgreed falls
     * back to shared preferences while it is false.
     */
    private val userAgreed = AtomicBoolean(false)
    /**
     * Report queue: queueType 0, reads status 0, chunks of 10 for reportEvents, timed flush about
     * every 6000 ms.
     */
    private val reportQueueConfig = YoYoQueueConfig(0, listOf(0), 10, 6000L)
    /**
     * Retry queue: queueType 1, reads status 2, chunks of 10, timed flush about every 1000 ms.
     */
    private val retryQueueConfig = YoYoQueueConfig(1, listOf(2), 10, 1000L)
    private val cleanupScheduler = CleanupScheduler() // 清理调度器
    /**
     * SupervisorJob keeps one failing loop or upload from cancelling the others; everything runs
     * on the IO dispatcher, so blocking database and network calls are made directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val reportQueue = QueueReporter(reportQueueConfig)
    internal val retryQueue = QueueReporter(retryQueueConfig)
    private val lifecycleTracker = ForegroundTracker()
    private val pendingEvents = mutableListOf<YoYoTrackingEvent>()
    private val sentinelScheduler = SentinelScheduler() // 哨兵调度器
    private val experimentManager: ExperimentManager = ExperimentManager(scope)

    var activeConfig: TrackingParams? = config
        private set

    /**
     * Created on first use, so the Retrofit service isn't built until an upload or experiment
     * fetch needs it.
     */
    private val yoyoReportApi: ApiService by lazy { RetrofitServiceManager.yoyoReportApi() }

    init {
        if (context is Application) {
            // Registration needs an Application; with any other Context the tracker receives no
            // activity callbacks.
            context.registerActivityLifecycleCallbacks(lifecycleTracker)
        }

        // 启动时的状态恢复
        recoverStaleEvents()

        // Each loop runs forever in its own child coroutine; recoverStaleEvents above only
        // launches, so it runs alongside these loops rather than before them.
        scope.launch { reportQueue.startReporting() }
        scope.launch { retryQueue.startReporting() }
        scope.launch { cleanupScheduler.startCleanupLoop() } // 启动清理循环;
        // When the observed value is true, both queues are asked to flush on their next 1 s check,
        // and a coroutine then waits up to 5 s per queue for in-flight events to drain.
        lifecycleTracker.foreground.observeForever { inBackground ->
            if (inBackground) {
                reportQueue.requestFlush()
                retryQueue.requestFlush()
                scope.launch {
                    reportQueue.waitForCompletion()
                    retryQueue.waitForCompletion()
                }
            }
        }
        scope.launch { sentinelScheduler.runSentinelLoop() }
        // Polling starts only if reporting is enabled at construction; the polling loop itself
        // re-checks the flag on every pass.
        if(config?.isReportEnabled == true){
            experimentManager.startPolling()
        } else {
            LogUtil.d(tag, "abTest is close ")
        }


    }

    /**
     * 恢复卡在“上报中(status=1)”的事件。
     */
    private fun recoverStaleEvents() {
        scope.launch {
            try {
                // 150 s as a Double, so staleThreshold is a Double and the comparison with
                // updateTime below is made in floating point.
                val staleTimeout = 150 * 1000.0
                val staleThreshold = System.currentTimeMillis() - staleTimeout

                // 分别查询上报队列和重试队列中处于“上报中”(status=1)的事件
                val reportingEvents = mutableListOf<YoYoTrackingEvent>()
                // Queue 0 and queue 1 are each read with status list [1] and no practical limit.
                reportingEvents.addAll(dao.getEventsForReport(0, listOf(1), Int.MAX_VALUE))
                reportingEvents.addAll(dao.getEventsForReport(1, listOf(1), Int.MAX_VALUE))

                if (reportingEvents.isEmpty()) {
                    LogUtil.i(tag, "启动检查：未发现 '上报中' 的事件。")
                    return@launch
                }

                // 筛选出真正超时的事件
                val staleEvents = reportingEvents.filter { it.updateTime < staleThreshold }

                if (staleEvents.isEmpty()) {
                    LogUtil.i(tag, "启动检查：发现 '上报中' 事件，但均未超时。")
                    return@launch
                }

                // Example: at now = 1,000,000 ms the threshold is 850,000, so a row updated at
                // 840,000 is moved and one updated at 900,000 waits for a later sentinel pass.
                val staleIds = staleEvents.map { it.id }

                // 将这些失联的事件状态从“上报中”(1)改为“上报失败”(2)，交给重试队列处理
                dao.moveToQueue(staleIds, 1, 2, System.currentTimeMillis())

                LogUtil.w(tag, "恢复了 ${staleEvents.size} 个卡在 '上报中' 状态的事件，已将它们移至重试队列。")

                // 唤醒重试队列立即处理
                retryQueue.requestFlush()

            } catch (e: Exception) {
                // A database error ends only this pass; the sentinel calls this method again every
                // 60 s.
                LogUtil.e(tag, "恢复卡住的事件时发生异常", e)
            }
        }
    }

    internal fun readUserAgreed(): Boolean {
        // Returns true as soon as the memory flag is set; otherwise the stored preference is read,
        // which happens on every call, about once per queue tick, until saveUserAgreed(true) runs
        // in this process.
        return userAgreed.get().takeIf { it } ?: SpUtils.getPreferenceBoolean(context, "yoyo_reporter_config", "user_agree_key_4reporter", false)
    }

    private fun saveUserAgreed(value: Boolean) {
        SpUtils.putConfigValue(context, "user_agree_key_4reporter", value)
        userAgreed.set(value)
    }

    private fun realTrackEvent(eventCode: String, eventData: Map<String, Any>, callback: ReportCallback?) {
        // Insertion happens on the IO scope, so track returns at once and the callback, if any,
        // fires later on an IO thread.
        scope.launch {
            assembleTrackEvent(
                context,
                this@YReporter,
                eventCode,
                eventData,
                callback
            )
        }
    }


    /**
     * 哨兵调度器：定期恢复卡在“上报中”的事件
     */
    inner class SentinelScheduler {
        /**
         * The first pass from this loop comes 60 s after start; the startup pass is launched from
         * init.
         */
        private val interval = 60 * 1000L
        suspend fun runSentinelLoop() {
            // 检查一下 scope 是否还活着，防止 App 关闭了还在执行
            while (scope.isActive) {
                try {
                    delay(interval)
                    LogUtil.i(tag, "执行哨兵检查任务...")
                    // recoverStaleEvents launches its own coroutine, so this loop does not wait
                    // for the pass before the next delay.
                    recoverStaleEvents()
                } catch (e: CancellationException) {
                    LogUtil.d(tag, "哨兵任务被取消。")
                    // Cancellation of the scope ends the loop here instead of being logged as an
                    // error.
                    return
                } catch (e: Exception) {
                    LogUtil.e(tag, "哨兵任务循环出现未知异常", e)
                    // 出错后等待一个周期，防止死循环疯狂打印日志
                    delay(interval)
                }
            }
        }
    }


    inner class CleanupScheduler {
        private val cleanupInterval = 60 * 1000L     // 每1分钟执行一次
        /**
         * Example: at now = 500,000 ms the cutoff passed to the dao with status 3 is 380,000.
         */
        private val retentionWindow = 2 * 60 * 1000L   // 清理超过2分钟的已上报数据

        private fun deleteExpiredEvents() {
            val cutoffTime = System.currentTimeMillis() - retentionWindow
            val expiredEvents = dao.getEventsForCleanup(3, cutoffTime)

            if (expiredEvents.isEmpty()) {
                LogUtil.i(tag, "无待清理事件")
                return
            }

            // Deletes in chunks of 100 ids; a failing chunk is logged and the remaining chunks
            // still run.
            expiredEvents.chunked(100).forEach { batch ->
                val ids = batch.map { it.id }
                try {
                    dao.deleteEvents(ids)
                    LogUtil.i(tag, "清理 ${batch.size} 个已上报事件")
                } catch (e: Exception) {
                    LogUtil.e(tag, "清理事件失败", e)
                }
            }
        }

        suspend fun startCleanupLoop() {
            // Never exits on its own; after an error the 30 s pause is followed by the usual 60 s
            // delay.
            while (true) {
                try {
                    delay(cleanupInterval)
                    LogUtil.i(tag, "delay cleanupInterval = $cleanupInterval")
                    deleteExpiredEvents()
                } catch (e: Exception) {
                    LogUtil.e(tag, "清理任务异常", e)
                    delay(30 * 1000) // 异常重试间隔
                }
            }
        }
    }

    inner class QueueReporter(private val config: YoYoQueueConfig) {
        /**
         * The first timed flush is one interval after construction; later ones are moved by
         * processAllPendingEvents according to the number of batches sent.
         */
        private var nextFlushTime = System.currentTimeMillis() + config.reportInterval
        /**
         * Set by requestFlush and cleared by getAndSet in startReporting, so any number of
         * requests between ticks cause one extra pass.
         */
        private val flushRequested = AtomicBoolean(false)
        /**
         * Serializes processAllPendingEvents and the marking phase of reportEvents within this
         * queue; the two queues have separate locks.
         */
        private val mutex = Mutex()
        /**
         * Number of events this queue is currently sending; waitForCompletion polls it.
         */
        val inFlightCount = AtomicInteger(0)

        private fun encodeBase64(data: String): String {
            val bytes = data.toByteArray(Charsets.UTF_8)
            // NO_WRAP keeps the output on one line without line breaks.
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        /**
         * Sizes up to 10 pass through; 11 to 50 always give 10, because sqrt(50) is about 7.07 and
         * maxOf raises it to 10; above 50 the result is 50. The retry queue then caps it at 10.
         * Examples: 5 gives 5, 30 gives 10, 200 gives 50, or 10 in the retry queue.
         */
        private fun limitBatchSize(size: Int): Int {
            val maxBatchSize = 50
            var limitSize = size
            if (limitSize > 10) {
                // 动态调整批次大小
                limitSize = if (limitSize <= maxBatchSize) {
                    minOf(20, maxOf(10, (sqrt(limitSize.toDouble())).toInt()))
                } else maxBatchSize
            }
            if (config.queueType == 1) {
                limitSize = minOf(limitSize, 10)
            }
            return limitSize.coerceIn(1, maxBatchSize)
        }

        /**
         * 处理单个事件的重试逻辑
         * 1. 如果超过最大重试次数，则删除。
         * 2. 如果是从上报队列（queueType=0）来的，则移入重试队列。
         * 3. 如果是重试队列本身（queueType=1）的失败，则更新重试次数。
         */
        private fun handleEventRetry(event: YoYoTrackingEvent) {
            val maxRetries = 5 // 您可以在这里配置最大重试次数

            // Example: retryCount 4 gives 5, still allowed; retryCount 5 gives 6 and the row is
            // deleted. Only the retry-queue branch raises retryCount, so a failure in the report
            // queue costs no attempt.
            val canRetry = event.retryCount + 1 <= maxRetries
            if (canRetry) {
                // 如果可以重试，根据队列类型执行不同操作
                if (config.queueType == 0) {
                    // 从上报队列失败，移入重试队列，等待后续处理
                    dao.moveToQueue(
                        listOf(event.id),
                        1, // 从“上报中”
                        2,    // 到“失败”
                        System.currentTimeMillis()
                    )
                } else { // 已经是重试队列，再次失败
                    // 更新重试次数，留在原队列（重试队列）
                    dao.updateRetryCount(event.id, event.retryCount + 1)
                }
            } else {
                LogUtil.w(tag, "事件${event.id}超过最大重试次数，丢弃")
                // 直接删除
                dao.deleteEvents(listOf(event.id))
            }
        }

        private suspend fun processAllPendingEvents() {
            mutex.withLock {
                try {
                    // Reads every matching row for this queue's type and statuses, then sends them
                    // all in sequence while holding the lock.
                    val pendingEvents = dao.getEventsByPriority(config.queueType, config.statuses)
                    // withLock is inline, so this return leaves the method and still releases the
                    // mutex; nextFlushTime stays in the past, so timed passes repeat on each 1 s
                    // tick until rows appear.
                    if (pendingEvents.isEmpty()) return

                    val currentBatchSize = limitBatchSize(pendingEvents.size)


                    // Batches are sent one after another in this coroutine; reportBatch catches
                    // its own upload errors, so one failed batch doesn't stop later ones.
                    pendingEvents.chunked(currentBatchSize).forEach { batch ->
                        inFlightCount.addAndGet(batch.size)
                        try {
                            reportBatch(batch)
                        } finally {
                            inFlightCount.addAndGet(-batch.size)
                        }
                    }

                    // 更新下次执行时间
                    val reportTimes = maxOf(1, pendingEvents.size / currentBatchSize)
                    // Example: 200 rows in batches of 50 give 4 sends, so the report queue waits 4
                    // × 6000 = 24,000 ms; integer division makes 75 rows in batches of 50 count as
                    // 1.
                    nextFlushTime = System.currentTimeMillis() +
                            maxOf(config.reportInterval, 1000L) * reportTimes
                } catch (e: Exception) {
                    // Errors from the query or the retry rules are logged and nextFlushTime isn't
                    // moved, so the next 1 s check can run again.
                    LogUtil.e(tag, "处理待处理事件失败", e)
                }
            }
        }

        /**
         * Rows are marked status 1 one at a time before sending, so rows left there by an
         * interrupted send are picked up by the stale recovery. A 200 code marks them 3; any other
         * reply or any Throwable sends every row of the batch through the retry rules.
         */
        private suspend fun reportBatch(events: List<YoYoTrackingEvent>) {
            if (events.isEmpty()) return

            // 更新为上报中状态
            val eventIds = events.map { it.id }
            eventIds.forEach { id ->
                dao.updateStatus(id, 1, System.currentTimeMillis())
            }

            try {
                LogUtil.i(tag, "加密前数据：${events.size}条")
                // Packaging combines the rows with activeConfig and the experiment data; its
                // result, not the raw rows, is what gets encoded.
                val newEvents = ReportDataUtil.packageTrackingEvents(context, events,activeConfig, experimentManager)
                LogUtil.i(tag, "打包后数据：${newEvents.size}条")
                newEvents.forEachIndexed { index, event ->
                    LogUtil.i(tag, "打包后数据[$index] - id: ${event.id}, eventCode: ${event.eventCode}, eventData: ${event.eventData}")
                }

                val eventList: ArrayList<MutableMap<String, String>> = ArrayList()
                for (dbEvent in newEvents) {
                    val trackingEvent: MutableMap<String, String> = hashMapOf()
                    // Each field is Base64 of its UTF-8 bytes; the project id is repeated in every
                    // entry.
                    trackingEvent["eventCode"] = encodeBase64(dbEvent.eventCode)
                    trackingEvent["eventContent"] = encodeBase64(dbEvent.eventData)
                    trackingEvent["eventProjectId"] =encodeBase64(eventProjectId)
                    eventList.add(trackingEvent)
                }

                val finalPayload = HashMap<String, Any>()
                // 第一个字段：list
                finalPayload["eventInfoList"] = eventList
                LogUtil.i(tag, "批量上报 ${events.size} 个事件")
                val body = JsonRequestBodies.toMapBody(finalPayload)
                val response = yoyoReportApi.uploadEvents(body)
                val resp = response?.body()
                // A null response or body leaves resp null, which fails this check and takes the
                // retry path.
                if (resp?.code == 200) {
                    LogUtil.i(tag, "批量上报成功，更新 ${events.size} 个事件")
                    val updatedEvents = events.map { event ->
                        event.copy(
                            updateTime = System.currentTimeMillis(),
                            status = 3
                        )
                    }
                    // Copies of the in-memory rows are written back, so every field except status
                    // and updateTime keeps the value read before sending.
                    dao.update(updatedEvents)
                } else {
                    // 上报失败，按重试规则处理
                    LogUtil.i(tag, "批量上报失败：${resp?.message}")
                    handleEvents( events)
                }
            } catch (e: Throwable) {
                // 网络异常等情况，按重试规则处理
                LogUtil.err(tag, "上报异常: ${e.message}")
                handleEvents(events)
            }
        }

        /**
         * Same packaging and upload as reportBatch, but success deletes the rows instead of
         * marking them 3, and the caller must already have set them to status 1.
         */
        internal suspend fun reportMultipleEvents(events: List<YoYoTrackingEvent>) {
            try {
                LogUtil.i(tag, "加密前数据：${events.size}条")
                events.forEachIndexed { index, event ->
                    LogUtil.i(tag, "加密前数据[$index] - id: ${event.id}, eventCode: ${event.eventCode}, eventData: ${event.eventData}")
                }
                val newEvents = ReportDataUtil.packageTrackingEvents(context, events,activeConfig, experimentManager)
                LogUtil.i(tag, "打包后数据：${newEvents.size}条")
                newEvents.forEachIndexed { index, event ->
                    LogUtil.i(tag, "打包后数据[$index] - id: ${event.id}, eventCode: ${event.eventCode}, eventData: ${event.eventData}")
                }

                val eventList: ArrayList<MutableMap<String, String>> = ArrayList()
                for (dbEvent in newEvents) {
                    val trackingEvent: MutableMap<String, String> = hashMapOf()
                    trackingEvent["eventCode"] = encodeBase64(dbEvent.eventCode)
                    trackingEvent["eventContent"] = encodeBase64(dbEvent.eventData)
                    trackingEvent["eventProjectId"] =encodeBase64(eventProjectId)
                    eventList.add(trackingEvent)
                }
                LogUtil.i(tag, "加密后数据 ：${eventList}")

                val finalPayload = HashMap<String, Any>()
                // 第一个字段：list
                finalPayload["eventInfoList"] = eventList
                LogUtil.i(tag, "批量上报 ${events.size} 个事件：${finalPayload}")
                val body = JsonRequestBodies.toMapBody(finalPayload)
                val response = yoyoReportApi.uploadEvents(body)
                val resp = response?.body()
                if (resp?.code == 200) {
                    LogUtil.i(tag, "批量上报成功， ${events.size} 个事件")
                    dao.deleteEvents(events.map { it.id })
                } else {
                    // 上报失败，按重试规则处理
                    LogUtil.i(tag, "批量上报失败：${resp?.message}")
                    handleEvents( events)
                }
            } catch (e: Throwable) {
                // 网络异常等情况，按重试规则处理
                e.printStackTrace()
                LogUtil.e(tag, "批量上报异常", e)
                handleEvents(events )
            }
        }

        /**
         * Applies the retry rules row by row; a dao exception on one row stops the loop and
         * propagates to the caller.
         */
        internal fun handleEvents(events: List<YoYoTrackingEvent>) {
            events.forEach { event ->
                handleEventRetry(event)
            }
        }

        suspend fun reportEvents(events: List<YoYoTrackingEvent>) {
            if (events.isEmpty()) return
            // The lock covers only marking rows status 1 and launching uploads; the uploads then
            // run in their own coroutines, in parallel and unawaited.
            mutex.withLock {

                // Example: 25 events with batchSize 10 become three uploads of 10, 10 and 5.
                events.chunked(config.batchSize).forEach { batch ->
                    // 更新状态为上报中
                    batch.map { it.id }.forEach { id ->
                        dao.updateStatus(id, 1, System.currentTimeMillis())
                    }

                    // 使用独立协程处理上报
                    inFlightCount.addAndGet(batch.size)
                    // The Deferred is discarded; reportMultipleEvents catches its own errors, and
                    // finally keeps inFlightCount balanced either way.
                    scope.async {
                        try {
                            reportMultipleEvents(batch)
                        } finally {
                            inFlightCount.addAndGet(-batch.size)
                        }
                    }
                }
            }
        }

        suspend fun startReporting() {
            while (true) {
                // Before agreement the loop re-checks every 2 s; a flush request made meanwhile
                // stays set and is honoured right after agreement.
                if (!readUserAgreed()) {
                    delay(2000)
                    continue
                }

                val timeUp = System.currentTimeMillis() >= nextFlushTime
                val requested = flushRequested.getAndSet(false)
                if (timeUp || requested) {
                    processAllPendingEvents()
                }
                delay(1000) // 基础检查间隔
            }
        }

        fun requestFlush() {
            flushRequested.set(true)
        }

        suspend fun waitForCompletion(timeout: Long = 5000) {
            val start = System.currentTimeMillis()
            // Returns once nothing is in flight or after about timeout ms, checked every 100 ms,
            // without saying which happened.
            while (inFlightCount.get() > 0 && System.currentTimeMillis() - start <= timeout) {
                delay(100)
            }
        }
    }

    /**
     * Inside this class config means the outer TrackingParams, not a queue config.
     */
    inner class ExperimentManager(private val scope: CoroutineScope) {
        private var pollingJob: Job? = null

        /**
         * JSON of the last successful response's data, replaced on each success that carries data.
         */
        internal var experimentsJson: String? = null

        /**
         * Groups keyed by experiment id; fetches and updates merge into it and this class never
         * removes keys, so ids missing from a later response stay.
         */
        internal val experimentStorage = ConcurrentHashMap<Int, JsonObject>()
        /**
         * Guards merges into experimentStorage together with saveToSp; toJsonArray reads without
         * it.
         */
        internal val mutex = Mutex()
        /**
         * Set after a successful fetch in this process; toJsonArray also accepts the stored
         * response_data flag.
         */
        private val hasResponseData = AtomicBoolean(false)

        private suspend fun fetchAndMergeData(): Boolean {
            LogUtil.d(tag, "fetchAndMergeData: ")
                try {
                    val appKey = AppKeyProvider.getAppKey()
                    // The body is the string from assembleExperimentData parsed as a JSON object;
                    // a string that doesn't parse throws and ends this attempt as false.
                    val assembleAbParams = org.json.JSONObject(ReportDataUtil.assembleExperimentData(context, config))
                    val bodyLogData = JsonRequestBodies.toJsonBody(assembleAbParams)
                    val response = yoyoReportApi.getExperiments(appKey, bodyLogData)

                    if (response?.responseSuccess == true) {

                        val data = response.data
                        if(data != null){
                            val gson = Gson()
                             experimentsJson = gson.toJson(data)
                            LogUtil.i(tag, "保存实验数据: $experimentsJson")
                        }

                        // Only items with a non-null group are stored; true is returned even when
                        // the list is empty or missing.
                        response.data?.experiments?.let { items ->
                            if (items.isNotEmpty()) {
                                mutex.withLock {
                                    items.forEach { item ->
                                        item.group?.let {
                                            experimentStorage[item.id] = it
                                        }
                                    }
                                    saveToSp()
                                }
                                LogUtil.d(tag, "成功加载 ${items.size} 条实验数据")
                                // reset runs only after a non-empty list was merged.
                                config?.reset()
                            }
                        }
                        return true
                    } else {
                        LogUtil.w(tag, "接口返回失败: responseSuccess = ${response?.responseSuccess}")
                        return false
                    }

                } catch (e: Exception) {
                    LogUtil.e(tag, "fetchAndMergeData 异常: ${e.message}", e)
                    return false
                }
        }

        internal suspend fun fetchWithRetry() {
            var retryCount = 0
            val maxRetries = 3
            var success = false

            // Up to 3 attempts, 2 s apart; the loop stops at the first true result.
            while (retryCount < maxRetries && !success) {
                try {
                    LogUtil.d(tag, "开始获取实验数据,尝试次数: ${retryCount + 1}/$maxRetries")
                    success = fetchAndMergeData()

                    if (success) {
                        hasResponseData.set(true)
                        LogUtil.d(tag, "实验数据获取成功")
                        // 保存成功标记
                        SpUtils.putPreferenceValue(context, "response_data", true, "yoyo_experiment_storage")
                        break
                    }

                    retryCount++
                    if (retryCount < maxRetries) {
                        LogUtil.w(tag, "实验数据获取失败,2000ms 后重试...")
                        delay(2000L)
                    }
                } catch (e: Exception) {
                    retryCount++
                    LogUtil.e(tag, "获取实验数据异常: ${e.message}", e)
                    if (retryCount < maxRetries) {
                        LogUtil.w(tag, "2000ms 后重试...")
                        delay(2000L)
                    }
                }
            }

            if (!success) {
                LogUtil.err(tag, "实验数据获取失败,已达最大重试次数 $maxRetries")
            }
        }

        internal suspend fun loadFromSP() {
            try {
                // Expects a JSON object whose keys are integer ids and whose values are objects,
                // the shape saveToSp writes.
                val json = SpUtils.getPreferenceValue(context, "experiments_data","", "yoyo_experiment_storage") as? String
                if (json.isNullOrEmpty()) {
                    LogUtil.i(tag, "SP 中没有实验数据")
                    return
                }

                mutex.withLock {
                    val jsonObject = JsonParser.parseString(json).asJsonObject
                    for ((key, value) in jsonObject.entrySet()) {
                        // A bad key or non-object value skips only that entry.
                        try {
                            val keyInt = key.toInt()
                            val valueJson = value.asJsonObject
                            experimentStorage[keyInt] = valueJson
                        } catch (e: Exception) {
                            LogUtil.e(tag, "解析实验数据项失败: $key", e)
                        }
                    }
                    LogUtil.d(tag, "从 SP 恢复了 ${experimentStorage.size} 条实验数据")
                }
            } catch (e: Exception) {
                LogUtil.e(tag, "从 SP 加载实验数据失败", e)
            }
        }

        /**
         * Doesn't lock itself; both callers in this class hold mutex while calling it.
         */
        internal fun saveToSp() {
            try {
                val jsonObject = JsonObject()
                // Writes the whole map each time, so the stored copy mirrors memory rather than
                // the latest change.
                experimentStorage.forEach { (key, value) ->
                    jsonObject.add(key.toString(), value)
                }
                val json = jsonObject.toString()
                SpUtils.putPreferenceValue(context,"experiments_data", json, "yoyo_experiment_storage")
                LogUtil.i(tag, "保存了 ${experimentStorage.size} 条实验数据到 SP")
            } catch (e: Exception) {
                LogUtil.e(tag, "保存实验数据到 SP 失败", e)
            }
        }

        suspend fun updateExperiments(newData: Map<Int, String>) {
            if (newData.isEmpty()) return
            mutex.withLock {
                newData.forEach { (key, value) ->
                    try {
                        // Each value must parse as a JSON object; failures are logged, the rest
                        // still merge, and the full map is saved afterwards.
                        val valueJson = JsonParser.parseString(value).asJsonObject
                        experimentStorage[key] = valueJson
                    } catch (e: Exception) {
                        LogUtil.e(tag, "解析实验数据失败: key=$key, value=$value", e)
                    }
                }
                saveToSp()
            }
        }

        fun toJsonArray(): JsonArray? {
            // 检查是否有服务器返回的数据
            val isHavaResponseData = hasResponseData.get() || SpUtils.getPreferenceBoolean(context,"yoyo_experiment_storage", "response_data", false)

            if (!isHavaResponseData) {
                return null
            }

            val array = JsonArray()
            // toList snapshots the concurrent map's values; their order follows the map's
            // iteration, not the ids.
            experimentStorage.values.toList().forEach { jsonObject ->
                array.add(jsonObject)
            }
            return array
        }

        fun toJsonString(): String {
            // No response data yields an empty string, which getExperimentsJson passes on.
            val array = toJsonArray() ?: return ""
            return array.toString()
        }

        fun startPolling() {
            // Cancelling first keeps a second call from leaving two loops running.
            pollingJob?.cancel()
            pollingJob = scope.launch {
                // Stored groups are restored before the first network fetch.
                loadFromSP()
                val hourlyDelay = TimeUnit.HOURS.toMillis(1)
                val errorDelay = TimeUnit.MINUTES.toMillis(1)
                while (true) {
                    try {
                        // Example: with reporting enabled the loop fetches with up to 3 tries and
                        // sleeps 1 h; otherwise it re-checks every 1 min.
                        if (config?.isReportEnabled == true) {
                            LogUtil.d(tag, "startPollingLoop : isHuiChuan = true ")
                            fetchWithRetry()
                            delay(hourlyDelay)
                        } else {
                            LogUtil.w(tag, "isHuiChuan = false, delay(errorDelay)")
                            // 哪怕没有 config，也要 Sleep，防止死循环占用 CPU
                            delay(errorDelay)
                        }

                    } catch (e: Exception) {
                        LogUtil.e(tag, "轮询加载异常 ", e)
                        // 只有发生异常时才快速重试
                        delay(errorDelay)
                    }
                }
            }
        }
    }

    // 队列配置定义
    data class YoYoQueueConfig(
        val queueType: Int,
        val statuses: List<Int>,
        val batchSize: Int,
        val reportInterval: Long
    )

    /**
     * Both methods are called from the coroutine that inserted, or failed to insert, the event.
     */
    interface ReportCallback {
        fun onSuccess(result: Any?)
        fun onError(error: Throwable)
    }


    companion object YReporterFacade {
        /**
         * Set once by init; the facade methods read it and do nothing, return null or throw while
         * it is null.
         */
        private var instance: YReporter? = null

        val isInitialized: Boolean
            get() = instance != null

        fun getExperimentsJson(): String? {
            if (!isInitialized) return null
            return instance?.experimentManager?.toJsonString()
        }

        @Synchronized
        fun init(context: Context, eventProjectId: String,config: TrackingParams?) {
            // A second init is ignored, even with a different project id or config.
            if (isInitialized) return
            val appContext = context.applicationContext
            // fallbackToDestructiveMigration lets Room drop and recreate the tables when a schema
            // change has no migration, losing queued events.
            val db = Room.databaseBuilder(
                appContext,
                YoYoAppDatabase::class.java,
                "yoyo_tracking.db"
            ).fallbackToDestructiveMigration().build()
            if (instance == null) {
                instance = YReporter(appContext, db.trackingEventDao(),eventProjectId ,config)
            }
        }

        fun setUserAgreed(value: Boolean) {
            // Before init this does nothing and the agreement is not stored.
            instance?.saveUserAgreed(value)
        }

        fun trackWithCallback(eventCode: String, eventData: Map<String, Any>, callback: ReportCallback? = null) {
            // Unlike setUserAgreed, tracking before init throws IllegalStateException.
            if (!isInitialized) throw IllegalStateException("请先调用init方法初始化")
            instance?.realTrackEvent(eventCode, eventData, callback)
        }

        fun track(eventCode: String, eventData: Map<String, Any>) {
            trackWithCallback(eventCode, eventData)
        }
    }
}

/**
 * Queues one event: its data goes in as a JSON object, new (status 0) in the report queue (queueType 0), which
 * sends it with the next batch. The callback hears the queued event's id, or the error that kept it out.
 */
internal suspend fun assembleTrackEvent(context: Context, reporter: YReporter, eventCode: String, eventData: Map<String, Any>, callback: YReporter.ReportCallback?) {
    try {
        val now = System.currentTimeMillis()
        // The map becomes JSON through Gson here, and createTime and updateTime share one
        // timestamp.
        val id = reporter.dao.insert(YoYoTrackingEvent(eventCode = eventCode, eventData = Gson().toJson(eventData), createTime = now, updateTime = now))
        LogUtil.i(reporter.tag, "入队事件 $eventCode, id = $id")
        callback?.onSuccess(id)
    } catch (e: Exception) {
        LogUtil.e(reporter.tag, "事件入队失败", e)
        // Errors reach the callback instead of being thrown, so a failed insert never surfaces to
        // the caller of track.
        callback?.onError(e)
    }
}

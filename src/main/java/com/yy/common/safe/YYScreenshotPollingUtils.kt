/*
 * Polls screenshot or screen-recording folders on a background thread and calls a listener when
 * one of them was changed recently. configure must supply an enabled flag, a poll interval and a
 * validity window before start. start then checks shouldStop, picks the matching listener from
 * InitModeUtil and begins polling. collectPaths fills the folder set from fixed external-storage
 * locations for the monitor type, and polling does not begin if none of them exist. Each loop runs
 * checkFiles and then sleeps until shouldStop turns true, while lastDetectedTime keeps one change
 * from being reported twice.
 */
package com.yy.common.safe

import android.annotation.SuppressLint
import android.os.Environment
import android.provider.Settings
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.RomUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import kotlin.math.abs

@SuppressLint("SdCardPath")
class YYScreenshotPollingUtils(
    private val monitorType: MonitorType = MonitorType.SCREEN_RECORD
) {

    /**
     * 需要监测截屏、录屏的路径
     */
    private val screenshotPaths = HashSet<String>()


    /**
     * 轮询间隔时间与检测有效时间
     */
    private var pollIntervalMs: Long = 0
    /**
     * Window in ms within which a folder change counts as new; it also limits how long polling
     * goes on after InitModeUtil's start time.
     */
    private var validTimeMs: Long = 0
    private var checkEnabled = false
    private var running = false
    private var stopped = false
    private val checkIntervalMs: Long = (60 * 1000).toLong()
    private var listener: OnDetectListener? = null

    private var lastNotifyTime: Long = 0
    /**
     * Modification time of the last reported folder change; a change at or before it is not
     * reported again.
     */
    private var lastDetectedTime: Long = 0


    /**
     * 回调接口，通知监测到截屏
     */
    interface OnDetectListener {
        /**
         * path is the folder that changed, or "vivo" for the system-setting check; timestamp is
         * that folder's modification time.
         */
        fun onDetected(path: String?, timestamp: Long)
    }

    /**
     * Nothing is validated here; a zero interval or window makes start return, and negative values
     * make shouldStop end polling.
     */
    fun configure(checkEnabled: Boolean, pollIntervalMs: Long, validTimeMs: Long) {
        this.checkEnabled = checkEnabled
        this.pollIntervalMs = pollIntervalMs
        this.validTimeMs = validTimeMs
    }


    /**
     * 执行检查
     */
    private fun checkFiles() {
        for (path in screenshotPaths) {
            val dir = File(path)
            if (dir.exists()) {
                try {
                    dir.createNewFile()
                } catch (e: Exception) {
                    SafeLog.i(tag, "check:createNewFile Exception：$e")
                }

                dir.list()
                val lastModify = dir.lastModified()
                val currentTime = System.currentTimeMillis()
                SafeLog.i(
                    tag,
                    "check：" + path + "，当前时间：" + currentTime + " == 文件最后修改时间" + lastModify + "" + validTimeMs
                )
                // abs also accepts a modification time slightly ahead of the clock. With a window
                // of 5000, now 10000 and a change at 7000, the gap is 3000 < 5000, so the change
                // is fresh.
                if (abs(currentTime - lastModify) < validTimeMs) {
                    if (this.lastDetectedTime >= lastModify) {
                        //证明已经提示过了
                        SafeLog.i(tag, "check:已经提示过：$path")
                        continue
                    }
                    //数据变更
                    SafeLog.i(tag, "check: 检测到截屏或录屏")
                    this.lastDetectedTime = lastModify
                    this.lastNotifyTime = currentTime
                    listener?.onDetected(path, lastModify)
                    // Only the first fresh folder is reported per pass, and the Vivo check below
                    // is skipped for that pass.
                    return
                }
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val modifyDate = sdf.format(Date(lastModify))
                SafeLog.i(
                    tag,
                    "check：间隔时间不满足,目录：" + path + "，修改时间：" + modifyDate
                )
            }
        }
        if (RomUtils.isVivo() && monitorType == MonitorType.SCREEN_RECORD) {
            val setting =
                Settings.System.getInt(
                    Utils.getApp().contentResolver,
                    "vivo_screen_record_switch_setting",
                    -1
                )
            // Any value other than 0 or the -1 default counts as recording turned on. It is
            // reported on every pass while it stays that way, without the lastDetectedTime guard.
            if (setting != 0 && setting != -1) {
                SafeLog.i(tag, "check: 检测到截屏或录屏")
                this.lastNotifyTime = System.currentTimeMillis()
                listener?.onDetected("vivo", lastDetectedTime)
            }
        }
    }

    /**
     * 收集所有需要监测的截屏和录屏路径
     */
    private fun collectPaths() {
        // The set is only ever added to, so repeated starts keep earlier folders and add any that
        // have appeared since.
        try {
            val rootPath = Environment.getExternalStorageDirectory().absolutePath

            val paths = when (monitorType) {
                MonitorType.SCREEN_RECORD -> {
                    // 录屏路径
                    arrayOf(
                        rootPath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "ScreenRecorder" + File.separator,
                        rootPath + File.separator + "屏幕录制助手"
                    )
                }

                MonitorType.SCREENSHOT -> {
                    // 截屏路径
                    arrayOf(
                        rootPath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Screenshots" + File.separator,
                        rootPath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Screenshots" + File.separator
                    )
                }
            }
            for (newPath in paths) {
                val file = File(newPath)
                if (file.exists()) {
                    screenshotPaths.add(newPath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Polling stops when it is disabled or misconfigured, when stopped is set, or when
     * InitModeUtil reports an active capture that began more than one window ago. For example, a
     * window of 60000 and a start 90000 ms ago stops it.
     */
    private fun shouldStop(): Boolean {
        return (!checkEnabled || validTimeMs <= 0 || pollIntervalMs <= 0 || stopped ||
                (InitModeUtil.isScreenCaptureActive
                        && InitModeUtil.startTime > 0
                        && abs(System.currentTimeMillis() - InitModeUtil.startTime) > validTimeMs))
    }


    private fun startPolling(listener: OnDetectListener) {
        this.listener = listener
        // A second call while polling only replaces the listener, which the running loop uses on
        // its next detection.
        if (running) {
            SafeLog.i(tag, "start: 正在轮询检测截屏和录屏")
            return
        }
        collectPaths()
        if (screenshotPaths.isEmpty()) {
            SafeLog.i(tag, "start: 没有可监测的截屏和录屏路径")
            return
        }
        running = true
        // The loop runs on a cached-pool thread, and running is cleared only after the loop exits,
        // so a later start can begin a new loop.
        ThreadUtils.getCachedPool().execute {
            while (!shouldStop()) {
                checkFiles()
                // An interrupted or failed sleep is ignored, and the loop goes on.
                try {
                    Thread.sleep(pollIntervalMs) // 控制轮询间隔
                } catch (e: Exception) {
                }
            }
            running = false
            SafeLog.i(tag, "start: 已经停止轮询检测截屏和录屏")
        }
    }


    fun start() {
        // Only exact zeros are rejected here; negative values fall through to shouldStop, which
        // also rejects them.
        if (pollIntervalMs == 0L || validTimeMs == 0L) {
            SafeLog.i(InitModeUtil.TAG, "" + pollIntervalMs + "==validTime==" + validTimeMs)
            return
        }

        val isStop = shouldStop()
        SafeLog.i(InitModeUtil.TAG, "==isStop==" + isStop)
        if (!isStop) {
            val listener = when (monitorType) {
                MonitorType.SCREEN_RECORD -> InitModeUtil.recordingListener
                MonitorType.SCREENSHOT -> InitModeUtil.screenshotListener
            }
            startPolling(listener)
        }
    }


    companion object {
        private val tag = ""

        /**
         * 获取录屏轮询工具类的单例实例
         */
        val screenRecordInstance: YYScreenshotPollingUtils by lazy {
            // Separate lazy singletons keep one poller, folder set and detection state for each
            // monitor type.
            YYScreenshotPollingUtils(MonitorType.SCREEN_RECORD)
        }
        /**
         * 获取截屏轮询工具类的单例实例
         */
        val screenshotInstance: YYScreenshotPollingUtils by lazy {
            YYScreenshotPollingUtils(MonitorType.SCREENSHOT)
        }
    }
}

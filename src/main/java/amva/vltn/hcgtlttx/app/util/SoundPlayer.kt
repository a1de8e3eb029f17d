/*
 * Plays short sound effects through one shared SoundPool, scaled by the media volume captured at
 * setup. init builds the pool, loads one click sound under key 4 and computes volumeRatio.
 * playSound calls init when needed, then plays by key and records the stream ID it gets back.
 * release drops the pool and maps, so the next playSound builds everything again. init and
 * playSound both do nothing when a stored boolean, true by default, is false.
 */
package amva.vltn.hcgtlttx.app.util

import mobile.client.main.app.AppApplication
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.blankj.utilcode.util.LogUtils
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.getAudioManager

/**
 * 声音播放工具类
 */
object SoundPlayer {

    private var soundPool: SoundPool? = null
    /**
     * Maps caller keys to the SoundPool sample IDs returned by load; only key 4 is filled.
     */
    private var soundIds = HashMap<Int, Int>()
    private var streamIds = HashMap<Int, Int>()
    private var audioManager: AudioManager? = null
    private var volume: Int? = 0
    /**
     * The fraction of the maximum volume, e.g. volume 5 of max 15 gives about 0.33; it stays 1f
     * when the max is 0 or the volume is unknown.
     */
    private var volumeRatio = 1f // 音量比例参数
    private var initialized = false

    /**
     * 初始化
     */
    fun init() {
        if (!KvStore.getBoolean(StringDecoder.decode("", ""), true)) return
        // This guard makes repeated calls cheap; release resets it so the pool can be rebuilt.
        if (initialized) return

        if (soundIds.isEmpty()) {
            soundIds = HashMap()
        }
        if (streamIds.isEmpty()) {
            streamIds = HashMap()
        }

        // 1. 构建音频属性
        val audioAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME) // 用途：游戏音效
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 内容类型：音乐
            .build()

        // 2. 构建 SoundPool
        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttrs) // 设置音频属性
            .setMaxStreams(3) // 最大同时流数
            .build()

        // SoundPool.load finishes asynchronously, so a play issued right after the first init may
        // find the sample not yet ready.
        soundIds[4] =
            soundPool!!.load(AppApplication.instance, R.raw.common_btn_click, 1)
        val ctx = AppApplication.instance.applicationContext
        audioManager = ctx.getAudioManager()

        // 获取音量
        volume = audioManager?.getStreamVolume(3)

        // 音量比例初始化
        val maxVolume = audioManager?.getStreamMaxVolume(3)
        if (maxVolume != null) {
            volumeRatio = if (maxVolume > 0) {
                volume?.let { it.toFloat() / maxVolume } ?: 1f
            } else {
                1f
            }
        }
        initialized = true
    }

    /**
     * 释放
     */
    fun release() {
        soundPool?.release()
        soundPool = null
        soundIds.clear()
        streamIds.clear()
        // audioManager and volumeRatio are kept here; the next init recomputes them.
        initialized = false
    }

    /**
     * 播放声音
     * @param soundID 初始化时加载的音效 key
     * @param loop 是否循环播放（true 为循环播放声音，false 不循环）
     **/
    fun playSound(soundID: Int, loop: Boolean = false) {
        if (!KvStore.getBoolean(StringDecoder.decode("", ""), true)) return
        try {
            if (!initialized) {
                init()
            }
            // Restores the audio manager and ratio if init left them unset, using the same
            // volume-to-ratio rule as init.
            if (audioManager == null) {
                val ctx = AppApplication.instance.applicationContext
                audioManager = ctx.getAudioManager()

                // 获取音量
                volume = audioManager?.getStreamVolume(3)

                // 音量比例初始化
                val maxVolume = audioManager?.getStreamMaxVolume(3)
                if (maxVolume != null) {
                    volumeRatio = if (maxVolume > 0) {
                        volume?.let { it.toFloat() / maxVolume } ?: 1f
                    } else {
                        1f
                    }
                }
            }

            // 停止之前的声音
            soundPool?.stop(soundIds[soundID]!!)

            // 使用浮点数比例代替整数音量值
            val stream = soundPool?.play(
                soundIds[soundID]!!,
                volumeRatio,  // 左声道音量
                volumeRatio,  // 右声道音量
                0,  // 调用优先级，0是默认值。
                if (loop) -1 else 0,  //标记值，-1为循环播放，0为不循环播放
                1F  //播放速率，0.5~2.0之间，1为正常
            )

            // 保存流 ID
            streamIds[soundID] = stream!!

        } catch (e: Throwable) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
        }

    }
}

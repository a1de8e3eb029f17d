/*
 * Bootstraps the app process and its SDKs. onCreate sets up storage, the shared view models,
 * load-state callbacks, RxJava error routing, logging, crash restart, a background preload, the
 * tracking reporter and the InitModeUtil mode callback; in the main process it also adds ad
 * listeners, activity counting and anti-fraud restore, and when ConnCodes.isEnabled() it runs
 * updatePermissionSettings and init(). An OAID from initMdidSdk, fetchOaidAsync or AppLog's
 * observer goes through applyOaid, which caches it in mOaid and KvStore and re-runs initReporter.
 * Lifecycle callbacks keep a started-activity count in `variable`, whose change callback runs
 * onForegroundChanged against mLastVariableNum to detect foreground and background switches. The
 * companion object's lateinit fields are set in onCreate and must not be read before it.
 */
package mobile.client.main.app

import amva.vltn.hcgtlttx.app.event.AppViewModel
import amva.vltn.hcgtlttx.app.event.EventViewModel
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.MmkvInitializer
import amva.vltn.hcgtlttx.app.util.SdkHelper
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.app.weight.loadCallBack.EmptyCallback
import amva.vltn.hcgtlttx.app.weight.loadCallBack.ErrorCallback
import amva.vltn.hcgtlttx.app.weight.loadCallBack.LoadingCallback
import com.lorvono.main.commonfunction.antifraud.RiskManager
import amva.vltn.hcgtlttx.data.model.bean.RiskPunishRecordBean
import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder
import com.lorvono.main.commonfunction.antifraud.RiskCache
import com.client.app.commonfunction.attribution.AdStatReporter
import com.client.app.commonfunction.attribution.AttributionReporter
import com.client.app.commonfunction.attribution.EventReporter
import amva.vltn.hcgtlttx.data.model.bean.RtaBean
import amva.vltn.hcgtlttx.data.model.bean.UserInfoVo22
import amva.vltn.traininquiry.ui.activity.SplashActivity
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AppConstants
import client.mobile.core.utils.BroadcastRegistrar
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DevSettings
import client.mobile.core.utils.DeviceTypeNames
import client.mobile.core.utils.FilteredContext
import client.mobile.core.utils.HomePress
import client.mobile.core.utils.NewcomerProcessConfigUtils
import client.mobile.core.utils.OaidHelper
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.UserTraceUtils
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestLoginViewModel

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.multidex.MultiDex

import cat.ereza.customactivityoncrash.config.CaocConfig

import cn.thinkingdata.analytics.TDAnalytics

import com.android.pkg.utils.PBroadcastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.bun.miitmdid.core.JLibrary
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.supplier.IdSupplier
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.confusion.AdFactory
import com.elvetor.ad.confusion.AdSdk
import com.elvetor.ad.interfaces.AdStatusListener
import com.elvetor.ad.main.PermissionSettings
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.main.YyAdManager
import com.elvetor.ad.utils.ActivityManager
import com.elvetor.ad.utils.XSystemUtil
import com.elvetor.yyplat.util.HashUtil
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.gdt.action.ChannelType
import com.qq.gdt.action.GDTAction
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.yoyo.ad.ads.GmReportUtils
import com.yoyo.common.constant.BaseConstant
import com.yoyo.common.interfaces.NoDisplayActivity
import com.yoyo.common.interfaces.WakeSplashActivity
import com.yoyo.common.utils.YLog
import com.yoyo.common.utils.YSystemUtil
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.zennoro.yoyoreport.util.TrackingParams
import com.zennoro.yoyoreport.util.YReporter

import app.config.ConnCodes
import app.logging.LogHelper

import lib.sdk.core.init.launch.SdkLauncher
import lib.startup.task.PreloadTask
import util.text.codec.StringDecoder

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException
import java.util.HashMap

import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlin.math.abs

import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog
import me.hgj.jetpackmvvm.ext.util.logd

import org.json.JSONObject

/**
 * Application 初始化
 */
class AppApplication : BaseApp() {

    /**
     * Tag used by the LogUtils and YLog calls in this class.
     */
    val TAG: String = StringDecoder.decode("", "")

    /**
     * Passes GmReportUtils reports to StatsReporter.trackAdReport only when type is 1; other types
     * are dropped. startTime is the LongRef created in initAdManager, so the reported time counts
     * from the start of ad manager setup.
     */
    inner class AdReportCallback(private val startTime: Ref.LongRef) : GmReportUtils.ReportCallback {
        override fun onReport(type: Int, data: MutableMap<String, Any>?) {
            if (type == 1) {
                StatsReporter.trackAdReport(data, startTime.element)
            }
        }
    }

    /**
     * Supplies the Android ID to BDConvert, but returns an empty string whenever
     * ConnCodes.isEnabled() is false, so no ID is read before that gate opens.
     */
    inner class AndroidIdProvider : BDConvertConfig.AndroidIDCallback {
        override fun getAndroidID(): String {
            return if (ConnCodes.isEnabled()) XSystemUtil.getAndroidId(applicationContext) else ""
        }
    }

    /**
     * Registered with TDAnalytics as a dynamic handler in setSSPublicProperties, so the JSON is
     * built each time the library asks rather than once, and values such as mOaid reflect the
     * state at that moment.
     */
    inner class SuperPropertiesProvider : TDAnalytics.TDDynamicSuperPropertiesHandler {
        override fun getDynamicSuperProperties(): JSONObject {
            val json = JSONObject()
            // A failing put stops the filling at that key; keys already added stay, and the partly
            // filled object is still returned.
            try {
                json.put(StringDecoder.decode("", ""), ChannelUtils.getChannelType().toString())
                json.put(StringDecoder.decode("", ""), ChannelUtils.getBuildNumber())
                json.put(StringDecoder.decode("", ""), AdConfigManager.getInstance().getAttributeSource())
                json.put(StringDecoder.decode("", ""), InitModeUtil.getInstance2().getVersionName())
                json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                json.put(StringDecoder.decode("", ""), StatsReporter.getUserTypeName())
                // Reads mOaid directly rather than through getOAID(), so it stays empty until
                // applyOaid or getOAID() has filled it.
                json.put(StringDecoder.decode("", ""), mOaid)
                // The Android ID is sent only in hashed form.
                json.put(StringDecoder.decode("", ""), HashUtil.hash(XSystemUtil.getAndroidId(applicationContext)))
            } catch (e: Exception) {
                LogUtils.i(TAG, StringDecoder.decode("", "") + e)
            }
            return json
        }
    }

    /**
     * Created and registered in onCreate; its first and second events go to handleHomePressBack
     * and handleLoginDialogBack.
     */
    private var dialogHelper: BroadcastRegistrar? = null

    /**
     * Number of started tracked activities. It stays null until initActivityTracking runs, which
     * happens only in the main process, so isBackground() returns false elsewhere.
     */
    var variable: ObservableInt? = null

    /**
     * Read by both home-press handlers to choose which event, if any, to report.
     */
    var homePress: HomePress = HomePress.splash

    /**
     * Count seen by the previous change callback; a move from 0 to a positive count is what
     * onForegroundChanged treats as a return to the foreground.
     */
    var mLastVariableNum: Int = 0

    /**
     * Simple class name of the last current or focus activity, logged when the app goes to the
     * background.
     */
    var mLastActivityName: String? = null
    /**
     * OAID cache, filled by applyOaid or lazily from KvStore by getOAID(); an empty string means
     * it is not known yet.
     */
    var mOaid: String = ""
    /**
     * Raw channel text from ChannelReaderUtil, cached by getChannelType() once it is non-empty.
     */
    var channelInfo: String? = null
    var mSplashAdBean: YyAd? = null

    /**
     * Time the resume splash was last started; onForegroundChanged starts no new one within 1000
     * ms of it.
     */
    var mLastShowSplashTime: Long = 0

    var isTokenExpire = true

    /**
     * Wall-clock time taken at the very start of onCreate.
     */
    var mAppStartTime: Long = 0
    /**
     * RTA status from the last successful getRtaInfo reply; stays 0 until such a reply arrives.
     */
    var mRtaType = 0

    /**
     * Guard that lets getUserAttributeSource report attribution only once per process.
     */
    var isGetUserAttributeSource = false

    /**
     * 在此处初始化 SDK
     */
    override fun onCreate() {
        super.onCreate()

        mAppStartTime = System.currentTimeMillis()
        // Runs before every KvStore access later in onCreate.
        MmkvInitializer.initialize(this)

        // instance is lateinit and read by the mode callback and by initReporter's params, so it
        // must be set before either can run.
        instance = this
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)

        MultiDex.install(this)
        // Registers the loading, error and empty page states with LoadSir, with the success state
        // as the default.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        jetpackMvvmLog = BaseConstant.isDebugMode()
        // Global RxJava error handler. Undeliverable errors are unwrapped to their cause; I/O and
        // interrupt causes are only logged, while any other error, passed as the original
        // throwable, goes to the current thread's uncaught handler, which normally ends the
        // process.
        RxJavaPlugins.setErrorHandler { e ->
            val cause = if (e is UndeliverableException) e.cause else e
            if (cause !is IOException && cause !is InterruptedException) {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            } else {
                YLog.e(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + cause?.javaClass?.name + ' ' + cause?.message
                )
            }
        }
        // Console, single-tag and header output follow jetpackMvvmLog, while the master log switch
        // is also turned on when DevSettings.isLogEnabled() is true.
        LogUtils.getConfig().setGlobalTag(StringDecoder.decode("", "")).setConsoleSwitch(jetpackMvvmLog)
            .setSingleTagSwitch(jetpackMvvmLog).setLogHeadSwitch(jetpackMvvmLog).setLogSwitch(BaseConstant.isDebugMode() || DevSettings.isLogEnabled())
        // Crash handling with details and the restart button hidden; SplashActivity is the
        // activity restarted into, and the 2000 ms value sets the library's minimum time between
        // crashes.
        CaocConfig.Builder.create().backgroundMode(0).enabled(true).showErrorDetails(false).showRestartButton(false).logErrorOnRestart(false).trackActivities(true).minTimeBetweenCrashesMs(2000)
            .restartActivity(SplashActivity::class.java).apply()
        // Preloading runs on a new plain thread so onCreate does not wait for it, which means
        // PreloadTask runs alongside the rest of this method.
        thread {
            PreloadTask.run(this@AppApplication)
        }
        // Sets up YReporter in every process and, because the argument is true, tracks its startup
        // event; applyOaid later calls it again with false.
        initReporter(true)
        InitModeUtil.getInstance2().setDebugMode(false)
        // Registers the mode callback. It forwards reports to YReporter; when the mode is safe, it
        // may request ad config, unregisters the install receiver and turns on PermissionSettings
        // audit mode.
        InitModeUtil.getInstance2().init(1447, 13, object : InitModeUtil.Callback {
            override fun onReport(event: String, params: Map<String, String>) {
                YReporter.track(event, params)
            }

            override fun onModeChanged(mode: Int, isSafe: Boolean) {
                if (isSafe) {
                    // Ad config is requested again only when this stored flag is true.
                    if (KvStore.getBoolean(StringDecoder.decode("", ""))) {
                        AdConfigManager.getInstance().requestConfig(this@AppApplication, true)
                    }
                    if (isSafe) {
                        PBroadcastUtils.unregisterInstallReceiver(instance)
                        PermissionSettings.setAudiMode(true)
                    }
                }
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + mode)
            }

            // Same ConnCodes gate as AndroidIdProvider, so no Android ID is read while it is off.
            override fun getAndroidId(): String {
                if (ConnCodes.isEnabled()) {
                    return XSystemUtil.getAndroidId(instance)
                }
                return ""
            }
        })

        // isMainProcess compares this pid's process name with the package name; everything in this
        // block, including ad listeners, activity counting and init(), runs only in that process.
        val mainProcess = isMainProcess(this)
        if (mainProcess) {
            // A positive value from DevSettings overrides the attribution source before init()
            // reads it from AdConfigManager.
            val attributeSource = DevSettings.getAttributeSource()
            if (attributeSource > 0) {
                AdConfigManager.setAttributeSource(attributeSource)
            }
            // EventReporter is enabled and the ad status listener is installed only when these two
            // strings are equal.
            if (StringDecoder.decode("", "") == StringDecoder.decode("", "")) {
                EventReporter.enabled = true
                initAdSdk(mainProcess)
            }
            // Set up before any activity starts, so the count begins at zero.
            initActivityTracking()
            StatsReporter.init(this)
            // Replays stored risk records into RiskManager on each main-process start.
            restoreAntiFraud()
            // With ConnCodes enabled, permission flags open as far as consent allows and the full
            // init runs; otherwise every consent-derived flag is set false and init() is not
            // called here.
            if (ConnCodes.isEnabled()) {
                updatePermissionSettings(true)
                init(mainProcess)
            } else {
                updatePermissionSettings(false)
            }
        }

        // Created in every process, not only the main one.
        dialogHelper = BroadcastRegistrar(this)
        dialogHelper?.setListener(object : BroadcastRegistrar.Listener {
            override fun onFirstEvent() {
                handleHomePressBack()
            }

            override fun onSecondEvent() {
                handleLoginDialogBack()
            }
        })
        dialogHelper?.register()
    }

    /**
     * Returns the cached OAID and loads it from KvStore while the cache is empty; if the stored
     * value is empty too, the store is read again on the next call.
     */
    fun getOAID(): String {
        if (TextUtils.isEmpty(mOaid)) {
            mOaid = KvStore.getString(StringDecoder.decode("", ""), "").toString()
        }
        return mOaid
    }

    fun getRtaType(): Int? {
        return mRtaType
    }

    /**
     * Parses the channel text as an Int and falls back to 13. For example "26" gives 26, while
     * empty text, a null read or "abc" gives 13, because any Throwable, including
     * NumberFormatException, is swallowed. The channel is read again only while channelInfo is
     * empty.
     */
    fun getChannelType(): Int {
        var channelType = 13
        try {
            if (TextUtils.isEmpty(channelInfo)) {
                channelInfo = ChannelReaderUtil.getChannel(this)
            }
            if (!TextUtils.isEmpty(channelInfo)) {
                val info = channelInfo
                if (info != null) {
                    channelType = info.toInt()
                }
            }
        } catch (e: Throwable) {
            // ignore
        }
        return channelType
    }

    /**
     * True only when tracking exists and no tracked activity is started; before
     * initActivityTracking, or outside the main process, it returns false.
     */
    fun isBackground(): Boolean {
        val count = variable
        return count != null && count.get() == 0
    }

    /**
     * Finds this pid among the running processes and compares its process name with the package
     * name; a secondary process is named with a suffix, such as ":remote", so it fails the check.
     * Returns false if the list is null, the pid is absent or the lookup throws.
     */
    fun isMainProcess(context: Context): Boolean {
        try {
            val myPid = android.os.Process.myPid()
            val activityManager =
                context.getSystemService(StringDecoder.decode("", "")) as android.app.ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info != null && info.pid == myPid) {
                        return context.applicationInfo.packageName == info.processName
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + e)
        }
        return false
    }

    /**
     * Returns at once if tracking already exists, so a second call does not register the callbacks
     * twice. Otherwise it creates the counter, attaches the change callback and registers
     * lifecycle callbacks that raise the count on start, lower it on stop and re-notify on resume.
     */
    private fun initActivityTracking() {
        if (variable != null) {
            return
        }
        // 定义一个可以监听数字变化的 ObservableInt
        variable = ObservableInt(0)
        // 添加一个监控,当数值变化的时候,回调 onPropertyChanged 方法
        variable!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // 判断当前需不需要进行切换到后台或者到前台的逻辑
                val count = variable!!.get()
                LogUtils.i(TAG, StringDecoder.decode("", "") + count + StringDecoder.decode("", "") + mLastVariableNum)
                onForegroundChanged(count)
            }
        })

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Makes KvStore.incrementCount run once for this callback object, on the first
            // activity created after registration.
            private var firstCreate = true

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                // Uses the same filter as the start and stop counting, so the ActivityManager
                // stack and the count cover the same activities.
                if (shouldTrackActivity(activity)) {
                    ActivityManager.getInstance().addActivity(activity)
                }
                if (firstCreate) {
                    firstCreate = false
                    KvStore.incrementCount()
                }
            }
            override fun onActivityDestroyed(activity: Activity) {
                LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                if (shouldTrackActivity(activity)) {
                    ActivityManager.getInstance().removeActivity(activity)
                }
            }
            override fun onActivityPaused(activity: Activity) {
                LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
            }
            override fun onActivityResumed(activity: Activity) {
                LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                if (shouldTrackActivity(activity)) {
                    // notifyChange fires the callback without changing the value. On a resume,
                    // count and mLastVariableNum are both positive, so onForegroundChanged takes
                    // its last branch and refreshes the current activity.
                    variable!!.notifyChange()
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {
                // 每一个 Activity 走入的时候,就会计数
                LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                if (shouldTrackActivity(activity)) {
                    try {
                        val intent = activity.intent
                        // Puts a false flag in the intent on start and a true one on stop; any
                        // exception is ignored so the counting below still happens.
                        intent?.putExtra(StringDecoder.decode("", ""), false)
                    } catch (e: Exception) {
                        // ignore
                    }
                    // For example, the first tracked start takes the count from 0 to 1; the
                    // callback then sees mLastVariableNum 0 and treats it as a return to the
                    // foreground.
                    val countValue = variable!!.get()
                    val nextCount = countValue + 1
                    LogUtils.i(TAG, StringDecoder.decode("", "") + nextCount)
                    variable!!.set(nextCount)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Activity 离开的时候就会回调此方法
                LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                if (shouldTrackActivity(activity)) {
                    try {
                        val intent = activity.intent
                        intent?.putExtra(StringDecoder.decode("", ""), true)
                    } catch (e: Exception) {
                        // ignore
                    }
                    // Stopping the last tracked activity takes the count to 0, which
                    // onForegroundChanged treats as going to the background.
                    val countValue = variable!!.get()
                    val nextCount = countValue - 1
                    LogUtils.i(TAG, StringDecoder.decode("", "") + nextCount)
                    variable!!.set(nextCount)
                }
            }
        })
    }

    /**
     * Chooses one of three cases from the new count and mLastVariableNum: 0 to positive is a
     * return to the foreground, zero or below is the background, and any other positive change
     * only refreshes the current activity. mLastVariableNum is updated at the end in every case.
     */
    private fun onForegroundChanged(count: Int) {
        if (mLastVariableNum == 0 && count > 0) {
            // 回到前台
            val activity = ActivityManager.getInstance().currentActivity
            if (activity != null) {
                mLastActivityName = activity.javaClass.simpleName
                ActivityManager.getInstance().setCurrentActivity(activity)
            }
            // GDTAction is used only when a device type name is set, the same condition under
            // which initAnalyticsSdks starts it.
            if (DeviceTypeNames.getDeviceTypeName() != "") {
                GDTAction.logAction(StringDecoder.decode("", ""))
            }
            LogUtils.e(TAG, StringBuilder().append(StringDecoder.decode("", "")).append(activity).append(StringDecoder.decode("", "")).append(activity == null || activity.isDestroyed).toString())
            // A resume splash is considered only when no live activity is current or the current
            // one is a WakeSplashActivity.
            if (activity == null || activity.isDestroyed || activity is WakeSplashActivity) {
                val now = System.currentTimeMillis()
                // All three gaps must exceed their limits: more than 10000 ms from
                // ConnCodes.getServerTimeOffset(), more than 60000 ms from
                // ConnCodes.getLastSyncTime(), and more than 1000 ms since the last resume splash.
                // For example, if a splash starts at time t and the other gaps hold, another can
                // start only after t+1000.
                if (abs(now - ConnCodes.getServerTimeOffset()) > 10_000L &&
                    abs(now - ConnCodes.getLastSyncTime()) > 60_000L &&
                    abs(now - mLastShowSplashTime) > 1_000L
                ) {
                    LogUtils.e(TAG, StringBuilder().append(StringDecoder.decode("", "")).append(activity).append(StringDecoder.decode("", "")).append(activity == null || activity.isDestroyed).toString())
                    // The splash starts with type 3 only when ad config 3 exists; the time is
                    // stamped before the start so quick repeat returns are held off.
                    val resourceId = AdConfigManager.getInstance().getAdConfig(3)
                    if (resourceId != null) {
                        mLastShowSplashTime = System.currentTimeMillis()
                        SplashActivity.start(applicationContext, 3)
                    }
                } else {
                    LogUtils.i(TAG, StringDecoder.decode("", ""))
                }
                LogUtils.i(TAG, StringDecoder.decode("", ""))
            }
            // Runs on every return to the foreground, whether or not a splash was started.
            InitModeUtil.getInstance2().handleFrontBackSwitch()
        } else if (count <= 0) {
            // 回到后台
            if (DeviceTypeNames.getDeviceTypeName() != "") {
                GDTAction.logAction(StringDecoder.decode("", ""))
            }
            LogUtils.i(TAG, StringDecoder.decode("", "") + mLastActivityName)
            // Sound resources are released each time the count reaches zero or below.
            SoundPlayer.release()
        } else {
            // Uses focusActivity here, while the foreground branch uses currentActivity.
            val activity = ActivityManager.getInstance().focusActivity
            if (activity != null) {
                mLastActivityName = activity.javaClass.simpleName
                ActivityManager.getInstance().setCurrentActivity(activity)
            }
        }
        mLastVariableNum = count
    }

    /**
     * NoDisplayActivity instances are left out of the count, the stack and the resume
     * notification.
     */
    private fun shouldTrackActivity(activity: Activity): Boolean {
        return activity !is NoDisplayActivity
    }

    /**
     * Only the login and permission dialog states report; any other homePress value reports
     * nothing.
     */
    private fun handleHomePressBack() {
        when (homePress) {
            HomePress.login_dialog -> {
                StatsReporter.trackEvent(StringDecoder.decode("", ""))
            }
            HomePress.permission_dialog -> {
                StatsReporter.trackEvent(StringDecoder.decode("", ""))
            }
            else -> {}
        }
    }

    /**
     * Only the login dialog state reports, using the fixed AppConstants event.
     */
    private fun handleLoginDialogBack() {
        when (homePress) {
            HomePress.login_dialog -> {
                StatsReporter.trackEvent(AppConstants.EVENT_HOME_PRESS_LOGIN)
            }
            else -> {}
        }
    }

    /**
     * Resets the configuration to defaults on every call, so system settings such as font scale do
     * not reach resources read through this object.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val newConfig = Configuration()
        newConfig.setToDefaults()
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        return resources
    }

    /**
     * 初始化 MultiDex
     */
    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so secondary dex files are installed before the classes in them
        // are loaded.
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    /**
     * While ChannelUtils.hasCachedItems() is false, a receiver whose filter holds one of the
     * actions matched by hasInstallAction is registered through a FilteredContext on the base
     * context; all other receivers register normally.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        if (hasInstallAction(filter) && !ChannelUtils.hasCachedItems()) {
            return FilteredContext(baseContext).registerReceiver(receiver, filter)
        }
        return super.registerReceiver(receiver, filter)
    }

    /**
     * Compares each action of the filter with three fixed action names; a null filter, or one with
     * no match, returns false.
     */
    private fun hasInstallAction(filter: IntentFilter?): Boolean {
        if (filter == null) return false
        val count = filter.countActions()
        for (z in 0 until count) {
            val action = filter.getAction(z)
            if (StringDecoder.decode("", "") == action || StringDecoder.decode("", "") == action || StringDecoder.decode("", "") == action) {
                return true
            }
        }
        return false
    }

    /**
     * Starts the ad manager with the channel type and the SdkHelper disable flag, asks for config
     * through AdViewCallback, and shares one start time between a delayed duration log and the
     * GmReportUtils callback.
     */
    private fun initAdManager() {
        YyAdManager.init(
            this,
            ChannelUtils.getChannelType().toString(),
            SdkHelper.isDisabled(),
            null,
            "",
            null
        )
        YyAdManager.getConfig(this, AdViewCallback())
        // A LongRef lets the timer lambda and AdReportCallback read the same start value.
        val startTime = Ref.LongRef()
        startTime.element = System.currentTimeMillis()
        // After 3000 ms, logLaunchDuration reports the time elapsed since startTime.
        RxTimers.delay(3000L)
            .subscribe { logLaunchDuration(startTime, it) }
        GmReportUtils.setReportCallback(AdReportCallback(startTime))
    }

    /**
     * Reports attribution once per process; later calls do nothing. applyOaid calls this and also
     * reports again after 1500 ms without this guard.
     */
    fun getUserAttributeSource() {
        if (!isGetUserAttributeSource) {
            isGetUserAttributeSource = true
            AttributionReporter.reportAttribution(this, true)
        }
    }

    /**
     * Skips the RTA request when the stored flag is true. Otherwise it tracks a request event and
     * asks for RTA info, keeping the status in mRtaType and reporting it on success, or tracking a
     * failure event.
     */
    private fun requestRtaConfig() {
        val tlApps = KvStore.getBoolean(StringDecoder.decode("", ""), false)
        if (!tlApps) {
            StatsReporter.trackEvent(StringDecoder.decode("", ""))
            RequestConfigViewModel().getRtaInfo(object : RequestConfigViewModel.RtaListener {
                override fun onSuccess(bean: RtaBean) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + bean)
                    if (bean != null) {
                        mRtaType = bean.rtaStatus
                    }
                    reportRtaResult(bean?.rtaStatus)
                }
                override fun onFailed(msg: String?) {
                    LogUtils.i(TAG, StringDecoder.decode("", ""))
                    StatsReporter.trackEvent(StringDecoder.decode("", ""))
                }
            })
        } else {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
        }
    }

    /**
     * Maps the status to an event id: 1 gives 100122, 2 gives 100123, and anything else, null
     * included, gives 100124. For example, status 2 reports event 100123 with the text "2", and a
     * null status is sent as the text "null". The same text also goes to StatsReporter in a
     * separate map.
     */
    private fun reportRtaResult(result: Int?) {
        val params = HashMap<String, String>()
        params[StringDecoder.decode("", "")] = result.toString()
        val extras = HashMap<String, String>()
        val rtaEventId = when (result) {
            1 -> {
                100122
            }
            2 -> {
                100123
            }
            else -> {
                100124
            }
        }
        EventReporter.reportWithExtras(
            applicationContext,
            rtaEventId,
            true,
            params
        )
        extras[StringDecoder.decode("", "")] = result.toString()
        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), extras)
    }

    /**
     * Reads a stored JSON list of RiskPunishRecordBean and passes it to RiskManager with false. An
     * empty value skips this step, and any exception from parsing or handling is swallowed, so it
     * does not stop startup.
     */
    private fun restoreAntiFraud() {
        try {
            val json = KvStore.getString(StringDecoder.decode("", ""))
            LogUtils.i(TAG, StringDecoder.decode("", "") + json)
            if (!TextUtils.isEmpty(json)) {
                val list: List<RiskPunishRecordBean> = GsonUtils.fromJson(json, RiskPunishListToken().type)
                RiskManager.getInstance().handleRecords(list, false)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Runs only when this string is non-empty. It configures AppLog and BDConvert, registers the
     * OAID observer before AppLog.init, and starts GDTAction when a device type name exists.
     */
    private fun initAnalyticsSdks(attributionType: Int) {
        if (TextUtils.isEmpty(StringDecoder.decode("", "")).not()) {
            LogUtils.e(TAG, StringDecoder.decode("", ""))
            val initConfig = InitConfig(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            initConfig.setUriConfig(0)
            AppLog.setEncryptAndCompress(true)
            initConfig.setAutoStart(true)
            // MAC collection is turned off while ChannelUtils.hasCachedItems() is false; otherwise
            // the library default stays.
            if (!ChannelUtils.hasCachedItems()) {
                initConfig.setMacEnable(false)
            }
            initConfig.setEnablePlay(true)
            val convertConfig = BDConvertConfig()
            convertConfig.setAutoSendLaunchEvent(true)
            convertConfig.setEnableLog(true)
            convertConfig.setCustomAndroidIDCallback(AndroidIdProvider())
            BDConvert.INSTANCE.init(this, convertConfig)
            // An OAID from AppLog takes the same path as the MDID callbacks: PermissionSettings,
            // applyOaid, InitModeUtil, then onAgreePrivacy. An empty id is only logged.
            AppLog.setOaidObserver { oaid ->
                if (!TextUtils.isEmpty(oaid.id)) {
                    LogUtils.e(TAG, StringDecoder.decode("", "") + oaid.id)
                    PermissionSettings.setOaid(oaid.id!!)
                    applyOaid(oaid.id!!, attributionType)
                    InitModeUtil.getInstance2().setOaid(oaid.id!!)
                    InitModeUtil.getInstance2().onAgreePrivacy()
                } else {
                    LogUtils.e(TAG, StringDecoder.decode("", ""))
                }
            }
            AppLog.init(this, initConfig)
            if (DeviceTypeNames.getDeviceTypeName() != "") {
                GDTAction.init(this, DeviceTypeNames.getDeviceTypeName(), DeviceTypeNames.getDeviceVariantName(),
                    ChannelType.CHANNEL_TENCENT, ChannelUtils.getChannelType().toString())
                GDTAction.start()
                GDTAction.logAction(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Initializes YReporter with a TrackingParams object whose getters read channel, ids and
     * custom fields when called. When b1 is true, it also tracks an event with an empty map.
     * onCreate calls it with true and applyOaid with false.
     */
    private fun initReporter(b1: Boolean) {
        YReporter.init(instance, StringDecoder.decode("", ""), object : TrackingParams() {
            /**
             * 获取渠道号
             * @return 渠道号
             */
            override fun getChannel(): String {
                return ChannelUtils.getChannelType().toString()
            }

            override fun getAppId(): Int {
                return ChannelUtils.getBuildNumber()
            }

            /**
             * 获取androidId
             * @return androidId
             */
            override fun getAndroidId(): String {
                // Android ID and OAID are both withheld, as empty strings, while ConnCodes is
                // disabled.
                return if (ConnCodes.isEnabled()) XSystemUtil.getAndroidId(instance) else ""
            }

            /**
             * 获取oaid
             * @return oaid
             */
            override fun getOaid(): String {
                return if (ConnCodes.isEnabled()) YSystemUtil.getOAID() else ""
            }

            // Returns 1 when the app meta-data entry under this key is non-blank, otherwise 0.
            override fun getJuliangSdkFlag(): Int {
                // 字符串为空即为不开启，不为空自动开启
                val juliangSdkFlag = MetaDataUtils.getMetaDataInApp(StringDecoder.decode("", ""))
                if (juliangSdkFlag.isNotBlank()) {
                    return 1
                }
                return 0
            }

            // After the base reset, runs the same three steps init() runs after login: refresh ad
            // config, init RiskManager and fetch the newcomer config.
            override fun reset() {
                super.reset()
                YLog.i(TAG, StringDecoder.decode("", ""))
                val adConfigManager = AdConfigManager.getInstance()
                adConfigManager.refreshConfig(applicationContext)
                RiskManager.getInstance().init(applicationContext, null)
                NewcomerProcessConfigUtils.fetchAndSaveConfig()
            }

            // Built fresh on each call, so launch count, time and OAID are current; getOAID() may
            // read KvStore.
            override fun getCustomParams(): Map<String, Any> {
                return mapOf(
                StringDecoder.decode("", "") to StatsReporter.getLaunchCount().toInt(),
                StringDecoder.decode("", "") to System.currentTimeMillis().toString(),
                StringDecoder.decode("", "") to StatsReporter.getUserTypeName().toString(),
                StringDecoder.decode("", "") to AdConfigManager.getInstance().getAttributeSource().toString(),
                StringDecoder.decode("", "") to InitModeUtil.getInstance2().getVersionName().toString(),
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to AdSdk.getParam(12).toString(),
                StringDecoder.decode("", "") to ChannelUtils.getChannelType(),
                StringDecoder.decode("", "") to DeviceInfoBuilder.getCpuCount().toString(),
                StringDecoder.decode("", "") to XSystemUtil.getAndroidId(instance).toString(),
                StringDecoder.decode("", "") to getOAID())
            }

        })
        if (b1) {
            YReporter.track(StringDecoder.decode("", ""), HashMap())
        }
    }


    /**
     * Caches the OAID in memory and KvStore, passes it to AdSdk, re-runs initReporter so its
     * params see the value, then tracks events. When attributionType is -1, attribution is
     * reported now through getUserAttributeSource and again after 1500 ms; the delayed report runs
     * whether the timer succeeds or fails.
     */
    private fun applyOaid(oaid: String, attributionType: Int) {
        LogUtils.i(TAG, StringDecoder.decode("", "") + oaid + StringDecoder.decode("", "") + attributionType)
        this.mOaid = oaid
        KvStore.putString(StringDecoder.decode("", ""), oaid)
        AdSdk.getInstance().setOaid(this, oaid)
        initReporter(false)
        YReporter.track(StringDecoder.decode("", ""), HashMap())
        EventReporter.reportOnce(this, 100128)

        if (attributionType == -1) {
            getUserAttributeSource()
            RxTimers.delay(1500L).subscribe({
                AttributionReporter.reportAttribution(this, true)
            }, {
                AttributionReporter.reportAttribution(this, true)
            })
        }
    }

    /**
     * 初始化广告SDK
     */
    private fun initAdSdk(mainProcess: Boolean) {
        AdFactory.setAdStatusListener(object : AdStatusListener {
            override fun onAdPrepare(yyAd: SdkInfo?) {
                EventReporter.reportOnce(applicationContext, 100102)
            }

            override fun onAdStart(yyAd: SdkInfo?) {
            }

            override fun onAdSkip(yyAd: SdkInfo?, isClick: Boolean) {
            }

            override fun onAdDismiss(yyAd: SdkInfo?) {
            }

            override fun onAdFill(yyAd: SdkInfo?) {
                // Every fill raises the stored fill counter, duplicates included, because the
                // increment comes before the duplicate check.
                val count = SPUtils.getInstance().getInt(StringDecoder.decode("", ""), 0)
                SPUtils.getInstance().put(StringDecoder.decode("", ""), count + 1)
                EventReporter.reportOnce(applicationContext, 100103)
                if (yyAd != null) {
                    // A request id already seen stops here, so the type event and AdStatReporter
                    // fire once per request.
                    if (StatsReporter.isDuplicateEvent(yyAd.requestIdStr)) {
                        LogUtils.i(TAG, StringDecoder.decode("", ""))
                        return
                    }

                    val uuid = yyAd.noticeType
                    // Types 0x01, 0x04 or 0x05, and 0x06 report 100107, 100113 and 100116; any
                    // other type reports no type event but still reaches AdStatReporter.
                    when (yyAd.adType) {
                        0x01 -> {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + uuid)
                            EventReporter.reportOnce(applicationContext, 100107)
                        }
                        0x04, 0x05 -> {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + uuid)
                            EventReporter.reportOnce(applicationContext, 100113)
                        }
                        0x06 -> {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + uuid)
                            EventReporter.reportOnce(applicationContext, 100116)
                        }
                    }
                    AdStatReporter.reportAdInfo(
                        applicationContext,
                        yyAd,
                        true,
                        2
                    )
                }
            }

            override fun onAdFailed(yyAd: SdkInfo?, errorMessage: String?) {}
            override fun onAdFinish(yyAd: SdkInfo?, isSkip: Boolean, message: String?) {}
            override fun onAdPause(yyAd: SdkInfo?) {}
            override fun onAdResume(yyAd: SdkInfo?) {}
        })
    }

    /**
     * 初始化
     */
    fun init(mainProcess: Boolean) {
        // Always enables ad manager setup.
        init(true, mainProcess)
    }

    /**
     * Full SDK startup. The attribution source is read first and used by both the OAID path and
     * initAnalyticsSdks; after that come the ad manager, login or config refresh, the RTA request,
     * crash reporting, analytics, and the privacy agreement call.
     */
    fun init(initAd: Boolean, mainProcess: Boolean) {
        val attributionType = AdConfigManager.getInstance().getAttributeSource()
        // On API 24 and up, the OAID fetch leads to attribution through applyOaid; below 24 no
        // MDID fetch runs, so attribution is reported directly when the source is -1.
        if (Build.VERSION.SDK_INT >= 24) {
            initMdidSdk(this, attributionType)
        } else if (attributionType == -1) {
            AttributionReporter.reportAttribution(this, true)
        }

        // 初始化广告SDK
        if (initAd && !ChannelUtils.isRestrictedChannel()) {
            initAdManager()
        }

        UserTraceUtils.getData()

        // When the stored login flag is true, config is refreshed at once. Otherwise a visitor
        // login runs after 500 ms, and the refresh steps run only on its success. The timer's
        // error branch makes the same login call, so a timer failure does not skip the login.
        val isLoggedIn = KvStore.getBoolean(StringDecoder.decode("", ""))
        if (isLoggedIn) {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
            val adConfigManager = AdConfigManager.getInstance()
            adConfigManager.refreshConfig(this)
            RiskManager.getInstance().init(this, null)
            NewcomerProcessConfigUtils.fetchAndSaveConfig()
        } else {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
            RxTimers.delay(500L)
                .subscribe({
                    RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginCallback {
                        override fun onSuccess(userInfo: UserInfoVo22?) {
                            LogUtils.i(TAG, StringDecoder.decode("", ""))
                            val adConfigManager = AdConfigManager.getInstance()
                            adConfigManager.refreshConfig(applicationContext)
                            RiskManager.getInstance().init(applicationContext, null)
                            NewcomerProcessConfigUtils.fetchAndSaveConfig()
                        }

                        override fun onFailed(msg: String) {
                            LogUtils.i(TAG, StringDecoder.decode("", ""))
                        }
                    })
                }, {
                    RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginCallback {
                        override fun onSuccess(userInfo: UserInfoVo22?) {
                            LogUtils.i(TAG, StringDecoder.decode("", ""))
                            val adConfigManager = AdConfigManager.getInstance()
                            adConfigManager.refreshConfig(applicationContext)
                            RiskManager.getInstance().init(applicationContext, null)
                            NewcomerProcessConfigUtils.fetchAndSaveConfig()
                        }

                        override fun onFailed(msg: String) {
                            LogUtils.i(TAG, StringDecoder.decode("", ""))
                        }
                    })
                })
        }
        StatsReporter.ensureFirstOpenTime()
        requestRtaConfig()

        val context = applicationContext

        // 获取当前包名
        val packageName: String = context.packageName

        // 获取当前进程名
        val processName: String? = amva.vltn.hcgtlttx.app.ext.TextFileUtils.readTrimmedLine(android.os.Process.myPid())

        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(context)
        // 设置是否为上报进程
        strategy.setUploadProcess(processName == null || processName == packageName)

        // 初始化 Bugly
        CrashReport.initCrashReport(context, StringDecoder.decode("", ""), BaseConstant.isDebugMode())
        "".logd()

        LogHelper.logVersion(this)

        RiskCache.setup(applicationContext)
        // InitModeUtil.onAgreePrivacy is also called from each OAID callback, so it can run more
        // than once per start.
        SdkLauncher.launch()
        initAnalyticsSdks(attributionType)
        InitModeUtil.getInstance2().onAgreePrivacy()
        PBroadcastUtils.init(this)
    }

    /**
     * 初始化获取oaid
     */
    private fun initMdidSdk(context: Context, attributionType: Int) {
        if (ChannelUtils.isChannel37Or38()
            && YSystemUtil.hasClass(StringDecoder.decode("", ""))
        ) {
            fetchOaidAsync(context, attributionType)
            return
        }

        try {
            JLibrary.InitEntry(context)
            val errCode = MdidSdkHelper.InitSdk(context, true) { isSupport: Boolean, objSupplier: IdSupplier? ->
                LogUtils.e(TAG, StringDecoder.decode("", "") + isSupport + StringDecoder.decode("", "") + objSupplier)
                if (objSupplier != null) {
                    val oaid = objSupplier.getOAID()
                    LogUtils.e(TAG, StringDecoder.decode("", "") + oaid)
                    if (!TextUtils.isEmpty(oaid)) {
                        PermissionSettings.setOaid(oaid)
                        applyOaid(oaid, attributionType)
                        // getOAID() returns the value applyOaid has just cached.
                        InitModeUtil.getInstance2().setOaid(instance.getOAID())
                    } else {
                        InitModeUtil.getInstance2().setNotGetOaid()
                    }
                    InitModeUtil.getInstance2().onAgreePrivacy()
                } else {
                    InitModeUtil.getInstance2().setNotGetOaid()
                    InitModeUtil.getInstance2().onAgreePrivacy()
                }

            }
            LogUtils.i(TAG, StringDecoder.decode("", "") + errCode)
            // The return code is only logged; 1008611 through 1008615 each get their own message.
            when (errCode) {
                1008611 -> LogUtils.i(TAG, StringDecoder.decode("", ""))
                1008612 -> LogUtils.i(TAG, StringDecoder.decode("", ""))
                1008613 -> LogUtils.i(TAG, StringDecoder.decode("", ""))
                1008614 -> LogUtils.i(TAG, StringDecoder.decode("", ""))
                1008615 -> LogUtils.i(TAG, StringDecoder.decode("", ""))
                else -> LogUtils.i(TAG, StringDecoder.decode("", ""))
            }
        } catch (ex: Throwable) {
            // A Throwable from starting the SDK is logged and not rethrown.
            LogUtils.e(TAG, StringDecoder.decode("", "") + ex)
        }
    }

    /**
     * Reports the time elapsed since the start of ad manager setup.
     */
    private fun logLaunchDuration(startTime: Ref.LongRef, it: Long) {
        StatsReporter.trackDuration(StringDecoder.decode("", ""), startTime.element)
    }

    /**
     * Fetches the OAID on a fixed pool of 5 threads, logs the elapsed ms, then moves to the UI
     * thread to run applyOaid and the InitModeUtil calls. A null or empty result, or an exception,
     * marks the OAID as not obtained, and onAgreePrivacy is called on every path.
     */
    private fun fetchOaidAsync(context: Context, attributionType: Int) {
        YLog.d(TAG, StringDecoder.decode("", "") + attributionType)
        val currentTime = System.currentTimeMillis()
        ThreadUtils.getFixedPool(5).execute {
            try {
                YLog.d(TAG, StringDecoder.decode("", ""))
                val oaid = OaidHelper.getOaid(context)
                if (oaid != null) {
                    val now = System.currentTimeMillis()
                    val elapsed = now - currentTime
                    YLog.d(TAG, StringDecoder.decode("", "") + oaid + StringDecoder.decode("", "") + elapsed)
                    ThreadUtils.runOnUiThread {
                        if (!TextUtils.isEmpty(oaid)) {
                            PermissionSettings.setOaid(oaid)
                            applyOaid(oaid, attributionType)
                            InitModeUtil.getInstance2().setOaid(oaid)
                        } else {
                            InitModeUtil.getInstance2().setNotGetOaid()
                        }
                        InitModeUtil.getInstance2().onAgreePrivacy()
                    }
                } else {
                    InitModeUtil.getInstance2().setNotGetOaid()
                    InitModeUtil.getInstance2().onAgreePrivacy()
                    YLog.d(TAG, StringDecoder.decode("", ""))
                }
            } catch (e: Exception) {
                InitModeUtil.getInstance2().setNotGetOaid()
                InitModeUtil.getInstance2().onAgreePrivacy()
                YLog.i(TAG, StringDecoder.decode("", "") + e)
            }
        }
    }

    /**
     * consentState needs both ConnCodes.isEnabled() and hasConsent, and the wider flags also need
     * ChannelUtils.hasCachedItems(). For example, enabled with consent but no cached items allows
     * the Android ID but denies audio, phone state, app list, package broadcast, Wi-Fi, location,
     * storage and IP.
     */
    fun updatePermissionSettings(hasConsent: Boolean) {
        val consentState: Boolean = ConnCodes.isEnabled() && hasConsent
        PermissionSettings.setCanUseAndroidId(consentState)
        // Channel 26 without cached items passes three false entries to GlobalSetting; any
        // Throwable from this call is ignored.
        if (ChannelUtils.getChannelType() == 26) {
            if (!ChannelUtils.hasCachedItems()) {
                try {
                    val visitedActivity = HashMap<String, Boolean>()
                    visitedActivity[StringDecoder.decode("", "")] = false
                    visitedActivity[StringDecoder.decode("", "")] = false
                    visitedActivity[StringDecoder.decode("", "")] = false
                    GlobalSetting.setAgreeReadPrivacyInfo(visitedActivity)
                } catch (e: Throwable) {
                    // Permission settings failed
                }
            }
        }
        val channelBackfill: Boolean = ChannelUtils.hasCachedItems()
        val permissionActive: Boolean = consentState && channelBackfill
        PermissionSettings.setCanUsePermissionRecordAudio(permissionActive)
        PermissionSettings.setCanUsePhoneState(permissionActive)
        PermissionSettings.setCanUseAppList(permissionActive)
        PermissionSettings.setCanUsePackageBroadcast(permissionActive)
        PermissionSettings.setCanUseWifiState(permissionActive)
        PermissionSettings.setCanUseLocation(permissionActive)
        PermissionSettings.setCanUseStorage(permissionActive)
        val isSecurityMode = XiaobaiSaveSpUtils.instance.isSecurityMode
        var attributionValue: Int = AdConfigManager.getInstance().getAttributeSource()
        PermissionSettings.setAttributionType(attributionValue)
        PermissionSettings.setAudiMode(isSecurityMode)
        PermissionSettings.setCanUseIp(permissionActive)
        // The install receiver is registered only with cached items and outside security mode; in
        // every other case it is unregistered.
        if (channelBackfill && !isSecurityMode) {
            PBroadcastUtils.registerInstallReceiver(this)
        } else {
            PBroadcastUtils.unregisterInstallReceiver(this)
        }
    }

    fun initAnalyticsSdk(context: Context, st: String) {
        val tracking = cn.thinkingdata.analytics.i.a_2
        tracking.e(BaseConstant.isDebugMode())
        tracking.d(BaseConstant.isDebugMode())
        tracking.b(context, st)
        setSSPublicProperties()
        setSSUserProperties()
        tracking.a(35)
    }

    /**
     * Collects channel, install age, launch count, stored flags and counters, ids and user mode
     * into one object and hands it over in a single call; any exception before that call drops the
     * whole set and is logged.
     */
    fun setSSUserProperties() {
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode("", ""), ChannelUtils.getChannelType().toString())
            properties.put(StringDecoder.decode("", ""), StatsReporter.getDaysSinceInstall())
            properties.put(StringDecoder.decode("", ""), StatsReporter.getLaunchCount())
            properties.put(StringDecoder.decode("", ""), KvStore.getString(StringDecoder.decode("", ""), ""))
            properties.put(StringDecoder.decode("", ""), KvStore.getBoolean(StringDecoder.decode("", ""), false))
            properties.put(StringDecoder.decode("", ""), KvStore.getBoolean(StringDecoder.decode("", ""), false))
            properties.put(StringDecoder.decode("", ""), instance.packageName)
            properties.put(StringDecoder.decode("", ""), AppUtils.getAppVersionName())
            properties.put(StringDecoder.decode("", ""), AppUtils.getAppVersionName())
            properties.put(StringDecoder.decode("", ""), StatsReporter.getNetworkTypeName())
            properties.put(StringDecoder.decode("", ""), StatsReporter.getLaunchCount())
            properties.put(StringDecoder.decode("", ""), StatsReporter.getDaysSinceInstall())
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0))
            properties.put(StringDecoder.decode("", ""), StatsReporter.getNetworkTypeName())
            properties.put(StringDecoder.decode("", ""), instance.getOAID())
            properties.put(StringDecoder.decode("", ""), HashUtil.hash(XSystemUtil.getAndroidId(instance.applicationContext)))
            properties.put(StringDecoder.decode("", ""), KvStore.getInt(StringDecoder.decode("", ""), 0) + KvStore.getInt(StringDecoder.decode("", ""), 0))
            // A user mode of 0 is sent as 1.
            if (XiaobaiSaveSpUtils.instance.getUserMode() != 0) {
                properties.put(StringDecoder.decode("", ""), XiaobaiSaveSpUtils.instance.getUserMode())
            } else {
                properties.put(StringDecoder.decode("", ""), 1)
            }
            // One-shot flag: when it is set, it is cleared and two stored strings are added, so
            // they go out only with the first call after the flag is raised.
            if (KvStore.getBoolean(StringDecoder.decode("", ""), false)) {
                KvStore.putBoolean(StringDecoder.decode("", ""), false)
                properties.put(StringDecoder.decode("", ""), KvStore.getString(StringDecoder.decode("", ""), ""))
                properties.put(StringDecoder.decode("", ""), KvStore.getString(StringDecoder.decode("", ""), ""))
            }
            cn.thinkingdata.analytics.i.a_2.g(properties)
        } catch (e: Exception) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + e)
        }
    }

    /**
     * Registers SuperPropertiesProvider as the dynamic property source; a failure is logged only.
     */
    fun setSSPublicProperties() {
        try {
            // 通过 setDynamicSuperProperties 设置动态公共属性
            TDAnalytics.setDynamicSuperProperties(SuperPropertiesProvider())
        } catch (e: Exception) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + e)
        }
    }

    /**
     * Static access to the Application and its shared view models; all three lateinit fields are
     * set in onCreate, and reading one earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var appViewModelInstance: AppViewModel
        lateinit var eventViewModelInstance: EventViewModel
        /**
         * Renames the Java getter to instanceValue so it does not clash with getInstance() below.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: AppApplication

        fun getInstance(): AppApplication = instance
        fun app(): AppApplication = instance
        fun appContext(): Context = instance.applicationContext
        fun getAppContext(): Context = appContext()
        fun getContext(): Context = appContext()
        /**
         * Returns the application context, like the three accessors above.
         */
        fun getAntiFraud(): Context = appContext()
    }
}

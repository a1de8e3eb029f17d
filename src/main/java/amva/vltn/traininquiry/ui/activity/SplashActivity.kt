/*
 * Runs the launch screen: it gates the app on a consent dialog, loads up to two splash ads or a
 * chain of reward-style ads, and then opens the main screen. onCreate registers a login-state
 * receiver, reads the intent extras and calls checkPrivacyAndLaunch. That either shows the consent
 * dialog or, when consent is already recorded, waits one second and calls showSplash. Accepting
 * the dialog runs enterApp, which after a delay calls reportLaunch to pick the first ad
 * configuration by device tier and channel. Ad failures and closes hand off to loadTwoSplashAd,
 * loadFallbackAd or navigateNext. The loading flags, isFristRequest and adShown are the shared
 * state that decides which path runs. navigateNext fetches the tab config and, in onConfigLoaded,
 * starts MainActivity or finishes.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.AppApplication
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.DeviceUtil
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import app.video.tools.ui.dialog.NetErrorDialog
import amva.vltn.hcgtlttx.ui.widget.SplashHorizontalProgressBar
import amva.vltn.hcgtlttx.ui.widget.dialog.CommonDialog
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DeviceCodeMapper
import client.mobile.core.utils.HomePress
import client.mobile.core.utils.PhotoVipUtils
import client.mobile.core.utils.PolicyTextBuilder
import client.mobile.core.utils.RxTimers
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestLoginViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestUserInfoModel
import com.lorvono.main.commonfunction.antifraud.AdRepeatClickManager
import com.client.app.commonfunction.attribution.AttributionReporter
import com.client.app.commonfunction.attribution.EventReporter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.config.ConnCodes

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.interfaces.AdAvailabilityListener
import com.elvetor.ad.main.IAdFactory
import com.elvetor.ad.main.PermissionSettings
import com.elvetor.ad.main.YyAd
import com.elvetor.ad.main.YyAdManager
import com.elvetor.ad.utils.StringUtil
import com.elvetor.ad.utils.XSystemUtil
import com.tjxrrj.hcgtlttx.R
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.zennoro.yoyoreport.util.YReporter

import cn.thinkingdata.analytics.i.a_2

import util.text.codec.StringDecoder

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.hgj.jetpackmvvm.network.NetworkUtil

import org.json.JSONObject

class SplashActivity : AppCompatActivity() {
    /**
     * Tag passed to LogUtils by most log calls in this activity.
     */
    val logTag = StringDecoder.decode("","")
    /**
     * Read from the launching intent in onCreate and forwarded unchanged to MainActivity in
     * onConfigLoaded.
     */
    private var sourceFrom: Int = 0
    /**
     * Becomes true only in onDialogAccept, after the consent dialog's OK button runs enterApp.
     */
    private var agreedPermission = false
    var mOneSplashYyAd: YyAd? = null
    var mTowSplashYyAd: YyAd? = null
    /**
     * Stays false until onEnterDelay sets it just before reportLaunch; the already-consented
     * branch of checkPrivacyAndLaunch sets it back to false. While true, the first splash on a
     * tier-1 device without cached items navigates as soon as the ad loads and reports itself
     * unavailable, and a first-splash error does not fall through to the second splash.
     */
    var isFristRequest = false
    /**
     * Set true when the second splash loads or shows and false when it errors; the callbacks in
     * loadTwoSplashAd are the only writers.
     */
    var isRequestTwoSpalshSuccess = false
    var welcome_image: ImageView? = null
    var netErrorDialog: NetErrorDialog? = null
    /**
     * Written by the AdEventReporter.loadAd callbacks on the place-336 path, true on success and
     * false on failure.
     */
    var oneSplashRequestSuccess = false
    /**
     * Set by the place-337 preload inside loadFallbackAd.onAdShown. onSuccess for place 336 reads
     * it to decide whether to chain into the 337 ad instead of navigating.
     */
    var twoSplashRequestSuccess = false
    /**
     * Guards loadOneSplashAd's SDK branch. It is set once and nothing in this activity resets it,
     * so at most one SDK splash request is made per activity instance and later calls are ignored.
     */
    private var oneSplashLoading = false
    /**
     * Same one-shot guard for loadTwoSplashAd. Both close and error callbacks of the first splash
     * can try to start the second one, but only the first attempt issues a request.
     */
    private var twoSplashLoading = false
    /**
     * Set by the first splash's onAdShow. The 6-second timer in showSplash checks it and skips
     * navigating when an ad is already on screen.
     */
    var adShown = false


    /**
     * Holds the first splash ad's view. It is cleared before the second splash loads, hidden on
     * close, and emptied and nulled in onDestroy.
     */
    private var splashContainer: ViewGroup? = null
    /**
     * Holds the second splash ad's view; hidden when that ad errors.
     */
    var splashContainerTwo: ViewGroup? = null
    private var welcomeBaseView: ConstraintLayout? = null
    var userTraceView: View? = null
    /**
     * Created lazily from YyAdManager on the first SDK splash request and destroyed in onDestroy.
     */
    private var oneSplashFactory: IAdFactory? = null
    /**
     * Created lazily on the first call to loadTwoSplashAd.
     */
    private var twoSplashFactory: IAdFactory? = null
    /**
     * Receives the subscription of the progress stream started in showProgress.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Read from the intent in onCreate, where a missing extra defaults to 1. A value of 0 makes
     * showSplash skip ads, and 3 makes onConfigLoaded finish without opening MainActivity. The
     * value 3 also lets a shown place-336 ad chain into place 337.
     */
    var adScene: Int = 0
    /**
     * Read from the intent in onCreate and passed on to MainActivity.
     */
    private var sourceId: Int = 0
   
    private val loginViewModel = RequestLoginViewModel()

    val userInfoModel: RequestUserInfoModel = RequestUserInfoModel()

    private val extraParams: MutableMap<String, String> = HashMap<String, String>()

    /**
     * Starts at 1 and is switched to 2 by onAccountChanged before a bindWx call.
     */
    private var loginMode = 1

    /**
     * Broadcast action that saveDeviceInfo registers and the receiver below matches before acting.
     */
    private val loginAction = StringDecoder.decode("","")

    val requestConfigViewModel = RequestConfigViewModel()

    /**
     * Copies a boolean extra from the matching broadcast into KvStore. getExtras()!! throws if a
     * broadcast with this action arrives without extras.
     */
    private var loginStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == loginAction) {
                val success =
                    intent.getExtras()!!.getBoolean(StringDecoder.decode("",""))
                KvStore.putBoolean(StringDecoder.decode("",""), success)
            }
        }
    }

    /**
     * Called once from onCreate, before any ad or consent work. onDestroy unregisters the
     * receiver, so the two calls stay paired. RECEIVER_NOT_EXPORTED limits delivery to broadcasts
     * from this app. The SIM-presence and ADB-state results are stored as KvStore booleans.
     */
    private fun saveDeviceInfo(){
        val filter = IntentFilter()
        filter.addAction(loginAction)
        registerReceiver(
            loginStateReceiver,
            filter,
            Context.RECEIVER_NOT_EXPORTED
        )

        KvStore.putBoolean(StringDecoder.decode("",""), DeviceUtil.hasSimCard(AppApplication.app().getApplicationContext()))
        KvStore.putBoolean(StringDecoder.decode("",""), DeviceUtil.isAdbEnabledSafe(AppApplication.app().getApplicationContext()))
    }

  

    /**
     * Picks between the place-90 splash and leaving the screen. With adScene 0 it goes straight to
     * navigateNext. When config 90 exists, ad type 1 loads the first splash and any other type
     * finishes the activity. When config 90 is missing and z is true, it retries once later.
     * Example: no config at 0 s, so showSplash(false) runs at 2 s and loads the ad if config 90
     * has arrived, or navigates if not. At 6 s navigateNext runs unless an ad has shown or the
     * activity is finishing.
     */
    private fun showSplash(z: Boolean = true) {
        LogUtils.d(logTag, StringDecoder.decode("","") + this.adScene)
        if (this.adScene == 0) {
            navigateNext()
            return
        }
        val sDefault = AdConfigManager.getInstance().getAdConfig(90)
        if (sDefault != null) {
            if (sDefault.getAdType() == 1) {
                loadOneSplashAd(sDefault)
                return
            } else {
                LogUtils.e(logTag, StringDecoder.decode("",""))
                finish()
                return
            }
        }
        // Both timers start together. The 2-second one re-enters this method with z false so it
        // cannot schedule again, and the 6-second one is the overall timeout.
        if (z) {
            LogUtils.e(logTag, StringDecoder.decode("",""))
            RxTimers.delay(2000).subscribe(
                { l -> onFirstDelay(this, l) },
                { e1 -> onFirstDelayError(this, e1) }
            )
            RxTimers.delay(6000).subscribe(
                { l -> onSecondDelay(this, l) },
                { e1 -> onSecondDelayError(this, e1) }
            )
            return
        }
        // Reached only on the retry call when config 90 is still missing.
        LogUtils.e(logTag, StringDecoder.decode("",""))
        navigateNext()
    }

    /**
     * Has two paths. On a tier-2 device with cached items, the given config is replaced by a
     * place-336, type-4 config that is loaded through AdEventReporter and then played by
     * loadFallbackAd. Otherwise a splash is requested from the ad SDK into splashContainer, and
     * its callbacks decide whether to show it, move to the second splash or navigate.
     */
    private fun loadOneSplashAd(adBean: AdConfigBean) {
        if (DeviceCodeMapper.isTier2Device() && ChannelUtils.hasCachedItems()) {
            val splashAdBean = AdConfigBean()
            splashAdBean.setAdId(DeviceCodeMapper.getSecondaryCode())
            splashAdBean.setAdPlace(336)
            splashAdBean.setAdType(4)

            // Reports against the caller's place but with the secondary code and status 4, because
            // the request actually sent is the replacement place-336 config.
            AdEventReporter.reportAdStatus(StringDecoder.decode("",""), adBean.getAdPlace(), DeviceCodeMapper.getSecondaryCode(), 4)
            AdEventReporter.loadAd(
                this,
                splashAdBean,
                object : AdEventReporter.AdLoadCallback {
                    // Playing starts only after the load succeeds; loadFallbackAd then owns
                    // navigation for this path.
                    override fun onSuccess() {
                        oneSplashRequestSuccess = true
                        loadFallbackAd(splashAdBean)
                        LogUtils.d(StringDecoder.decode("",""), StringDecoder.decode("",""))
                    }

                    // On failure only the flags are written; this callback does not call
                    // navigateNext itself.
                    override fun onFailed2(msg: String?) {
                        oneSplashRequestSuccess = false
                        LogUtils.d(StringDecoder.decode("",""), StringDecoder.decode("","") + msg)
                        KvStore.putBoolean(StringDecoder.decode("",""), true)
                    }
                })
        } else {

            if (!oneSplashLoading) {
                oneSplashLoading = true;
                if (oneSplashFactory == null) {
                    oneSplashFactory = YyAdManager.getAdFactory(applicationContext)
                }
                // The cached KvStore value is added only when extra params are enabled and the
                // stored value is non-null. The fixed entry after it is added on every request.
                val customMap = HashMap<String,String>()
                if (ChannelUtils.isExtraParamsEnabled()) {
                    val cachedValue =
                        KvStore.getString(StringDecoder.decode("",""), StringDecoder.decode("",""))
                    if (cachedValue != null) {
                        customMap.put(StringDecoder.decode("",""), cachedValue)
                    }
                }

                customMap.put(StringDecoder.decode("",""), StringDecoder.decode("",""))

                // The same ad id serves as both position and request code, and is reused by the
                // error and show reports below.
                val adId = adBean.getAdId();
                AdEventReporter.reportAdStatus(StringDecoder.decode("",""), adBean.getAdPlace(), adId, 1)

                val adPlace = adBean.getAdPlace();

                // The SDK timeout and the overall timeout are both 8000 ms, so a slow network ends
                // in onAdError rather than hanging the splash.
                val adInfo =
                    RequestAdInfo.Builder()
                        .setPosition(adId)
                        .setRequestCode(adId)
                        .setSdkTimeOutMillis(8000)
                        .setCustomMap(customMap)
                        .setTimeOutMillis(8000)
                        .setRequestPlace(adPlace)
                        .build()


                // The factory is assigned just above, so this check only matters if YyAdManager
                // returned null; then no request is made and no callback runs.
                if (oneSplashFactory != null) {
                    oneSplashFactory!!.loadSplashAd(
                        this,
                        adInfo,
                        splashContainer,
                        object : AdAvailabilityListener {
                            override fun onAdRequest(sdkInfo: SdkInfo?) {
                            }

                            override fun onAdResult(
                                sdkInfo: SdkInfo?,
                                success: Boolean,
                                errorMsg: String?
                            ) {
                                // Both outcomes send a detailed report and differ only in the
                                // decoded event label, so the success flag is not used for control
                                // flow.
                                if (success) {
                                    AdEventReporter.reportAdEventDetailed(StringDecoder.decode("",""),adBean.getAdPlace(),StringDecoder.decode("",""),"", errorMsg, sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                                } else {
                                    AdEventReporter.reportAdEventDetailed(StringDecoder.decode("",""), adBean.getAdPlace(), StringDecoder.decode("",""),"", errorMsg,  sdkInfo, mapOf( StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                                }
                            }

                            // Reports the load first, so the load event is recorded even when the
                            // ad is stored for later use instead of shown here.
                            override fun onAdLoaded(sdkInfo: SdkInfo?, ad: YyAd?) {
                                AdEventReporter.reportAdEvent(StringDecoder.decode("",""), adBean.getAdPlace(), StringDecoder.decode("",""),"","", sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                                LogUtils.d(logTag, StringDecoder.decode("","") + ad?.toString() + " ");

                                // On a tier-1 device without cached items, the loaded ad is parked
                                // on the application as mSplashAdBean, which onAdShow clears. Once
                                // isFristRequest is set, the screen moves on right away instead of
                                // waiting for the ad to display here.
                                if (DeviceCodeMapper.isTier1Device() && !ChannelUtils.hasCachedItems()) {
                                    if (ad != null) {
                                        AppApplication.app().mSplashAdBean = ad
                                    }
                                    if (isFristRequest) {
                                        navigateNext()
                                    }
                                }
                            }

                            override fun onAdPrepared(sdkInfo: SdkInfo?) {
                                AdEventReporter.reportAdInfo(StringDecoder.decode("",""), adBean.getAdPlace(), sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                            }

                            // Uses the same tier-1 and no-cache condition as onAdLoaded. On the
                            // first request it declines display and writes false to a KvStore
                            // flag. Otherwise the ad may show as long as the activity is not
                            // finishing.
                            override fun isAdAvailable(sdkInfo: SdkInfo?): Boolean {
                                if (DeviceCodeMapper.isTier1Device() && !ChannelUtils.hasCachedItems() && isFristRequest) {
                                    LogUtils.d(logTag, StringDecoder.decode("",""))
                                    KvStore.putBoolean(StringDecoder.decode("",""), false)
                                    return false
                                }
                                LogUtils.d(logTag, StringDecoder.decode("",""))
                                return !isFinishing()
                            }

                            // Logs the SDK request count, the SDK info and the message for
                            // diagnosis before any fallback is chosen.
                            override fun onAdError(sdkInfo: SdkInfo?, errorMsg: String?) {
                                LogUtils.d(logTag, StringBuilder().append(StringDecoder.decode("",""))
                                    .append(sdkInfo?.getRequestTimes()).append(StringDecoder.decode("",""))
                                    .append(sdkInfo).append(StringDecoder.decode("",""))
                                    .append(errorMsg).toString())
                                LogUtils.d(StringDecoder.decode("",""),
                                    StringDecoder.decode("",""))

                                // The event map always has the ad id and place. SDK version and
                                // source are added only when sdkInfo exists and the value is
                                // non-empty, and the error message only when it is non-null.
                                val customEventBean = HashMap<String,String>()
                                customEventBean[StringDecoder.decode("","")] = adId.toString()
                                customEventBean[StringDecoder.decode("","")] = adPlace.toString()
                                if (sdkInfo != null) {
                                    if (!StringUtil.isNull(sdkInfo.sdkVersion)) {
                                        customEventBean[StringDecoder.decode("","")] = sdkInfo.sdkVersion
                                    }

                                    if (!StringUtil.isNull(sdkInfo.source)) {
                                        customEventBean[StringDecoder.decode("","")] = sdkInfo.source
                                    }
                                }
                                customEventBean[StringDecoder.decode("","")] = StringDecoder.decode("","")
                                if (errorMsg != null) {
                                    customEventBean[StringDecoder.decode("","")] = errorMsg
                                }

                                StatsReporter.trackEventWithParams(StringDecoder.decode("",""), customEventBean)

                                // Behaviour 33 records the failure with the ad id and the error
                                // text, or an empty string when the message is null.
                                userInfoModel.reportKeyBehavior(33, adId.toString(), errorMsg ?: "")

                                AdEventReporter.reportAdEvent( StringDecoder.decode("",""), adBean.getAdPlace(), StringDecoder.decode("",""),"", errorMsg, sdkInfo, mapOf( StringDecoder.decode("","") to AdEventReporter.adSourceKey))

                                // On a tier-1 device with cached items, the second splash uses the
                                // alternate primary code at place 137 without consulting
                                // AdConfigManager. The return stops the config-137 lookup below.
                                if (ChannelUtils.hasCachedItems() && DeviceCodeMapper.isTier1Device()) {
                                    val staticSlotId = DeviceCodeMapper.getAltPrimaryCode()
                                    val altBean = AdConfigBean()
                                    altBean.setAdId(staticSlotId)
                                    altBean.setAdPlace(137)
                                    loadTwoSplashAd(altBean)
                                    return
                                }

                                // Otherwise the configured place-137 ad is used, but only while
                                // isFristRequest is false. Example: an error before onEnterDelay
                                // with config 137 present clears the container and loads the
                                // second splash, while the same error after onEnterDelay
                                // navigates.
                                val nextBean = AdConfigManager.getInstance().getAdConfig(137)
                                if (nextBean != null && !isFristRequest) {
                                    if (splashContainer != null) {
                                        splashContainer!!.removeAllViews()
                                    }
                                    loadTwoSplashAd(nextBean)
                                } else {
                                    navigateNext()
                                }


                            }

                            // Passes the click to the repeated-click check with kind 1 before
                            // reporting it with the ad-source key.
                            override fun onAdClick(sdkInfo: SdkInfo?) {
                                LogUtils.d(logTag, StringDecoder.decode("",""))
                                AdRepeatClickManager.getInstance().checkRepeatedClick(1, sdkInfo)
                                AdEventReporter.reportAdEventWithExtras(
                                    StringDecoder.decode("",""),
                                    adBean.getAdPlace(),
                                    "",
                                    "",
                                    "",
                                    sdkInfo,
                                    mapOf(
                                        StringDecoder.decode("","") to AdEventReporter.adSourceKey,
                                        StringDecoder.decode("","") to StringDecoder.decode("","")
                                    )
                                )
                            }

                            // Hides the first splash first so the second splash, or the next
                            // screen, is not covered by its view.
                            override fun onAdClose(sdkInfo: SdkInfo?, manual: Boolean) {
                                AdEventReporter.reportAdEvent(StringDecoder.decode("",""), adBean.getAdPlace(), "", "", "",
                                    "", sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey, StringDecoder.decode("","") to StringDecoder.decode("","")))
                                LogUtils.d(StringDecoder.decode("",""),StringDecoder.decode("",""))

                                if (splashContainer != null) {
                                    splashContainer!!.visibility = View.GONE
                                }


                                // When the activity is already destroyed, neither branch runs and
                                // only the report and the onAdEvent call below happen. Setting
                                // splashFlag on the event view model tells observers that the
                                // alternate place-137 splash is about to load.
                                if (ChannelUtils.hasCachedItems() && !isDestroyed() && DeviceCodeMapper.isTier1Device()
                                ) {
                                    getEventViewModel().splashFlag.setValue(true)
                                    LogUtils.d(logTag, StringDecoder.decode("",""));
                                    val altBean = AdConfigBean()
                                    altBean.setAdId(DeviceCodeMapper.getAltPrimaryCode())
                                    altBean.setAdPlace(137)
                                    loadTwoSplashAd(altBean)
                                } else if (!isDestroyed()
                                ) {
                                    // Without cached items or a tier-1 device, the configured
                                    // place-137 ad follows the first one when it exists; otherwise
                                    // the screen moves on.
                                    val nextBean = AdConfigManager.getInstance().getAdConfig(137)
                                    if (nextBean != null) {
                                        loadTwoSplashAd(nextBean)
                                    } else {
                                        navigateNext()
                                    }
                                }
                                AdRepeatClickManager.getInstance().onAdEvent(1, sdkInfo)
                            }

                            // Sets adShown first so the 6-second timeout in showSplash will not
                            // navigate away while the ad is on screen.
                            override fun onAdShow(sdkInfo: SdkInfo?) {
                                adShown = true
                                LogUtils.d(logTag, StringDecoder.decode("",""))
                                AdConfigManager.getInstance().recordAdDisplay(adBean)
                                AdRepeatClickManager.getInstance().recordClick(1, sdkInfo)
                                sdkInfo?.showStartTime = System.currentTimeMillis()
                                userInfoModel.reportKeyBehavior(34, adId.toString())
                                // Requests the place-35 config's ad through AdEventReporter with
                                // no callback while the splash is showing.
                                val adBean35 = AdConfigManager.getInstance().getAdConfig(35)
                                AdEventReporter.loadAd(this@SplashActivity, adBean35, null)
                                // Each KvStore counter reads with default 0 and adds one, so the
                                // first show stores 1. Each increment is followed by
                                // setSSUserProperties so the application can pick up the new
                                // value.
                                KvStore.putInt(StringDecoder.decode("",""), KvStore.getInt(StringDecoder.decode("",""), 0) + 1)
                                AppApplication.app().setSSUserProperties()
                                KvStore.putInt(StringDecoder.decode("",""), KvStore.getInt(StringDecoder.decode("",""), 0) + 1)
                                AppApplication.app().setSSUserProperties()
                                AdEventReporter.reportAdCacheDetail(StringDecoder.decode("",""), adBean.getAdPlace(), "", "", "", sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey, StringDecoder.decode("","") to StringDecoder.decode("","")))
                                // Clears any ad parked by onAdLoaded, since a splash has now been
                                // displayed.
                                AppApplication.app().mSplashAdBean = null
                                // The banner call needs the SDK source from sdkInfo, so it is
                                // skipped when the SDK supplies none.
                                if (sdkInfo != null) {
                                    AdEventReporter.showBanner(adBean, sdkInfo.gromoreSourceInt)
                                }
                            }
                        })
                }
            }
        }
    }


    /**
     * Second splash, shown in splashContainerTwo with the same request shape as the first: same
     * custom-map rules and 8000 ms timeouts. It has no tier or first-request checks. Its error and
     * close callbacks both end in navigateNext, so this is the last ad step on this path.
     */
    private fun loadTwoSplashAd(adBean: AdConfigBean) {
        if (!twoSplashLoading) {
            twoSplashLoading = true;
            if (twoSplashFactory == null) {
                twoSplashFactory = YyAdManager.getAdFactory(applicationContext)
            }
            LogUtils.d(logTag, StringDecoder.decode("",""))
            val extras = HashMap<String,String>()
            if (ChannelUtils.isExtraParamsEnabled()) {
                val cachedValue =KvStore.getString(StringDecoder.decode("",""), StringDecoder.decode("",""))
                if (cachedValue != null) {
                    extras.put(StringDecoder.decode("",""), cachedValue)
                }
            }

            extras.put(StringDecoder.decode("",""), StringDecoder.decode("",""))

            val adId = adBean.getAdId();
            AdEventReporter.reportAdStatus(StringDecoder.decode("",""), adBean.getAdPlace(), adId, 1)

            val adInfo = RequestAdInfo.Builder()
                    .setPosition(adId)
                    .setRequestCode(adId)
                    .setSdkTimeOutMillis(8000)
                    .setCustomMap(extras)
                    .setTimeOutMillis(8000)
                    .setRequestPlace(adBean.getAdPlace())
                    .build();

            // As with the first factory, a null factory means no request and no callbacks.
            if (twoSplashFactory != null) {
                twoSplashFactory!!.loadSplashAd(
                    this,
                    adInfo,
                    splashContainerTwo,
                    object : AdAvailabilityListener {
                        override fun onAdRequest(sdkInfo: SdkInfo?) {
                        }

                        override fun onAdResult(
                            sdkInfo: SdkInfo?,
                            success: Boolean,
                            errorMsg: String?
                        ) {
                            if (success) {
                                AdEventReporter.reportAdEventDetailed(StringDecoder.decode("",""),adBean.getAdPlace(),StringDecoder.decode("",""),"", errorMsg, sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                            } else {
                                AdEventReporter.reportAdEventDetailed(StringDecoder.decode("",""), adBean.getAdPlace(), StringDecoder.decode("",""),"", errorMsg,  sdkInfo, mapOf( StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                            }
                        }

                        // Unlike the first splash, a loaded ad is never parked; only the success
                        // flag is set.
                        override fun onAdLoaded(sdkInfo: SdkInfo?, ad: YyAd?) {
                            AdEventReporter.reportAdEventNoExtras(StringDecoder.decode("",""), adBean.getAdPlace(), StringDecoder.decode("",""), "", "", sdkInfo)
                            isRequestTwoSpalshSuccess = true
                        }

                        override fun onAdPrepared(sdkInfo: SdkInfo?) {
                            AdEventReporter.reportAdInfo(StringDecoder.decode("",""), adBean.getAdPlace(), sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                        }

                        // Available whenever the activity is not finishing, with no first-request
                        // exception.
                        override fun isAdAvailable(sdkInfo: SdkInfo?): Boolean {
                            return !isFinishing()
                        }

                        // An error hides the second container and moves on; no further ad is
                        // tried.
                        override fun onAdError(sdkInfo: SdkInfo?, errorMsg: String?) {
                            LogUtils.d(logTag, StringBuilder().append(StringDecoder.decode("",""))
                                .append(sdkInfo?.getRequestTimes()).append(StringDecoder.decode("",""))
                                .append(sdkInfo).append(StringDecoder.decode("",""))
                                .append(errorMsg).toString())

                            LogUtils.d(
                                StringDecoder.decode("",""),
                                StringDecoder.decode("","")
                            )

                            if (splashContainerTwo != null) {
                                splashContainerTwo!!.visibility = View.GONE
                            }
                            AdEventReporter.reportAdEvent(StringDecoder.decode("",""), adBean.getAdPlace(), StringDecoder.decode("",""),"", errorMsg, sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey))
                            isRequestTwoSpalshSuccess = false
                            navigateNext()
                        }

                        override fun onAdClick(sdkInfo: SdkInfo?) {
                            LogUtils.d(logTag, StringDecoder.decode("",""))
                            AdRepeatClickManager.getInstance().checkRepeatedClick(1, sdkInfo)
                            AdEventReporter.reportAdEventWithExtras(
                                StringDecoder.decode("",""),
                                adBean.getAdPlace(),
                                "",
                                "",
                                "",
                                sdkInfo,
                                mapOf(
                                    StringDecoder.decode("","") to AdEventReporter.adSourceKey,
                                    StringDecoder.decode("","") to StringDecoder.decode("","")
                                )
                            )
                        }

                        // Closing the second splash is a terminal step: navigateNext runs before
                        // the repeated-click bookkeeping.
                        override fun onAdClose(sdkInfo: SdkInfo?, manual: Boolean) {
                            AdEventReporter.reportAdEvent(StringDecoder.decode("",""), adBean.getAdPlace(), "", "", "",
                                "", sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey, StringDecoder.decode("","") to StringDecoder.decode("","")))
                            navigateNext()
                            AdRepeatClickManager.getInstance().onAdEvent(1, sdkInfo)
                        }

                        // Same bookkeeping as the first splash's onAdShow, but it does not set
                        // adShown, record the display or touch mSplashAdBean.
                        override fun onAdShow(sdkInfo: SdkInfo?) {
                            LogUtils.d(logTag, StringDecoder.decode("",""))
                            sdkInfo?.showStartTime = System.currentTimeMillis()
                            isRequestTwoSpalshSuccess = true
                            KvStore.putInt(StringDecoder.decode("",""), KvStore.getInt(StringDecoder.decode("",""), 0) + 1)
                            AppApplication.app().setSSUserProperties()
                            KvStore.putInt(StringDecoder.decode("",""), KvStore.getInt(StringDecoder.decode("",""), 0) + 1)
                            AppApplication.app().setSSUserProperties()
                            AdEventReporter.reportAdCacheDetail(StringDecoder.decode("",""), adBean.getAdPlace(), "", "", "", sdkInfo, mapOf(StringDecoder.decode("","") to AdEventReporter.adSourceKey, StringDecoder.decode("","") to StringDecoder.decode("","")))
                            if (sdkInfo != null) {
                                AdEventReporter.showBanner(adBean, sdkInfo.gromoreSourceInt)
                            }
                        }
                    })
            }
        }
    }


    /**
     * Runs after consent, on a network retry or on a permission change. With no network it only
     * shows the retry dialog. Otherwise it records consent, turns off notification use, updates
     * permission settings, initialises the application and marks the reporter as agreed. After a
     * tier-dependent delay it continues in onEnterDelay, or in onEnterDelayError if the timer
     * fails.
     */
    private fun enterApp(z: Boolean) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNetErrorDialog()
            return
        }
        AppApplication.app().homePress = HomePress.splash
        KvStore.putBoolean(StringDecoder.decode("",""), true);
        PermissionSettings.setCanUseNotification(false)
        AppApplication.app().updatePermissionSettings(true)
        AppApplication.app().init(true, true)
        YReporter.setUserAgreed(true)

        val hashMap = HashMap<String,String>()
        YReporter.trackWithCallback(StringDecoder.decode("",""), hashMap)
        // Example: a tier-1 device reaches reportLaunch about 1.5 s after consent, and any other
        // device after about 2.5 s.
        val delay = if (DeviceCodeMapper.isTier1Device()) 1500L else 2500L;
        RxTimers.delay(delay).subscribe(
            { l -> onEnterDelay(this, l) },
            { e1 -> onEnterDelayError(this, e1) }
        )

        StatsReporter.trackEvent(StringDecoder.decode("",""))
        EventReporter.reportOnce(AppApplication.app().getApplicationContext(), 100105)
    }

    /**
     * Drives the bottom progress bar from 1 to 100. Values are emitted on an io thread with a 100
     * ms sleep between them, which takes about 10 seconds, and are applied on the main thread. The
     * emitter never completes the stream itself; updateProgress calls the observer's onComplete
     * when it sees 100.
     */
    private fun showProgress() {
        val mCustomProgressbar = findViewById<SplashHorizontalProgressBar>(R.id.custom_progress_bar)
        val mCustomProgressCopy = findViewById<TextView>(R.id.tv_bottom_progress_copy)
        mCustomProgressbar.setMax(100)
        Observable.create<Any> { t -> emitProgress(t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    progressDisposable = d
                }

                override fun onNext(t: Any) {
                    // Each emitted item is an Int from emitProgress, so the cast holds.
                    updateProgress(t as Int)
                }

                // Errors from the stream are ignored, leaving the bar at its last value.
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    LogUtils.i(StringDecoder.decode("",""))
                    LogUtils.d(
                        StringDecoder.decode("",""),
                        StringDecoder.decode("","")
                    )
                }

                fun updateProgress(i: Int) {
                    // Once the activity is finishing the view updates stop, though the emitting
                    // loop on the io thread keeps going until 100.
                    if (this@SplashActivity.isFinishing) {
                        return
                    }

                    mCustomProgressbar.setProgress(i)
                    // The label is a decoded prefix followed by the current value.
                    mCustomProgressCopy.text = StringDecoder.decode("","") + i.toString() + ""

                    if (i == 100) {
                        onComplete()
                    }
                }
            })
    }

    /**
     * 第一步：隐私政策流程
     */
    private fun checkPrivacyAndLaunch() {
        // When ConnCodes reports not enabled, the consent dialog is shown. Cancel exits the
        // process, OK continues through onDialogAccept, and the back key withdraws reporter
        // consent. When enabled, two KvStore flags are written. A VIP user goes straight to
        // navigateNext, and anyone else waits one second before showSplash(true) with
        // isFristRequest reset to false.
        if (!ConnCodes.isEnabled()) {
            StatsReporter.trackEvent(StringDecoder.decode("",""))
            val commonDialog = CommonDialog(this, R.layout.user_license_dialog_layout)
            commonDialog
                .setTitleText(com.tjxrrj.hcgtlttx.R.string.str_dialog_user_title2)
                .setCancelText(com.tjxrrj.hcgtlttx.R.string.mind_clear_permission_cancel)
                .setOkText(com.tjxrrj.hcgtlttx.R.string.mind_clear_permission_grand)
                .setContent(PolicyTextBuilder(this).buildWelcomeText())
                .enableBackKeyListener()
                .setCancelListener { view -> onDialogReject(this, commonDialog, view) }
                .setOkListener { view -> onDialogAccept(commonDialog, this, view) }
                .setBackKeyListener { onPermissionDialogDismiss() }
                .show()
            // The no-argument Handler binds to the looper of the calling thread, which is the main
            // thread during onCreate. The 500 ms delay lets the dialog appear before the shown
            // event is tracked.
            val handler = Handler()
            handler.postDelayed(
                { onPermissionDialogShown() }, 500
            )
        } else {
            KvStore.putBoolean(StringDecoder.decode("",""), true)
            KvStore.putBoolean(StringDecoder.decode("",""), false)

            if (PhotoVipUtils.instance.hasVip()) {
                navigateNext()
            } else {
                isFristRequest = false
                // The success and error callbacks both call showSplash(true), so a timer failure
                // still reaches the ad step.
                RxTimers.delay(1000).subscribe(
                    { onPermissionDelay(this, it) },
                    { onPermissionDelayError(this, it) })
            }
        }
    }

    /**
     * 第二步：配置及跳转
     */
    private fun navigateNext() {
        // Several callbacks can reach this method, and each call starts its own tab-config
        // request. Any exception along the way ends in the network-error dialog instead of a
        // crash.
        try {
            val extras = HashMap<String,String>()
            StatsReporter.trackEventWithParams(StringDecoder.decode("",""), extras)
            // Asks AdConfigManager to refresh the ad configuration before the stored string is
            // compared below.
            AdConfigManager.getInstance().requestConfig(this, true)
            // When the stored KvStore string equals the decoded constant, the screen stops and
            // shows the retry dialog instead of loading the tab config.
            if (StringDecoder.decode("","").equals(
                    KvStore.getString(StringDecoder.decode("",""), StringDecoder.decode("",""))
                )
            ) {
                showNetErrorDialog()
                return
            }
            AppApplication.app().setSSUserProperties()
            SoundPlayer.init()

            // The same start time goes to the duration event and to onConfigLoaded, which measures
            // the page duration from it.
            val startTime = System.currentTimeMillis();
            StatsReporter.trackDuration(StringDecoder.decode("",""), startTime)
            // The LiveData observer is tied to this activity's lifecycle, so a result that arrives
            // after destruction is not delivered.
            requestConfigViewModel.getTabConfig(startTime).observe(this, { configData -> onConfigLoaded(startTime, this, configData) })
        } catch (e: Exception) {
            showNetErrorDialog()
        }
    }

    /**
     * Called from onEnterDelay or its error path, once consent is handled. It logs the launch with
     * a timestamp, sets the global ad-source key, schedules the attribution check and then picks
     * the first splash config. A tier-1 device uses the primary code. Cached items use the primary
     * code, with a place-336 or config-90 fallback when that code is not positive. Channel 23 uses
     * config 90 or navigates. Everyone else uses the fallback code.
     */
    private fun reportLaunch() {
         val logItem = JSONObject()
            logItem.put(StringDecoder.decode("",""), StringDecoder.decode("",""));
            val currentTimeMillis = System.currentTimeMillis();
            // The same timestamp is stored twice, once as a string and once as a number.
            logItem.put(StringDecoder.decode("",""), currentTimeMillis.toString())
            logItem.put(StringDecoder.decode("",""),currentTimeMillis )

            a_2.f(StringDecoder.decode("",""), logItem)
           EventReporter.reportOnce(this, 100104)
        SoundPlayer.init()

        val adSourceKey: String
        val key: String
        val placementId = AdConfigManager.getInstance().getAdConfig(adScene)
        if (placementId != null) {
            key = ""
            adSourceKey = ""
        } else {
            key = ""
            adSourceKey = ""
        }

        // The key set here is attached to every ad report map in this activity, so it has to be
        // assigned before any splash loads below.
        AdEventReporter.adSourceKey = StringDecoder.decode(key, adSourceKey)
        RxTimers.delay(1000).subscribe(
            { l -> onLaunchDelay(this, l) },
            { e1 -> onLaunchDelayError(this, e1) }
        )

        // Tier 1 takes priority over every other rule: the primary code is always used at place
        // 90, even when config 90 exists.
        if (DeviceCodeMapper.isTier1Device()) {
            val adConfigBean4 = AdConfigBean();
            adConfigBean4.setAdId(DeviceCodeMapper.getPrimaryCode());
            adConfigBean4.setAdPlace(90);
            loadOneSplashAd(adConfigBean4)
            return
        }

        if (ChannelUtils.hasCachedItems()) {
                val adConfigBean5 = AdConfigBean();
                adConfigBean5.setAdId(DeviceCodeMapper.getPrimaryCode());
                // Example: a primary code of 0 enters this branch. A tier-2 device then uses the
                // secondary code at place 336; otherwise config 90 is used if present, and only
                // when that is also missing does the zero id reach loadOneSplashAd.
                if (adConfigBean5.getAdId() <= 0) {
                    val sourceItem = JSONObject()
                    sourceItem.put(StringDecoder.decode("",""), AdConfigManager.getInstance().getAttributeSource().toString());
                    sourceItem.put(StringDecoder.decode("",""), XiaobaiSaveSpUtils.instance.isSecurityMode.toString())
                    a_2.f(StringDecoder.decode("",""), sourceItem)
                    if (DeviceCodeMapper.isTier2Device()) {
                        val splashAdBean = AdConfigBean()
                        splashAdBean.setAdId(DeviceCodeMapper.getSecondaryCode());
                        splashAdBean.setAdPlace(336);
                        splashAdBean.setAdType(4);

                        // The status report uses status 5 to mark this cached-items route, as
                        // opposed to status 4 in loadOneSplashAd.
                        AdEventReporter.reportAdStatus(
                            StringDecoder.decode("",""),
                            adConfigBean5.getAdPlace(),
                            DeviceCodeMapper.getSecondaryCode(),
                            5
                        )
                        AdEventReporter.loadAd(
                            this,
                            splashAdBean,
                            object : AdEventReporter.AdLoadCallback {
                                // Playing starts only after the place-336 ad has loaded;
                                // loadFallbackAd decides what follows.
                                override fun onSuccess() {
                                    val resultItem = JSONObject()
                                    resultItem.put(StringDecoder.decode("",""), StringDecoder.decode("",""))
                                    resultItem.put(StringDecoder.decode("",""), AppApplication.app().isBackground())
                                    if (adConfigBean5 != null) {
                                        resultItem.put(StringDecoder.decode("",""), StringDecoder.decode("",""));
                                    } else {
                                        resultItem.put(StringDecoder.decode("",""), StringDecoder.decode("",""))
                                    }
                                    a_2.f(StringDecoder.decode("",""), resultItem);
                                    loadFallbackAd(splashAdBean)
                                    oneSplashRequestSuccess = true
                                }

                                override fun onFailed2(msg: String?) {
                                    oneSplashRequestSuccess = false
                                    KvStore.putBoolean(StringDecoder.decode("",""), true)
                                }
                            })
                        return
                    }
                    val adPlace = AdConfigManager.getInstance().getAdConfig(90)
                    if (adPlace != null) {
                        loadOneSplashAd(adPlace)
                        return
                    }
                }
                // Reached when the primary code is positive, or when it is not and no config 90
                // exists.
                adConfigBean5.setAdPlace(90)
                loadOneSplashAd(adConfigBean5)
                return
        }

        // Channel 23 relies only on the configured place-90 ad and skips ads entirely when it is
        // missing.
        if (ChannelUtils.isChannel23()) {
            val adConfigBean = AdConfigManager.getInstance().getAdConfig(90)
            if (adConfigBean == null) {
                navigateNext()
                return
            } else {
                loadOneSplashAd(adConfigBean)
                return
            }
        }

        val adConfigBean2 = AdConfigBean();
        adConfigBean2.setAdId(DeviceCodeMapper.getFallbackCode());
        // A zero fallback code defers to config 90 when one exists. Without it, the zero id is
        // still sent at place 90 below.
        if (adConfigBean2.getAdId() == 0) {
            val sDefault = AdConfigManager.getInstance().getAdConfig(90)
            if (sDefault != null) {
                loadOneSplashAd(sDefault)
                return
            }
        }
        adConfigBean2.setAdPlace(90)
        loadOneSplashAd(adConfigBean2)
    }

    /**
     * Plays an AdEventReporter reward ad and chains from place 336 to place 337. onAdShown for 336
     * preloads 337, and a successful preload sets twoSplashRequestSuccess. If that flag is true,
     * or adScene is 3, onSuccess for 336 plays 337 instead of navigating. Example: 336 shown, 337
     * preloaded, 336 success, 337 played, 337 success, then navigateNext. If the 337 preload
     * fails, the 336 success navigates directly.
     */
    private fun loadFallbackAd(adBean: AdConfigBean) {
        AdEventReporter.showRewardVideo(this, adBean, object : AdEventReporter.AdEventListener {
            override fun onAdLoaded(bean: EcpmBean) {
            }

            override fun onSuccess(bean: EcpmBean, hasContent: Boolean) {
                // onSuccess checks the placement from the returned bean, while the other callbacks
                // check the place of the requested adBean.
                if (bean.getAdPlacement() == 336) {
                    KvStore.putBoolean(StringDecoder.decode("",""), true)
                    if (twoSplashRequestSuccess || adScene == 3) {
                        // When the activity is already destroyed, the 337 ad is not started and
                        // the return still skips navigateNext.
                        if (!isDestroyed()) {
                            val nextBean = AdConfigBean()
                            nextBean.setAdId(DeviceCodeMapper.getTertiaryCode())
                            nextBean.setAdPlace(337)
                            nextBean.setAdType(4)
                            loadFallbackAd(nextBean)
                        }
                        return
                    }
                }

                if (bean.getAdPlacement() == 337) {
                    KvStore.putBoolean(StringDecoder.decode("",""), true)
                }
                navigateNext()
            }

            override fun onAdClicked() {}

            // Any error marks the matching place's KvStore flag and then leaves the splash, so a
            // failed reward ad never blocks the launch.
            override fun onError(msg: String?) {
                LogUtils.d(StringDecoder.decode("",""), StringDecoder.decode("","") + msg)
                if (adBean.getAdPlace() == 336) {
                    KvStore.putBoolean(StringDecoder.decode("",""), true)
                }

                if (adBean.getAdPlace() == 337) {
                    KvStore.putBoolean(StringDecoder.decode("",""), true)
                }
                navigateNext()
            }

            override fun onAdShown() {
                // While place 336 is on screen, the place-337 ad is loaded in the background so it
                // is ready when 336 finishes.
                if (adBean.getAdPlace() == 336) {
                    KvStore.putBoolean(StringDecoder.decode("",""), true)
                    val cacheBean = AdConfigBean()
                    cacheBean.setAdId(DeviceCodeMapper.getTertiaryCode())
                    cacheBean.setAdPlace(337)
                    cacheBean.setAdType(4)
                    AdEventReporter.reportAdStatus(
                        StringDecoder.decode("",""),
                        337,
                        DeviceCodeMapper.getTertiaryCode(),
                        1
                    )
                    AdEventReporter.loadAd(
                        this@SplashActivity,
                        cacheBean,
                        object : AdEventReporter.AdLoadCallback {
                            override fun onSuccess() {
                                twoSplashRequestSuccess = true
                                LogUtils.d(
                                    StringDecoder.decode("",""),
                                    StringDecoder.decode("","")
                                )

                                // Once 337 is cached, the place-35 ad is also requested, with no
                                // callback.
                                val adBean35 = AdConfigManager.getInstance().getAdConfig(35)
                                AdEventReporter.loadAd(this@SplashActivity, adBean35, null)
                            }

                            override fun onFailed2(msg: String?) {
                                LogUtils.d(
                                    StringDecoder.decode("",""),
                                    StringDecoder.decode("","") + msg
                                )
                                twoSplashRequestSuccess = false
                                KvStore.putBoolean(StringDecoder.decode("",""), true)
                            }
                        })
                }

                if (adBean.getAdPlace() == 337) {
                    KvStore.putBoolean(StringDecoder.decode("",""), true)
                }
            }
        })
    }

    /**
     * The dialog is created and shown only on the first call; later calls find the field set and
     * return. Retry shows a toast, wipes every KvStore entry, including the consent and device
     * flags stored earlier, and runs enterApp again, which rechecks the network.
     */
    fun showNetErrorDialog() {
        if (netErrorDialog == null) {
            netErrorDialog = NetErrorDialog(this, object : NetErrorDialog.RetryCallback {
                override fun onRetry() {
                    ToastUtils.showShort(StringDecoder.decode("",""))
                    KvStore.clearAll()
                    enterApp(true)
                }
            }).also { it.show() }
        }
    }

    /**
     * Order matters here: the layout must be set before findViewById, and the receiver is
     * registered before any flow that could finish the activity, because onDestroy unregisters it.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(logTag, StringDecoder.decode("",""))
        setContentView(R.layout.activity_splash)
        saveDeviceInfo()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        splashContainer = findViewById(R.id.splash_view)
        splashContainerTwo = findViewById(R.id.splash_view_two)
        welcome_image = findViewById(R.id.welcome_image)
        welcomeBaseView = findViewById(R.id.welcome_baseview)

        StatsReporter.trackEvent(StringDecoder.decode("",""))

        try {
            // Reading extras is wrapped so a malformed intent keeps the defaults. If reading
            // fails, adScene stays at 0, which means no splash ads, rather than the extra's
            // default of 1.
            adScene = getIntent().getIntExtra(KEY_AD_SCENES, 1)
            sourceId = getIntent().getIntExtra(StringDecoder.decode("",""), 0)
            sourceFrom = getIntent().getIntExtra(StringDecoder.decode("",""), 0)
        } catch (e: Exception) {

        }
        // Both flags are reset to false on every launch before the consent flow, which may write
        // other KvStore values.
        KvStore.putBoolean(
            StringDecoder.decode("",""), false
        )
        KvStore.putBoolean(
            StringDecoder.decode("",""), false
        )

        // 开始隐私政策、登录等流程
        checkPrivacyAndLaunch()

        // 监听各种状态变化
        getEventViewModel().wxAuthCode.observeInActivity(this, { onAccountChanged(this, it) })
        getEventViewModel().tokenExpired
            .observeInActivity(this, { onLoginFlagReset(it) })
        getEventViewModel().userLoginInfo
            .observeInActivity(this, { onUserLoginInfo(this, it) })
        getEventViewModel().personalRecommendEvent.observeInActivity(
            this, { onPermissionChanged(this, it) })

        // 展示进度并上报一次行为
        if (KvStore.getBoolean(StringDecoder.decode("",""))) {
            showProgress()
            userInfoModel.reportKeyBehavior(2)
        }
    }

    /**
     * Empties and drops the first container, pairs the unregister with saveDeviceInfo and destroys
     * the first ad factory.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this.splashContainer != null) {
            this.splashContainer!!.removeAllViews()
        }
        this.splashContainer = null
        unregisterReceiver(loginStateReceiver)
        if (oneSplashFactory != null) {
            oneSplashFactory!!.destroy()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Sets the global report tag on every resume, so ad reports made afterwards carry this
     * screen's tag.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d(StringDecoder.decode("",""), StringDecoder.decode("","") + System.currentTimeMillis())
        AdEventReporter.reportTag = StringDecoder.decode("","")
    }

    companion object {


        /**
         * 固定参数
         */
        val KEY_AD_SCENES = StringDecoder.decode("","")

        /**
         * 跳转
         */
        fun start(
            context: Context,
            adScene: Int = 0,
            sourceId: Int = 0,
            sourceFrom: Int = 0
        ) {
            // FLAG_ACTIVITY_NEW_TASK allows a non-activity context, such as the application, to
            // launch this screen. Any exception from startActivity is swallowed, so a failed
            // launch leaves no trace.
            try {
                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decode("",""), adScene)
                intent.putExtra(StringDecoder.decode("",""), sourceId)
                intent.putExtra(StringDecoder.decode("",""), sourceFrom)
                context.startActivity(intent)
            } catch (_: Exception) {
            }
        }

        /**
         * Retry step of showSplash. With z false it cannot schedule more timers.
         */
        private fun onFirstDelay(activity: SplashActivity, it: Long) {
            activity.showSplash(false)
        }

        private fun onFirstDelayError(activity: SplashActivity, it: Throwable) {
            activity.navigateNext()
        }

        /**
         * The 6-second timeout moves on only if no first splash has shown and the activity is
         * still alive.
         */
        private fun onSecondDelay(activity: SplashActivity, it: Long) {
            if (!activity.adShown && !activity.isFinishing) {
                activity.navigateNext()
            }
        }

        private fun onSecondDelayError(activity: SplashActivity, it: Throwable) {
            activity.navigateNext()
        }

        /**
         * Sets isFristRequest before reportLaunch, so the first splash requested there uses
         * first-request behaviour. The Android ID, IMEI and OAID are passed to InitModeUtil only
         * after consent. The A/B test request uses its own RequestConfigViewModel, separate from
         * the activity's instance.
         */
        private fun onEnterDelay(activity: SplashActivity, it: Long) {
            activity.isFristRequest = true
            InitModeUtil.getInstance2().onAndroidIdReady(XSystemUtil.getAndroidId(activity))
            InitModeUtil.getInstance2().setImei(XSystemUtil.getIMEI(activity))
            InitModeUtil.getInstance2().oaid = (AppApplication.app().getOAID())
            val logItem = HashMap<String,String>()
            StatsReporter.trackEventWithParams(StringDecoder.decode("",""), logItem)
            activity.reportLaunch()
            if (ChannelUtils.isExtraParamsEnabled()) {
                RequestConfigViewModel().getAbTestConfig("")
            }
        }

        /**
         * If the enter timer fails, the device ids and isFristRequest are skipped, but the launch
         * and ad selection still run.
         */
        private fun onEnterDelayError(activity: SplashActivity, it: Throwable) {
            activity.reportLaunch()
        }

        private fun onPermissionDelay(activity: SplashActivity, it: Long) {
            activity.showSplash(true)
        }

        private fun onPermissionDelayError(activity: SplashActivity, it: Throwable) {
            activity.showSplash(true)
        }

        /**
         * Declining consent reports behaviour 14 and ends the whole process through
         * System.exit(0), not just this activity.
         */
        private fun onDialogReject(activity: SplashActivity, dialog: CommonDialog, v: View) {
            activity.userInfoModel.reportKeyBehavior(14)
            StatsReporter.trackEvent(StringDecoder.decode("",""))
            dialog.dismiss()
            System.exit(0)
        }

        /**
         * The progress bar starts before enterApp, so it runs even when enterApp stops at the
         * network-error dialog.
         */
        private fun onDialogAccept(dialog: CommonDialog, activity: SplashActivity, v: View) {
            dialog.dismiss()
            activity.showProgress()
            activity.enterApp(true)
            activity.agreedPermission = true
            activity.userInfoModel.reportKeyBehavior(13)
        }

        /**
         * Back on the consent dialog only withdraws reporter consent; the dialog's back-key
         * setting decides whether it also closes.
         */
        private fun onPermissionDialogDismiss() {
            YReporter.setUserAgreed(false)
        }

        /**
         * Tracks two events around setting homePress to the permission-dialog state, 500 ms after
         * the dialog is shown.
         */
        private fun onPermissionDialogShown() {
            YReporter.trackWithCallback(StringDecoder.decode("",""), HashMap<String,String>())
            AppApplication.app().homePress = HomePress.permission_dialog
            YReporter.trackWithCallback(StringDecoder.decode("",""), HashMap<String,String>())
        }

        /**
         * A null tab config means the request failed, so the retry dialog is shown. Otherwise the
         * config is stored in KvStore. adScene 3 just finishes, returning to whatever started this
         * screen, and any other scene opens MainActivity with sourceId and sourceFrom. Both cases
         * use the fade transition.
         */
        private fun onConfigLoaded(startTime: Long, activity: SplashActivity, config: TabConfig?) {
            if (config != null) {
                StatsReporter.trackPageDuration(StringDecoder.decode("",""),StringDecoder.decode("",""), startTime, null)
                KvStore.putObject(
                    StringDecoder.decode("",""), config
                )
                LogUtils.d(StringDecoder.decode("",""), StringDecoder.decode("","") + System.currentTimeMillis())
                if (activity.adScene == 3) {
                    activity.finish()
                } else {
                    // The experiments event is tracked only when the reporter returns a non-null
                    // experiments JSON.
                    if (YReporter.getExperimentsJson() != null) {
                        StatsReporter.trackEventWithParams(StringDecoder.decode("",""), arrayMapOf(
                                StringDecoder.decode("","") to YReporter.getExperimentsJson()
                            ))
                    }

                    val intent = Intent(activity, MainActivity::class.java)
                    intent.putExtra(StringDecoder.decode("",""), activity.sourceId)
                    intent.putExtra(StringDecoder.decode("",""), activity.sourceFrom)
                    activity.startActivity(intent)
                    activity.finish()
                }
                activity.overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out
                )

            } else {
                activity.showNetErrorDialog()
            }
        }

        /**
         * Attribution is reported only while the attribute source is still -1 or 0. Example: a
         * source of 2 skips it, and -1 reports it.
         */
        private fun onLaunchDelay(activity: SplashActivity, it: Long) {
            val attributeSource = AdConfigManager.getInstance().getAttributeSource();
            if (attributeSource == -1 || attributeSource == 0) {
                AttributionReporter.reportAttribution(activity, true)
            }
        }

        /**
         * A timer failure runs the same attribution check, so it is not lost.
         */
        private fun onLaunchDelayError(activity: SplashActivity, it: Throwable) {
            val attributeSource = AdConfigManager.getInstance().getAttributeSource();
            if (attributeSource == -1 || attributeSource == 0) {
                AttributionReporter.reportAttribution(activity, true)
            }
        }

        /**
         * Emits 1 through 100 on the subscribing io thread with 100 ms between values. An
         * interrupted sleep is printed and the loop continues with the next value. The emitter
         * comes from Observable.create, so the non-null assertion holds for that caller.
         */
        private fun emitProgress(emitter: ObservableEmitter<Any>?) {
            val items = ArrayList<Any>()
            items.clear()

            for (i in 1..100) {
                emitter!!.onNext(i)
                try {
                    Thread.sleep(100L)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }

        /**
         * Binds only while the stored flag is false, and switches loginMode to 2 before calling
         * bindWx with the received state.
         */
        private fun onAccountChanged(activity: SplashActivity, state: String) {

            if (!(KvStore.getBoolean(StringDecoder.decode("","")))) {
                activity.loginMode = 2
                activity.loginViewModel.bindWx(state, false)
            }
        }

        /**
         * Any token-expired event, true or false, writes false to the stored flag.
         */
        private fun onLoginFlagReset(flag: Boolean) {
            KvStore.putBoolean(StringDecoder.decode("",""), false)
        }

        /**
         * New login info refreshes the ad config and restarts the navigation step; the info itself
         * is not read.
         */
        private fun onUserLoginInfo(activity: SplashActivity, userInfo: UserLoginInfo) {
            AdConfigManager.getInstance()
                .requestConfig(AppApplication.app().getApplicationContext(), true)
            activity.navigateNext()
        }

        /**
         * A permission change wipes every KvStore entry and reruns enterApp, which re-initialises
         * the SDKs and schedules reportLaunch again.
         */
        private fun onPermissionChanged(activity: SplashActivity, permissionGranted: Boolean) {
            KvStore.clearAll()
            activity.enterApp(false)
        }
    }
}

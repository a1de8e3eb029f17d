/*
 * Shows the app name, version and about text, and hides a diagnostics panel behind five quick taps
 * on the open-setting view. In debug mode the taps open the panel at once; otherwise they open
 * OpenAboutMySettingDialog, and its callback opens the panel. showTestInfo builds two text
 * reports, one of device, build and app facts and one of ad SDK values, and three tabs switch
 * between them and an ad content area. The panel's buttons start Rx network requests for
 * attribution and device controlled status, refresh the init state or call setIgnoreAntiFraud.
 * Results arrive on the main thread: the controlled status is appended to the shown report, and
 * attribution ends in toasts and logs. The tap counter, its timestamp, the cached dialogs and
 * adContentLayout are fragment state, and the companion's handleClick reads adContentLayout too.
 */
package travel.tickets.traininquiry.ui.fragment.setting

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.SdkHelper
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.app.weidget.dialog.OpenAboutMySettingDialog
import com.lorvono.main.commonfunction.antifraud.CallRouterService
import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder
import com.lorvono.main.commonfunction.antifraud.NetworkClient
import com.client.app.commonfunction.antifraud.bean.BaseBean
import com.client.app.commonfunction.attribution.AttributionApi
import com.client.app.commonfunction.attribution.AttributionClient
import amva.vltn.hcgtlttx.data.model.bean.MobileControlledStatusResp
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.AssetReader
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.PrefsUtils
import client.mobile.core.utils.SignatureUtils
import client.mobile.core.utils.UserTraceUtils
import amva.vltn.traininquiry.ui.activity.AboutActivity
import com.tjxrrj.hcgtlttx.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.elvetor.ad.confusion.AdFactory
import com.elvetor.ad.confusion.AdTextTable
import com.elvetor.yyplat.util.SystemChecks
import com.yoyo.common.constant.BaseConstant
import com.yoyo.common.utils.VersionCodeUtils
import com.yoyo.common.utils.YLog
import com.yoyo.common.utils.YPropertyUtils
import com.yoyo.common.utils.YSystemUtil
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.video.databinding.FragmentAboutUsBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.security.MessageDigest
import java.util.Locale

import kotlin.math.abs

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

import util.text.codec.StringDecoder

/**
 * @description:关于我们
 */
class AboutUsFragment : BaseFragment1<BaseViewModel, FragmentAboutUsBinding>(){

    /**
     * Taps in the current burst. It restarts at 1 when a tap comes more than 5000 ms after the
     * burst began, and drops to 0 once five taps open the panel or dialog.
     */
    private var clickCount = 0
    /**
     * Time of the first tap of the burst, not of the latest tap, so all five taps must land within
     * 5000 ms of the first. Example: taps at 0, 1, 2, 3 and 4.9 s open the panel; a tap at 5.1 s
     * starts a new burst instead.
     */
    private var lastClickTime: Long = 0
    /**
     * Built on first need in showOpenSettingDialog and reused for every later burst.
     */
    private var aboutMySettingDialog: OpenAboutMySettingDialog? = null

    /**
     * Ad content area of the most recently inflated panel, replaced on each showTestInfo call and
     * null before the first, which is why the tab handlers and handleClick use safe calls.
     */
    private var adContentLayout: LinearLayout? = null

    override fun initView(savedInstanceState: Bundle?) {
        // context is null once the fragment is detached, so the name, and the texts built from it,
        // can be null.
        val applicationName  = context?.resources?.getString(R.string.app_name)

        mViewBind?.tvAppName?.text = applicationName

        // A decoded prefix followed by the version_name resource.
        mViewBind?.tvVersion?.text = StringDecoder.decode("","") + context?.resources?.getString(R.string.version_name)

        // about_us_content is a format string that receives the app name for both of its
        // arguments.
        mViewBind?.tvAboutUsContent?.text = context?.resources?.getString(R.string.about_us_content,applicationName,applicationName)

        //返回
        setOnclick(mViewBind?.back) {
            // Inside AboutActivity the fragment is the screen's content, so the activity is
            // finished; anywhere else the navigation graph goes back one destination.
            if (mActivity !is AboutActivity) {
                nav().navigateUp()
            }else mActivity?.finish()
            // Sound 4 plays after either exit path.
            SoundPlayer.playSound(4)
        }

        //打开设置
        setOnclick(mViewBind?.openSetting) {
            val currentTimeMillis = System.currentTimeMillis()
            // abs makes a clock that moved backwards by more than 5 s also start a new burst.
            if (abs(currentTimeMillis - lastClickTime) > 5000) {
                clickCount = 1
                lastClickTime = currentTimeMillis
            } else {
                clickCount++
            }
            // After the reset to 0 the anchor time is unchanged, so another five taps inside the
            // same 5000 ms window would fire again.
            if (clickCount >= 5) {
                clickCount = 0
                // Debug builds skip the confirmation dialog; other builds must pass through it.
                if (BaseConstant.isDebugMode()) {
                    showTestInfo()
                }else{
                    showOpenSettingDialog()
                }
            }
        }

        // Runs on each initView so the debug label matches the user mode stored at that moment.
        updateDebugViews()

    }

    /**
     * 刷新debug
     */
    private fun updateDebugViews(){
        // Shows the mode label and the clear-init button only in debug mode, with the label chosen
        // for user mode 3, 4, 5 or any other value; outside debug mode both are hidden and no
        // listener is set.
        if (BaseConstant.isDebugMode()) {

            // Same mode-to-label mapping as isClient in showTestInfo; getUserMode is read again
            // for each comparison.
            if (XiaobaiSaveSpUtils.instance.getUserMode() == 3) {
                mViewBind?.tvDebugMode?.text = StringDecoder.decode("","")
            } else if (XiaobaiSaveSpUtils.instance.getUserMode() == 4) {
                mViewBind?.tvDebugMode?.text = StringDecoder.decode("","")
            } else if (XiaobaiSaveSpUtils.instance.getUserMode() == 5) {
                mViewBind?.tvDebugMode?.text = StringDecoder.decode("","")
            } else {
                mViewBind?.tvDebugMode?.text = StringDecoder.decode("","")
            }

            // Each call sets a new listener, replacing the one from the previous call.
            mViewBind?.tvClearInitMode?.setOnClickListener { v ->
                clearInitMode()
            }

            mViewBind?.tvDebugMode?.visibility = View.VISIBLE

            mViewBind?.tvClearInitMode?.visibility = View.VISIBLE

        } else {

            mViewBind?.tvDebugMode?.visibility = View.GONE

            mViewBind?.tvClearInitMode?.visibility = View.GONE

        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    private var alertDialog: AlertDialog? = null

    /**
     * Collects both reports, inflates the panel layout, wires its tabs and buttons and shows it as
     * an AlertDialog; does nothing when the fragment has no activity.
     */
    @SuppressLint("ResourceType")
    private fun showTestInfo() {
        val act: Activity? = activity
        if (act != null) {


            // The application instance is used for the device, channel and SDK reads, while the
            // activity supplies resources and the dialog's context.
            val appContext = AppApplication.getInstance()
            var systemId = SystemChecks.getSystemId(appContext)
            if ("" == systemId) {
                systemId = ""
            }

            // Entries read from AdTextTable by fixed index; they are listed in the second report
            // in a different order than they are read here.
            val adTextIndex1 = AdTextTable.textAt(1)
            val adTextIndex2 = AdTextTable.textAt(2)
            val putong: String = AdTextTable.textAt(10)
            val isCocos = AdTextTable.textAt(12)
            val prebiddingSdk = AdTextTable.textAt(15)
            // An AdFactory is created only to read its sdkVersion.
            val getSdkVersion = AdFactory(appContext).sdkVersion
            val prebiddingAdDPSdk = AdTextTable.textAt(16)
            val localNativePreAd = AdTextTable.textAt(19)
            val localWeChatPreAd = AdTextTable.textAt(22)
            val adTextIndex13 = AdTextTable.textAt(13)
            val adTextIndex20 =
                AdTextTable.textAt(20)
            val adTextIndex17 =
                AdTextTable.textAt(17)
            // A value from the app's manifest meta-data under a decoded key.
            val lookupValue =
                MetaDataUtils.getMetaDataInApp(StringDecoder.decode("",""))

            val clientBuildTime = "" + act.resources.getString(R.string.client_build_time)

            val gitCommitCode = "" + act.resources.getString(R.string.git_commit_record_code)

            // Default label for the user mode, replaced for modes 3, 4 and 5.
            var isClient = StringDecoder.decode("","")
            if (XiaobaiSaveSpUtils.instance.getUserMode() == 3) {
                isClient = StringDecoder.decode("","")
            } else if (XiaobaiSaveSpUtils.instance.getUserMode() == 4) {
                isClient = StringDecoder.decode("","")
            }else if (XiaobaiSaveSpUtils.instance.getUserMode() == 5) {
                isClient = StringDecoder.decode("","")
            }

            // First report: each entry is a decoded label, a value and a CRLF, starting with the
            // debug-mode line.
            var modeTypeDesc: String = StringDecoder.decode("","")
            modeTypeDesc += (if (BaseConstant.isDebugMode()) {
                StringDecoder.decode("","")
            } else {
                StringDecoder.decode("","")
            }) + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + appContext.getChannelType() + "\r\n"
            modeTypeDesc += StringDecoder.decode("","") + AdConfigManager.getInstance().attributeSource + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + ChannelUtils.getChannelType() + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + ChannelUtils.getBuildNumber() + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + StatsReporter.getDeviceBucket() + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + VersionCodeUtils.getAppVersionCodeLong(
                appContext
            ) + "\r\n"


            modeTypeDesc += StringDecoder.decode("","") + AppUtils.getAppVersionCode() + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + clientBuildTime + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + XiaobaiSaveSpUtils.instance.getTerritory() + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + XiaobaiSaveSpUtils.instance.getTerritoryRegion() + " " + XiaobaiSaveSpUtils.instance.getTerritoryArea() + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + gitCommitCode + "\r\n"

            // The SIM check picks one of two decoded texts.
            modeTypeDesc += StringDecoder.decode("","") + (if (YSystemUtil.hasSimCard(
                    appContext
                )
            ) StringDecoder.decode("","") else StringDecoder.decode("","")) + "\r\n"


            // A saved time above 0 picks the first text; zero or a negative value picks the
            // second.
            modeTypeDesc += StringDecoder.decode("","") + (if (PrefsUtils.getSavedTime(
                    appContext
                ) > 0
            ) StringDecoder.decode("","") else StringDecoder.decode("","")) + "\r\n"

            modeTypeDesc += StringDecoder.decode("","")

            //手机型号
            modeTypeDesc += StringDecoder.decode("","") + Build.MODEL + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + isClient + "\r\n"

            // A value read from KvStore under a decoded key.
            modeTypeDesc += StringDecoder.decode("","") + KvStore.getString(StringDecoder.decode("","")) + "\r\n"

            // wx_app_id resource behind a label, appended as its own line.
            val payName:String = StringDecoder.decode("","") + act.resources.getString(R.string.wx_app_id)

            modeTypeDesc += payName + "\r\n"

            modeTypeDesc += StringDecoder.decode("","")

            modeTypeDesc += StringDecoder.decode("","") + ChannelUtils.getDefaultName() + "\r\n"

            modeTypeDesc += StringDecoder.decode("","") + SignatureUtils.getSignerName(appContext) + "\r\n"


            // The trace line is added only when a user trace exists; getUserTrace is called again
            // to read its ids.
            if (UserTraceUtils.getUserTrace() != null){
                modeTypeDesc += StringDecoder.decode("","") + UserTraceUtils.getUserTrace()?.traceIds + "\r\n"
            }

            modeTypeDesc += StringDecoder.decode("","") + appContext.packageName + "\r\n"
            // Both asset helpers catch their own exceptions and return a fallback text, so listing
            // assets cannot abort the report.
            modeTypeDesc += getAssetDirectoryNames() + "\r\n"
            modeTypeDesc += getAssetFileNames() + "\r\n"

            // Second report: the AdTextTable values, SDK version, manifest value, target SDK,
            // asset token, signature hash, system id and tag, OAID and one KvStore value.
            var modeTypeDesc1: String = StringDecoder.decode("","") + isCocos + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + adTextIndex2 + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + adTextIndex1 + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + putong + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + prebiddingSdk + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + getSdkVersion + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + prebiddingAdDPSdk + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + localNativePreAd + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + localWeChatPreAd + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + adTextIndex13 + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + adTextIndex20 + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + adTextIndex17 + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + lookupValue + "\r\n"

            modeTypeDesc1 += StringDecoder.decode("","") + SdkHelper.getTargetSdk(appContext) + "\r\n"

            // Either the 15-character slice of the token asset or a fallback text, never an
            // exception.
            val subToken: String = getSubstringToken()


            modeTypeDesc1 += StringDecoder.decode("","") + subToken + "\r\n"


            // Hash of the app's first signing certificate, uppercase hex, or a default text when
            // it cannot be read.
            modeTypeDesc1 += StringDecoder.decode("","") + getAppSignatureHash(appContext) + "\r\n"

            modeTypeDesc1 += StringDecoder.decode("","") + systemId + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + SystemChecks.getSystemTag(appContext) + "\r\n"
            modeTypeDesc1 += StringDecoder.decode("","") + appContext.getOAID() + "\r\n"

            modeTypeDesc1 += StringDecoder.decode("","") + KvStore.getString(StringDecoder.decode("","")) + "\r\n"

            // The previous panel reference is dropped here and replaced by the new dialog below.
            if (alertDialog != null) {
                alertDialog = null
            }

            val builder = AlertDialog.Builder(act)
            // Inflated without a parent; the dialog supplies the layout parameters once the view
            // is set.
            val inflate = LayoutInflater.from(act).inflate(R.layout.dialog_test_info, null)
            val tvMobileInfo = inflate.findViewById<ShapeTextView>(R.id.shape_tv_mobile_info)
            val tvSdkVersion = inflate.findViewById<ShapeTextView>(R.id.shape_tv_sdk_version)
            val tvAdConfig = inflate.findViewById<ShapeTextView>(R.id.tv_ad_config)
            val tvInfo = inflate.findViewById<TextView>(R.id.tv_info)
            // The first tab's report is shown when the panel opens.
            tvInfo.text = modeTypeDesc

            val btnMobile = inflate.findViewById<Button>(R.id.btn_mobile_controlled_status)
            val btnAttribution = inflate.findViewById<Button>(R.id.btn_relieve_attribution_limit)
            val btnStrict = inflate.findViewById<Button>(R.id.btn_remove_strict_limit)
            val btnRisk = inflate.findViewById<Button>(R.id.btn_disable_riskControl)
            val etAttributionType = inflate.findViewById<EditText>(R.id.et_attribution_type)
            val btnSetAttribution = inflate.findViewById<Button>(R.id.btn_set_attribution_type)
            val btnRefreshPage = inflate.findViewById<Button>(R.id.btn_refresh_page)

            val clDetail = inflate.findViewById<ConstraintLayout>(R.id.cl_detail)
            adContentLayout = inflate.findViewById(R.id.ll_ad_content)

            // First tab: debounced by isRepeatedCall, shows the detail area, hides ad content,
            // shows the first report and marks this tab black with white text while the other two
            // turn white with black text.
            tvMobileInfo.setOnClickListener {
                if (DateUtils2.isRepeatedCall()) {
                    return@setOnClickListener
                }
                clDetail.visibility = View.VISIBLE
                adContentLayout?.visibility = View.GONE
                tvInfo.text = modeTypeDesc
                styleShapeButton(tvMobileInfo, R.color.color_black, R.color.white)
                styleShapeButton(tvSdkVersion, R.color.white, R.color.color_black)
                styleShapeButton(tvAdConfig, R.color.white, R.color.color_black)
            }
            // Second tab: same layout as the first, but shows the second report and marks the
            // second tab as selected.
            tvSdkVersion.setOnClickListener {
                if (DateUtils2.isRepeatedCall()) {
                    return@setOnClickListener
                }
                clDetail.visibility = View.VISIBLE
                adContentLayout?.visibility = View.GONE
                tvInfo.text = modeTypeDesc1
                styleShapeButton(tvMobileInfo, R.color.white, R.color.color_black)
                styleShapeButton(tvSdkVersion, R.color.color_black, R.color.white)
                styleShapeButton(tvAdConfig, R.color.white, R.color.color_black)
            }
            // Third tab hides the detail area and shows the ad content instead; the text is set to
            // the second report although the detail area holding it is hidden.
            tvAdConfig.setOnClickListener {
                if (DateUtils2.isRepeatedCall()) {
                    return@setOnClickListener
                }
                clDetail.visibility = View.GONE
                adContentLayout?.visibility = View.VISIBLE
                tvInfo.text = modeTypeDesc1
                styleShapeButton(tvMobileInfo, R.color.white, R.color.color_black)
                styleShapeButton(tvSdkVersion, R.color.white, R.color.color_black)
                styleShapeButton(tvAdConfig, R.color.color_black, R.color.white)
            }

            // The status is appended to tvInfo when the response arrives.
            btnMobile.setOnClickListener {
                requestControlledStatus(AppApplication.getInstance(), tvInfo)
            }
            btnAttribution.setOnClickListener {
                // Type 0 makes typeFlag 0 in requestAttribution.
                requestAttribution(AppApplication.getInstance(), 0)
            }
            btnStrict.setOnClickListener {
                clearInitMode()
            }
            // Calls setIgnoreAntiFraud with no toast or visible change afterwards.
            btnRisk.setOnClickListener {
                YPropertyUtils.setIgnoreAntiFraud()
            }
            // Parses the typed number; empty or non-numeric input becomes -1, and any negative
            // value is rejected with a toast. Example: "7" stores 7 and requests with typeFlag 1,
            // "0" is accepted with typeFlag 0, while "abc" or "-2" only shows the toast.
            btnSetAttribution.setOnClickListener {
                val typeText: String = etAttributionType.getText().toString()
                var type: Int
                type = if (!TextUtils.isEmpty(typeText)) {
                    try {
                        typeText.toInt()
                    } catch (e: NumberFormatException) {
                        -1
                    }
                } else {
                    -1
                }
                if (type >= 0) {
                    // The source is stored locally before the request, so it stays set even when
                    // the request fails.
                    AdConfigManager.setAttributeSource(type)
                    requestAttribution(AppApplication.getInstance(), type)
                } else {
                    ToastUtils.showShort(StringDecoder.decode("",""))
                }
            }

            // Builds a fresh panel with newly read values and shows it as a new dialog, then
            // refreshes the debug views under it.
            btnRefreshPage.setOnClickListener {
                showTestInfo()

                updateDebugViews()

            }


            builder.setView(inflate)

            // The new dialog is kept in alertDialog before it is shown.
            alertDialog = builder.create()
            alertDialog?.show()

        }
    }


    /**
     * Sets the solid fill of the ShapeTextView background and its text color, both resolved from
     * color resources through the application context; intoBackground applies the rebuilt
     * drawable.
     */
    private fun styleShapeButton(textView: ShapeTextView, bgColorRes: Int, textColorRes: Int) {
        textView.shapeDrawableBuilder
            .setSolidColor(
                ContextCompat.getColor(
                    AppApplication.getInstance(),
                    bgColorRes
                )
            )
            .intoBackground()
        textView.setTextColor(
            ContextCompat.getColor(
                AppApplication.getInstance(),
                textColorRes
            )
        )
    }


    /**
     * 清除初始化状态
     */
    private fun clearInitMode() {
        //强制刷新
        InitModeUtil.getInstanceLazy().refreshRequestState()
    }

    /**
     * 请求归因
     */
    @SuppressLint("AutoDispose", "CheckResult")
    fun requestAttribution(context: Context, attributionType: Int) {
        // Sends nothing unless PrefsUtils reports its cached flag; without it the call only logs
        // and returns.
        if (!PrefsUtils.isCachedFlag(context)) {
            YLog.d(TAG, StringDecoder.decode("",""))
            return
        }

        // 1 for any positive type and 0 otherwise. Example: the attribution button passes 0,
        // giving 0; typing 5 passes 5, giving 1.
        val typeFlag = if (attributionType > 0) 1 else 0
        // Request body: the device info header plus labeled system name, system tag, OAID, type,
        // flag and package name, encrypted with mode 3 before sending.
        val builder: StringBuilder = DeviceInfoBuilder.newInfoHeader()
            .append(StringDecoder.decode("","") + SystemChecks.getSystemName(context))
            .append(StringDecoder.decode("","") + SystemChecks.getSystemTag(context))
            .append(StringDecoder.decode("","") + AppApplication.getInstance().getOAID())
            .append(StringDecoder.decode("","") + attributionType)
            .append(StringDecoder.decode("","") + typeFlag)
            .append(StringDecoder.decode("","") + context.packageName)
        // The call runs on the io scheduler and delivers on the main thread so the handlers can
        // show toasts; the returned Disposable is not stored.
        AttributionClient.defaultRetrofit()
            .create(AttributionApi::class.java)
            .operateAttribute(DeviceInfoBuilder.encrypt(builder, 3), (StringDecoder.decode("","")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseBean: BaseBean ->
                    onAttributionResult(
                        typeFlag,
                        attributionType,
                        baseBean
                    )
                }
            )
            { throwable: Throwable ->
                onAttributionError(
                    throwable
                )
            }
    }

    /**
     * Ignores a null response. resp_status is compared with two decoded codes: the first reloads
     * the ad source and shows a toast, a generic one when typeFlag is 0 and one carrying the type
     * label otherwise; every other status is only logged.
     */
    private fun onAttributionResult(
        typeFlag: Int,
        attributionType: Int,
        baseBean: BaseBean?
    ) {
        if (baseBean != null) {
            YLog.d(TAG, StringDecoder.decode("","") + baseBean)
            if (StringDecoder.decode("","") == baseBean.resp_status) {
                // Reloads AdConfigManager's source after the server accepts the change.
                AdConfigManager.initSource()
                if (typeFlag == 0) {
                    ToastUtils.showLong(StringDecoder.decode("",""))
                } else {
                    ToastUtils.showLong(StringDecoder.decode("","") + StatsReporter.getTypeLabel(attributionType))
                }
                YLog.d(
                    TAG,
                    StringDecoder.decode("","") + typeFlag
                )
            } else if (StringDecoder.decode("","") == baseBean.resp_status) {
                YLog.d(TAG, StringDecoder.decode("",""))
            } else {
                YLog.d(TAG, StringDecoder.decode("",""))
            }
        }
    }

    /**
     * Failures are only logged at debug level; no message reaches the user.
     */
    private fun onAttributionError(e: Throwable) {
        YLog.d(TAG, StringDecoder.decode("","") + e)
    }

    /**
     * 请求设备管控状态
     */
    @SuppressLint("AutoDispose")
    fun requestControlledStatus(context: Context?, message: TextView?) {

        // Same cached-flag gate as requestAttribution.
        if (!PrefsUtils.isCachedFlag(context)) {
            YLog.d(TAG, StringDecoder.decode("",""))
            return
        }

        // The body is the full device info, encrypted with mode 3 and sent through
        // CallRouterService.transmit.
        val builder: StringBuilder = DeviceInfoBuilder.buildDeviceInfo(context)

        NetworkClient.getDefaultRetrofit()
            .create(CallRouterService::class.java)
            .transmit(DeviceInfoBuilder.encrypt(builder, 3), (StringDecoder.decode("","")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseBean: MobileControlledStatusResp ->
                    showControlledStatus(
                        message,
                        baseBean
                    )
                })
            { throwable: Throwable -> onControlledStatusError(throwable) }
    }

    /**
     * Appends the status lines to whatever text tvInfo holds, so each press adds another block;
     * switching tabs overwrites the text again.
     */
    private fun showControlledStatus(message: TextView?, baseBean: MobileControlledStatusResp?) {
        if (baseBean != null) {
            YLog.d(StringDecoder.decode("",""), StringDecoder.decode("","") + baseBean)
            val payload: MobileControlledStatusResp.MobileControlledStatusBean = baseBean.getBean();

            message?.let {
                // The blacklist-level line appears only when the list has entries; otherwise the
                // text starts from a decoded default.
                var deviceBlackLevel = StringDecoder.decode("","")
                if (CollectionUtils.isNotEmpty(payload.blacklistLevels)) {
                    deviceBlackLevel = StringDecoder.decode("","") + payload.blacklistLevels + "\r\n"
                }

                deviceBlackLevel += StringDecoder.decode("","") + payload.isPersistenceUserBlacklist + "\r\n"

                deviceBlackLevel += StringDecoder.decode("","") + payload.isPersistenceUserBlacklist + "\r\n"

                deviceBlackLevel += StringDecoder.decode("","") + payload.isPersistenceUserBlacklist + "\r\n"

                deviceBlackLevel += StringDecoder.decode("","") + payload.isPersistenceUserBlacklist + "\r\n"

                // Appended to the current text instead of replacing it.
                it.text = it.text.toString() + (deviceBlackLevel)

            }

        }
    }

    /**
     * Failures are logged at error level only.
     */
    private fun onControlledStatusError(e: Throwable) {
        YLog.e(TAG, StringDecoder.decode("","") + e)
    }


    /**
     * The callback ignores its boolean and opens the panel whatever the dialog reports.
     */
    private fun showOpenSettingDialog(){
        if (aboutMySettingDialog == null) {
            aboutMySettingDialog = OpenAboutMySettingDialog(
                requireContext(),
                object : OpenAboutMySettingDialog.ResultCallback {
                    override fun onResult(buy: Boolean) {
                        showTestInfo()
                    }
                })
        }
        aboutMySettingDialog?.show()
    }

    /**
     * Lists the root of the APK assets, keeps the names that contain a decoded substring and joins
     * them behind a prefix; no match and any exception each yield their own fallback text.
     */
    private fun getAssetFileNames(): String {
        return try {
            // A null listing counts as empty.
            val fileNames = AppApplication.getInstance().assets.list("") ?: arrayOf()
            val filteredFileNames = fileNames.filter {
                it.contains(StringDecoder.decode("",""))
            }
            if (filteredFileNames.isNotEmpty()) {
                (StringDecoder.decode("","")) + filteredFileNames.joinToString(StringDecoder.decode("","")) { it }
            } else {
                StringDecoder.decode("","")
            }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("","") + e.message)
            StringDecoder.decode("","")
        }
    }

    /**
     * Looks for a named folder among the root assets and lists what it contains. There are three
     * outcomes: the joined names, a text for an empty folder and a text for a missing folder, plus
     * a fallback on any exception.
     */
    private fun getAssetDirectoryNames(): String {
        return try {
            val fileNames = AppApplication.getInstance().assets.list("") ?: arrayOf()
            if (fileNames.contains(StringDecoder.decode("",""))) {
                val subDirNames = AppApplication.getInstance().assets.list(StringDecoder.decode("","")) ?: arrayOf()
                if (subDirNames.isNotEmpty()) {
                    (StringDecoder.decode("","")) + subDirNames.joinToString(StringDecoder.decode("","")) { it }
                } else {
                    StringDecoder.decode("","")
                }
            } else {
                StringDecoder.decode("","")
            }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("","") + e.message)
            StringDecoder.decode("","")
        }
    }

    /**
     * Returns the decoded default when context is null, when the package lookup throws, or when
     * there are no signers; otherwise the uppercase hex digest of the first certificate.
     */
    fun getAppSignatureHash(context: Context?): String {
        var sign = StringDecoder.decode("","")
        if (context != null) {
            val pm: PackageManager = context.packageManager
            val packageName = context.packageName
            var packageInfo: Array<Signature?>? = null
            try { // 区分SDK版本
                // SDK above P (API 28) reads apkContentsSigners via GET_SIGNING_CERTIFICATES; API
                // 28 and below use the GET_SIGNATURES path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) { // Android 9.0之后
                    val pi: PackageInfo =
                        pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    packageInfo = pi.signingInfo.apkContentsSigners
                } else { // Android 9.0之前
                    val pi: PackageInfo =
                        pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    packageInfo = pi.signatures
                }
            } catch (e: Exception) {
                // A failed lookup leaves packageInfo null, so the default text is returned.
                e.printStackTrace()
            }
            if (packageInfo != null && packageInfo.isNotEmpty()) {
                // Only the first signer is hashed, even when several are present.
                val bytes: ByteArray = packageInfo[0]!!.toByteArray()
                sign = digestToHex(bytes)
                sign = sign.uppercase(Locale.getDefault())
                YLog.e(TAG, StringDecoder.decode("","") + sign)
            }
        }
        return sign
    }


    /**
     * Hashes the bytes with a digest whose algorithm name is decoded, then writes each byte as
     * hex; failures are printed and whatever was built so far, possibly nothing, is returned.
     */
    private fun digestToHex(bytes: ByteArray?): String{
        val sb : StringBuffer = StringBuffer()
        try {
            val messageDigest : MessageDigest = MessageDigest.getInstance(StringDecoder.decode("",""))
            messageDigest.reset()
            messageDigest.update(bytes)
            val digest : ByteArray? = messageDigest.digest()
            for (b in digest!!){
                // Masking with 0xFF turns the signed byte into 0..255. Example: byte -1 becomes
                // 255, which gives "ff".
                val unsignedValue: Int = b.toInt().and(0xFF)
                // A value below 16 gives a single hex digit, so the padding string is added first
                // to keep every byte at a fixed width. Example: byte 10 gives "a" behind the
                // padding.
                if (Integer.toHexString(unsignedValue).length == 1){
                    sb.append(StringDecoder.decode("","")).append(Integer.toHexString(unsignedValue))
                }else{
                    sb.append(Integer.toHexString(unsignedValue))
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        return sb.toString()


    }


    /**
     * Reads a text asset whose path is a decoded prefix plus the AdTextTable token and returns
     * characters 23 to 37. The content must contain a decoded marker and be longer than 38
     * characters; otherwise, or on any Throwable, the decoded fallback is returned.
     */
    private fun getSubstringToken(): String {
        var assetPath = StringDecoder.decode("","")
        try {
            assetPath += AdTextTable.getInstance().getToken()
            val value = AssetReader.readAsset(AppApplication.getInstance(), assetPath)
            if (!TextUtils.isEmpty(value)) {
                if (value.contains(StringDecoder.decode("","")) && value.length > 38) {
                    // Returns 15 characters. Example: content of length 50 gives indices 23
                    // through 37, while content of exactly 38 characters fails the length check.
                    return value.substring(23, 38)
                }
            }
        } catch (throwable: Throwable) {
        }
        return StringDecoder.decode("","")
    }

    companion object{

        /**
         * Log tag shared by every log call in this class.
         */
        val TAG = StringDecoder.decode("","")

        /**
         * 调试面板第一个页签的点击（AboutUsClickListener 转到这里）：显示详情区和该页的文字，第一个页签选中
         */
        @JvmStatic
        fun handleClick(
            container: ConstraintLayout, fragment: AboutUsFragment, titleView: TextView, label: String,
            tab1: ShapeTextView, tab2: ShapeTextView, tab3: ShapeTextView, view: View
        ) {
            // Debounced like the panel tabs. It reads the fragment's private adContentLayout and
            // styleShapeButton, which the companion can access, and @JvmStatic lets Java callers
            // use it without the companion instance.
            if (DateUtils2.isRepeatedCall()) return
            container.visibility = View.VISIBLE
            fragment.adContentLayout?.visibility = View.GONE
            titleView.text = label
            fragment.styleShapeButton(tab1, R.color.color_black, R.color.white)
            fragment.styleShapeButton(tab2, R.color.white, R.color.color_black)
            fragment.styleShapeButton(tab3, R.color.white, R.color.color_black)
        }

    }
}

// Stand-in for the maker's safe-mode SDK controller. The SDK's remote mode check is not bundled and nothing
// goes over the network: it keeps the OAID and the privacy answer the app gives it (the device ids are for the
// remote check and are not kept), and hands the events of the SDK's own helpers to the app's [Callback]. The
// mode never changes.
package com.yy.common.safe

class InitModeUtil private constructor() {

    interface Callback {
        fun onReport(event: String, params: Map<String, String>)
        fun onModeChanged(mode: Int, isSafe: Boolean)
        fun getAndroidId(): String = ""
    }

    private var callback: Callback? = null
    private var agreed = false

    var oaid: String = ""
        @JvmName("assignOaid") set

    fun init(appId: Int, productId: Int, callback: Callback) {
        this.callback = callback
    }

    fun setDebugMode(debug: Boolean) {
    }

    fun onAgreePrivacy() {
        agreed = true
    }

    fun isAgreed(): Boolean = agreed

    /** The install list may be read once the user has agreed to the privacy terms. */
    fun isInstallationListObtained(): Boolean = agreed

    fun setOaid(oaid: String) {
        this.oaid = oaid
    }

    fun setNotGetOaid() {
        oaid = ""
    }

    fun setImei(imei: String) {
    }

    fun onAndroidIdReady(androidId: String) {
    }

    /** The SDK's own version; none is bundled. */
    fun getVersionName(): String = ""

    fun handleFrontBackSwitch() {
    }

    fun refreshRequestState() {
    }

    fun reportEvent(event: String, params: Map<String, String>) {
        callback?.onReport(event, params)
    }

    fun reportTriggerEvent(code: Int) {
        reportEvent("trigger_event", mapOf("code" to code.toString()))
    }

    companion object {
        const val TAG = "InitModeUtil"

        /** When the current screen capture started (0 when none). */
        @JvmStatic
        var startTime: Long = 0

        @JvmStatic
        var isScreenCaptureActive: Boolean = false

        @get:JvmName("lazyInstance")
        val instanceLazy: InitModeUtil by lazy { InitModeUtil() }

        @JvmStatic
        fun getInstance2(): InitModeUtil = instanceLazy

        @JvmStatic
        fun getInstanceLazy(): InitModeUtil = instanceLazy

        val screenshotListener = object : YYScreenshotPollingUtils.OnDetectListener {
            override fun onDetected(path: String?, timestamp: Long) {
                instanceLazy.reportEvent("screenshot", mapOf("time" to timestamp.toString()))
            }
        }

        val recordingListener = object : YYScreenshotPollingUtils.OnDetectListener {
            override fun onDetected(path: String?, timestamp: Long) {
                startTime = timestamp
                instanceLazy.reportEvent("screen_record", mapOf("time" to timestamp.toString()))
            }
        }
    }
}

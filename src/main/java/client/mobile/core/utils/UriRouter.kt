/*
 * Routes incoming deep-link Uris. On the first call it caches the package name, and it passes the
 * current time to ConnCodes.setServerTimeOffset when one query parameter equals a fixed value. It
 * then dispatches on the Uri path: the first route opens a tab with an optional second int
 * parameter, while two other routes are matched but do nothing. A one-shot flag sends the first
 * tab route through SplashActivity if it arrives within three seconds of app start, and through
 * MainActivity otherwise.
 */
package client.mobile.core.utils

import mobile.client.main.app.AppApplication
import amva.vltn.traininquiry.ui.activity.MainActivity
import amva.vltn.traininquiry.ui.activity.SplashActivity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.config.ConnCodes
import com.blankj.utilcode.util.LogUtils
import util.text.codec.StringDecoder

object UriRouter {
    private val logTag = StringDecoder.a("", "")
    /**
     * Set from the first non-null context and kept for the rest of the process.
     */
    private var cachedPackageName: String? = null
    /**
     * Starts true each process and is cleared by the first tab route that opens a screen,
     * whichever branch it takes.
     */
    private var firstLaunchPending = true

    private val pathRoute = StringDecoder.a("", "")
    private val pathRouteB = StringDecoder.a("", "")
    private val pathRouteC = StringDecoder.a("", "")

    @JvmField
    val firstParamKey = StringDecoder.a("", "")
    @JvmField
    val secondParamKey = StringDecoder.a("", "")

    fun handleUri(context: Context?, uri: Uri?) {
        LogUtils.i(logTag, "${StringDecoder.a("", "")}$uri")
        // The Uri is logged before this check, so null Uris still show up in the log.
        if (uri == null || context == null)
            return
        if (TextUtils.isEmpty(cachedPackageName)) {
            cachedPackageName = context.packageName
        }
        val callId = uri.getQueryParameter(StringDecoder.a("", ""))
        LogUtils.i(logTag, "${StringDecoder.a("", "")}$callId")
        if (StringDecoder.a("", "") == callId) {
            ConnCodes.setServerTimeOffset(System.currentTimeMillis())
        }
        val path = uri.path
        if (TextUtils.isEmpty(path)) {
            return
        }
        when (path) {
            pathRoute -> {
                val tabIdStr = uri.getQueryParameter(firstParamKey)
                // A missing or non-numeric value becomes 0, and any value of 0 or less ignores the
                // Uri. For example, "3" opens tab 3, while "abc" or "-1" opens nothing.
                val tabIndex = tabIdStr?.toIntOrNull() ?: 0
                if (tabIndex > 0) {
                    val param2Str = uri.getQueryParameter(secondParamKey)
                    val param2 = param2Str?.toIntOrNull() ?: 0
                    // Only the first route shortly after app start goes through the splash screen
                    if (firstLaunchPending &&
                        Math.abs(
                            System.currentTimeMillis()
                                    - AppApplication.getInstance().mAppStartTime
                        ) < 3 * 1000
                    ) {
                        // For example, with the app started at 10,000 ms, a Uri at 12,500 ms gives
                        // 2,500 < 3,000 and goes to splash with mode 2. At 13,000 ms the
                        // difference is not below 3,000, so MainActivity opens. abs also admits a
                        // clock that moved backward.
                        firstLaunchPending = false
                        SplashActivity.start(
                            context,
                            2,
                            tabIndex, param2
                        )
                    } else {
                        MainActivity.start(context, tabIndex, param2)
                        // Clearing the flag here too means that after any routed tab Uri, later
                        // ones skip the splash even within the three-second window.
                        firstLaunchPending = false
                    }
                }
            }

            pathRouteC,
            pathRouteB -> {

            }

            else -> {

            }
        }
    }
}

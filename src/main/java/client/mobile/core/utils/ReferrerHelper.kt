/*
 * Reports which app or browser launched an Activity as a single analytics event. It reads a
 * private Activity field by reflection to get the referrer, then skips empty referrers and
 * launches from this app itself. Otherwise it builds a parameter map with the referrer under two
 * keys, the URL-encoded launch Uri when one is given, and either fixed browser values or the
 * referrer's app name. The map goes to StatsReporter, and exceptions are logged rather than
 * thrown.
 */
package client.mobile.core.utils

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import client.mobile.core.utils.StatsReporter
import util.text.codec.StringDecoder
import java.net.URLEncoder

object ReferrerHelper {
    private val logTag = StringDecoder.a("", "")

    private fun isKnownBrowser(str: String): Boolean {
        // Exact, case-sensitive comparison against five fixed values from StringDecoder.
        return str == StringDecoder.a("", "")
                || str == StringDecoder.a("", "")
                || str == StringDecoder.a("", "")
                || str == StringDecoder.a("", "")
                || str == StringDecoder.a("", "")
    }

    // Reads a private field of Activity through reflection
    private fun getReferrerFromActivity(activity: Activity): String {
        // Any Throwable is turned into an empty string, including a missing field, denied access,
        // a null value or a non-String value, and reportReferrer treats that as having no
        // referrer.
        return try {
            var field = Activity::class.java.getDeclaredField(
                StringDecoder.a(
                    "",
                    ""
                )
            )
            if (field != null) {
                field.isAccessible = true
            }
            val result = field?.get(activity)
                ?: throw NullPointerException(StringDecoder.a("", ""))
            result as String
        } catch (t: Throwable) {
            ""
        }
    }

    fun reportReferrer(activity: Activity?, data: Uri?) {
        if (null == activity) {
            return
        }
        try {
            val referrer = getReferrerFromActivity(activity)
            LogUtils.i(
                logTag,
                "${StringDecoder.a("", "")}$referrer"
            )
            if (referrer.isNotEmpty()) {
                // A launch from this app's own package is only logged and never produces an event.
                if (referrer == activity.packageName) {
                    LogUtils.i(
                        logTag,
                        StringDecoder.a("", "")
                    )
                } else {
                    val map: MutableMap<String, String> = HashMap()
                    map[StringDecoder.a(
                        "",
                        ""
                    )] = "$referrer"
                    // The Uri is URL-encoded with the charset name StringDecoder returns. If that
                    // encoding fails, the outer catch logs it and no event is sent.
                    if (data != null) {
                        map[StringDecoder.a(
                            "",
                            ""
                        )] = URLEncoder.encode(
                            data.toString(),
                            StringDecoder.a("", "")
                        )
                    }
                    map[StringDecoder.a("", "")] = "$referrer"
                    if (isKnownBrowser(referrer)) {
                        map[StringDecoder.a("", "")] = StringDecoder.a("", "")
                        map[StringDecoder.a(
                            "",
                            ""
                        )] =
                            StringDecoder.a("", "")
                    } else {
                        // AppUtils.getAppName gives an empty string for a package it cannot
                        // resolve, and a fixed fallback name is used in that case.
                        var appName: String = AppUtils.getAppName(referrer)
                        if (TextUtils.isEmpty(appName)) appName =
                            StringDecoder.a("", "")
                        map[StringDecoder.a(
                            "",
                            ""
                        )] = "$appName"
                        map[StringDecoder.a("", "")] =
                            StringDecoder.a("", "")
                    }
                    // At most one event is sent per call, and only on the path that is neither
                    // empty nor a self-launch.
                    StatsReporter.trackEventWithParams(
                        StringDecoder.a(
                            "",
                            ""
                        ), map
                    )
                }
            }
        } catch (ex: Exception) {
            LogUtils.i(
                logTag,
                "${StringDecoder.a("", "")}$ex"
            )
        }
    }
}

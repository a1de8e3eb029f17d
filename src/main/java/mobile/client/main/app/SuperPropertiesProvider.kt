/*
 * Builds the dynamic super properties that the ThinkingData SDK merges into tracked events. Each
 * call creates a new JSONObject, fills it from StatsReporter metrics, app version, channel and
 * package name, and KvStore entries, then returns it. Up to four stage timings and names are added
 * only when set, so the set of keys can differ between calls.
 */
package mobile.client.main.app

import amva.vltn.hcgtlttx.app.util.KvStore
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.StatsReporter

import android.text.TextUtils

import cn.thinkingdata.analytics.TDAnalytics

import com.blankj.utilcode.util.AppUtils

import util.text.codec.StringDecoder

import org.json.JSONObject

class SuperPropertiesProvider : TDAnalytics.TDDynamicSuperPropertiesHandler {

    /**
     * Invoked by the analytics SDK; nothing is cached, so each invocation reads current KvStore
     * and StatsReporter state.
     */
    override fun getDynamicSuperProperties(): JSONObject {
        val networkTypeFlag = StringDecoder.decode("", "")
        val launchCountFlag = StringDecoder.decode("", "")
        val daysSinceInstallFlag =
            StringDecoder.decode("", "")
        val hadReportedFlag = StringDecoder.decode("", "")
        val apiVersionFlag = StringDecoder.decode("", "")
        val userChannelFlag = StringDecoder.decode("", "")
        val packageNameFlag = StringDecoder.decode("", "")
        val activeNetworkFlag =
            StringDecoder.decode("", "")

        val jsonObject = JSONObject()

        jsonObject.put(networkTypeFlag, StatsReporter.getNetworkTypeName())
        jsonObject.put(launchCountFlag, StatsReporter.getLaunchCount())
        jsonObject.put(daysSinceInstallFlag, StatsReporter.getDaysSinceInstall())
        jsonObject.put(hadReportedFlag, StatsReporter.shouldReportFirstDay())
        jsonObject.put(apiVersionFlag, AppUtils.getAppVersionName())
        // The channel type is stored as its string form rather than as the raw value.
        jsonObject.put(userChannelFlag, ChannelUtils.getChannelType().toString())
        jsonObject.put(packageNameFlag, AppApplication.appContext().packageName)
        // Adds the same network type name as above under a second decoded key.
        jsonObject.put(activeNetworkFlag, StatsReporter.getNetworkTypeName())
        // Absent KvStore entries fall back to the given defaults: the supplied string default here
        // and 0 for the int below.
        jsonObject.put(
            StringDecoder.decode("", ""),
            KvStore.getString(StringDecoder.decode("", ""), "")
        )
        jsonObject.put(
            StringDecoder.decode("", ""),
            KvStore.getInt(StringDecoder.decode("", ""), 0)
        )
        // The stored flag is reported as true once, then cleared for later events
        if (KvStore.getBoolean(StringDecoder.decode("", ""), true)) {
            jsonObject.put(
                StringDecoder.decode("", ""),
                true
            )
            // Storing false before returning means the next call takes the else branch and reports
            // false.
            KvStore.putBoolean(StringDecoder.decode("", ""), false)
        } else {
            jsonObject.put(
                StringDecoder.decode("", ""),
                false
            )
        }
        jsonObject.put(
            StringDecoder.decode("", ""),
            KvStore.getCount()
        )
        // Only non-negative times are added: a stageOneTime of -1 leaves the key out, while 0 is
        // still reported.
        if (StatsReporter.stageOneTime >= 0)
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageOneTime
            )
        // TextUtils.isEmpty treats null and zero-length names alike, so either leaves the key out.
        if (!TextUtils.isEmpty(StatsReporter.stageOneName))
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageOneName
            )
        // Stages two to four use the same checks, each independent, so a later stage can appear
        // without an earlier one.
        if (StatsReporter.stageTwoTime >= 0)
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageTwoTime
            )
        if (!TextUtils.isEmpty(StatsReporter.stageTwoName))
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageTwoName
            )
        if (StatsReporter.stageThreeTime >= 0)
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageThreeTime
            )
        if (!TextUtils.isEmpty(StatsReporter.stageThreeName))
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageThreeName
            )
        if (StatsReporter.stageFourTime >= 0)
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageFourTime
            )
        if (!TextUtils.isEmpty(StatsReporter.stageFourName))
            jsonObject.put(
                StringDecoder.decode("", ""),
                StatsReporter.stageFourName
            )


        return jsonObject
    }
}

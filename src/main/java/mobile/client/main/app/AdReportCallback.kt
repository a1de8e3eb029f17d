/*
 * Forwards ad SDK report callbacks to StatsReporter, timing each report against a shared start
 * time.
 */
package mobile.client.main.app

import client.mobile.core.utils.StatsReporter

import com.yoyo.ad.ads.GmReportUtils

import util.text.codec.StringDecoder

import kotlin.jvm.internal.Ref

import me.hgj.jetpackmvvm.ext.util.toJson

/**
 * startTime is a mutable holder, so its element is read at each callback and reflects any value
 * set after construction.
 */
class AdReportCallback(private val startTime: Ref.LongRef) : GmReportUtils.ReportCallback {
    override fun adSdkInitFailed(
        errorCode: Int,
        initStartTime: Long,
        initEndTime: Long,
        errorMsg: String?
    ) {
    }

    override fun adSdkInitSuccess(success: Int, initStartTime: Long, initEndTime: Long) {
        StatsReporter.trackPageDuration(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), startTime.element, null
        )
    }

    override fun adFailed(map: Map<String, String>?) {
        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), map)
        // A null map yields a null extra argument here, matching the success path.
        StatsReporter.trackPageDuration(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), startTime.element, map?.toJson()
        )
    }
}

package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.traininquiry.ui.activity.TrainInquiryInfoListActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryInfoListActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryTripsActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import android.app.Activity
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder

object DialogLauncher { private val TAG = StringDecoder.a("", "")

  @JvmField
  val ENTRY_PAGE1_URL = StringDecoder.a("", "")

  @JvmField
  val ENTRY_PAGE2_URL = StringDecoder.a("", "")

  @JvmField
  val ENTRY_PAGE3_URL = StringDecoder.a("", "")

  // Last page address handed to the web activity.
  private var cachedValue = ""
  
  private fun scheduleCallback(listener: AdEventReporter.AdEventListener, tick: Long?) {
    AdEventReporter.showAdById(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 285, listener)
  }

  private fun launchByVersion(activity: Activity, code: String, text: String, date: String) {
    val isV1 = ChannelUtils.isChannel1() && ChannelUtils.isFlagV()
    when {
      isV1 -> TrainInquiryTripsActivity.start(activity, code, text, date)
      PrefsFlags.isNewcomer() -> TrainInquiryInfoListActivity.start(activity, code, text, date)
      else -> TrainInquiryInfoListActivity2.start(activity, code, text, date)
    }
  }

     fun showDialog(activity: Activity, trainCode: String = getSavedCode(), trainTitle: String = getSavedText(), date: String? = "") {
    val safeDate = if (date.isNullOrEmpty()) DateUtils2.formatNow() else date
    val restricted = isRestricted()
    if (restricted) {
      YLog.i(StringDecoder.a("", "") + trainCode + StringDecoder.a("", "") + trainTitle + StringDecoder.a("", "") + safeDate)
      launchByVersion(activity, trainCode, trainTitle, safeDate)
    } else {
      YLog.i(StringDecoder.a("", "") + trainCode + StringDecoder.a("", "") + trainTitle + StringDecoder.a("", "") + safeDate)
      val url = StringDecoder.a("", "") + trainCode + StringDecoder.a("", "") + trainTitle + StringDecoder.a("", "") + safeDate + StringDecoder.a("", "")
      cachedValue = url
      try {
        TrainInquiryWebActivity.start(activity, cachedValue, StringDecoder.a("", ""))
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
  }
}

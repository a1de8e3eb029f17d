/*
 * Opens a train inquiry page for a train code, title and date, and shows reward video ads at fixed
 * places. showDialog takes its defaults from KvStore through getSavedCode and getSavedText, then
 * asks isRestricted which route to take. When restricted, launchByVersion opens a native activity.
 * Otherwise an address is built, stored in cachedValue and passed to TrainInquiryWebActivity.
 * queryDetail and openForResult show reward videos at places 285 and 284. The rest maps ride-guide
 * keys to drawables and texts, and expands a TrainInfo into ticket type rows.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.traininquiry.ui.activity.TrainInquiryInfoListActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryTripsActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import android.app.Activity
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.TicketTypeBean
import amva.vltn.hcgtlttx.data.TrainInfo
import com.tjxrrj.hcgtlttx.R
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean

/**
 * A singleton, so cachedValue and TAG are shared by every caller in the process; TAG is the log
 * tag isRestricted uses.
 */
object DialogLauncher { private val TAG = StringDecoder.a("", "")

  @JvmField
  val ENTRY_PAGE1_URL = StringDecoder.a("", "")

  @JvmField
  val ENTRY_PAGE2_URL = StringDecoder.a("", "")

  @JvmField
  val ENTRY_PAGE3_URL = StringDecoder.a("", "")

  // Last page address handed to the web activity.
  private var cachedValue = ""
  
  /**
   * The tick value from the timer is ignored. The activity is looked up when the timer fires, not
   * when queryDetail was called, so the ad lands on whatever screen is on top by then.
   */
  private fun scheduleCallback(listener: AdEventReporter.AdEventListener, tick: Long?) {
    AdEventReporter.showRewardVideoByPlace(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 285, listener)
  }

  /**
   * The trips activity is used only when both channel 1 and the V flag hold. Every other case
   * opens TrainInquiryInfoListActivity2.
   */
  private fun launchByVersion(activity: Activity, code: String, text: String, date: String) {
    val isV1 = ChannelUtils.isChannel1() && ChannelUtils.isFlagV()
    when {
      isV1 -> TrainInquiryTripsActivity.start(activity, code, text, date)
      PrefsFlags.isNewcomer() -> TrainInquiryInfoListActivity2.start(activity, code, text, date)
      else -> TrainInquiryInfoListActivity2.start(activity, code, text, date)
    }
  }

     /**
      * The default arguments are read from KvStore at call time, so a call with only an activity
      * reopens the last saved train. A null or empty date becomes DateUtils2.formatNow().
      */
     fun showDialog(activity: Activity, trainCode: String = getSavedCode(), trainTitle: String = getSavedText(), date: String? = "") {
    val safeDate = if (date.isNullOrEmpty()) DateUtils2.formatNow() else date
    val restricted = isRestricted()
    if (restricted) {
      YLog.i(StringDecoder.a("", "") + trainCode + StringDecoder.a("", "") + trainTitle + StringDecoder.a("", "") + safeDate)
      // On the restricted route, cachedValue is left untouched, so it keeps the address from the
      // last unrestricted call.
      launchByVersion(activity, trainCode, trainTitle, safeDate)
    } else {
      YLog.i(StringDecoder.a("", "") + trainCode + StringDecoder.a("", "") + trainTitle + StringDecoder.a("", "") + safeDate)
      // The address is built by plain concatenation of code, title and date between decoded
      // fragments; nothing here escapes or encodes the values.
      val url = StringDecoder.a("", "") + trainCode + StringDecoder.a("", "") + trainTitle + StringDecoder.a("", "") + safeDate + StringDecoder.a("", "")
      cachedValue = url
      // Any exception from starting the web activity is printed and swallowed, so showDialog never
      // throws from this branch.
      try {
        TrainInquiryWebActivity.start(activity, cachedValue, StringDecoder.a("", ""))
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
  }



    @JvmField
    val SAVED_KEY = StringDecoder.decode("", "")


    // Returns -1 when no background matches the key.
    fun getRideGuideBackground(key: String): Int {
        // Keys are matched by string equality in order, and the first match wins. The twelfth key
        // only yields a drawable when ChannelUtils.isExtraRideGuideEnabled() is true; otherwise it
        // gets the same -1 as an unknown key, so callers must check before using the result as a
        // resource id.
        return when (key) {
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_1
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_2
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_3
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_4
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_5
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_6
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_7
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_8
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_9
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_10
            StringDecoder.decode("", "") -> R.drawable.ic_inquiry_attractions_ride_guide_bg_11
            StringDecoder.decode("", "") -> if (ChannelUtils.isExtraRideGuideEnabled()) {
                R.drawable.ic_inquiry_attractions_ride_guide_bg_12
            } else {
                -1
            }
            else -> -1
        }
    }

    // The guide text of each ride-guide entry (the keys of getRideGuideBackground); empty when none matches.
    fun getRideGuideText(key: String): String {
        // The twelfth key always returns its text, unlike getRideGuideBackground, so a key can
        // have text while its background is -1.
        return when (key) {
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            StringDecoder.decode("", "") -> StringDecoder.decode("", "")
            else -> ""
        }
    }

    /**
     * Always returns 30 rows in a fixed order, with no filtering on price or count. Several rows
     * read the same count field (for example numrz or numrw), so those rows show one shared count.
     */
    fun getTicketTypes(info: TrainInfo): List<TicketTypeBean> {
        return listOf(
            TicketTypeBean(StringDecoder.decode("", ""), info.pricesw, info.numsw),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceyd, info.numyd),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceed, info.numed),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceyz, info.numyz),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricerz, info.numrz),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceyw, info.numyw),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricerw, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricebxyw, info.numyw),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricegr, info.numgr),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceydrw, info.numrz),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceedrw, info.numrz),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricegjdw, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricegjdw, info.numyz),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricehbyw, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceyxyd, info.numyd),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricetdrz, info.numrz),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricedw, info.numrz),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceerrb, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceyrrb, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceydw, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceydw, info.numyw),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricehbrz, info.numrz),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricehbrw, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricetd, info.numtd),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricedgnz, info.numrz),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceedbx, info.numed),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricewz, info.numwz),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceyrrb1, info.numrw),
            TicketTypeBean(StringDecoder.decode("", ""), info.priceedw1, info.numyw),
            TicketTypeBean(StringDecoder.decode("", ""), info.pricerw1, info.numrw)
        )
    }

    /**
     * If KvStore returns null, the decoded fallback after the Elvis operator is used, so the
     * result is never null.
     */
    fun getSavedText(): String =
        KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

    fun getSavedCode(): String =
        KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

    /**
     * The checks run in order and the first return wins. Channels 26 and 1 are decided before
     * isRestrictionDisabled is read, so that flag cannot lift them. Example: channel 4 with no
     * cached items, restriction not disabled and both attribute checks off gives true. Channel 12
     * with the attribute check on gives true even when cached items exist.
     */
    fun isRestricted(): Boolean {
        if (ChannelUtils.isChannel26()) {
            YLog.i(TAG, StringDecoder.decode("", ""))
            return true
        }
        if (ChannelUtils.isChannel1()) {
            // Channel 1 is restricted only when none of the bypass, waiver or exemption flags is
            // set.
            return !ChannelUtils.hasRestrictionBypass() && !ChannelUtils.hasRestrictionWaiver() && !ChannelUtils.hasRestrictionExemption()
        }
        // This is the fallback result, computed before the later checks and returned only if none
        // of them returns first.
        val restricted = !ChannelUtils.hasCachedItems() && ChannelUtils.isChannel4Or17()
        if (ChannelUtils.isRestrictionDisabled()) {
            return false
        }
        if (ChannelUtils.isAttributeCheckEnabled()) {
            // An attribute source of 2 forces restriction on any channel whenever either attribute
            // check is enabled.
            val isForced = AdConfigManager.getInstance().getAttributeSource() == 2
            if (ChannelUtils.isChannel12() || isForced) return true
        } else if (ChannelUtils.isSecondaryAttributeCheckEnabled()) {
            val isForced = AdConfigManager.getInstance().getAttributeSource() == 2
            if (ChannelUtils.isChannel12() || isForced) return true
        }
        return restricted
    }

    fun saveText(text: String) {
        KvStore.putString(StringDecoder.decode("", ""), text)
    }

    fun saveCode(code: String) {
        KvStore.putString(StringDecoder.decode("", ""), code)
    }

    /**
     * When PrefsFlags.isFeatureEnabled() is true, the call only logs and no ad is shown. Otherwise
     * it waits delayMs (500 ms by default) and then shows place 285 on the topmost activity.
     */
    fun queryDetail(delayMs: Long = PAGE_AD_DELAY_MS, adEventListener: AdEventReporter.AdEventListener = pageAdListener) {
        if (PrefsFlags.isFeatureEnabled()) {
            YLog.i(StringDecoder.decode("", ""))
            return
        }
        RxTimers.delay(delayMs).subscribe { scheduleCallback(adEventListener, it) }
    }

    /**
     * Unlike queryDetail, this has no delay and no feature check, and it shows place 284 on the
     * activity passed in.
     */
    fun openForResult(activity: Activity, listener: AdEventReporter.AdEventListener = pageAdListener) {
        AdEventReporter.showRewardVideoByPlace(activity, 284, listener)
    }


    // Pages that open or close without a listener of their own use this one: nothing to do on the result.
    private val pageAdListener = object : AdEventReporter.AdEventListener {
        override fun onSuccess(bean: EcpmBean?, isReward: Boolean) {}
        override fun onAdClicked() {}
        override fun onError(msg: String?) {}
        override fun onAdLoaded(bean: EcpmBean?) {}
        override fun onAdShown() {}
    }

    // Delay before the ad shown when a function page closes.
    private const val PAGE_AD_DELAY_MS = 500L
}

package client.mobile.core.utils

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.TicketTypeBean
import amva.vltn.hcgtlttx.data.TrainInfo
import android.app.Activity
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder

object DialogLauncher {

    private val TAG = StringDecoder.decode("", "")

    @JvmField
    val SAVED_KEY = StringDecoder.decode("", "")

    private var cachedValue: String = ""

    // Returns -1 when no background matches the key.
    fun getRideGuideBackground(key: String): Int {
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

    fun getSavedText(): String =
        KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

    fun getSavedCode(): String =
        KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

    fun isRestricted(): Boolean {
        if (ChannelUtils.isChannel26()) {
            YLog.i(TAG, StringDecoder.decode("", ""))
            return true
        }
        if (ChannelUtils.isChannel1()) {
            return !ChannelUtils.hasRestrictionBypass() && !ChannelUtils.hasRestrictionWaiver() && !ChannelUtils.hasRestrictionExemption()
        }
        val restricted = !ChannelUtils.hasCachedItems() && ChannelUtils.isChannel4Or17()
        if (ChannelUtils.isRestrictionDisabled()) {
            return false
        }
        if (ChannelUtils.isAttributeCheckEnabled()) {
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

    fun queryDetail(delayMs: Long, adEventListener: AdEventReporter.AdEventListener) {
        if (PrefsFlags.instance.isFeatureEnabled()) {
            YLog.i(StringDecoder.decode("", ""))
            return
        }
        RxTimers.delay(delayMs).subscribe { scheduleCallback(adEventListener, it) }
    }

    fun openForResult(activity: Activity, listener: AdEventReporter.AdEventListener) {
        AdEventReporter.showAdById(activity, 284, listener)
    }
}

/*
 * Chooses which train ticket purchase screen to open for a pair of stations. Users for whom
 * PrefsFlags.isNewcomer() is true get the 2.0 fragment and all others get the older one, and both
 * fragments receive the two stations with the third argument false.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.traininquiry.ui.fragment.web.TrainXcBuyTickets2_0Fragment
import amva.vltn.traininquiry.ui.fragment.web.TrainXcBuyTicketsFragment
import client.mobile.core.utils.PrefsFlags
import androidx.fragment.app.Fragment

fun createBuyTicketsFragment(fromStation: String, toStation: String): Fragment {
    val fragment = selectBuyTicketsFragment(fromStation, toStation)
    return fragment
}

/**
 * The flag is checked on every call, so a change affects the next fragment created.
 */
private fun selectBuyTicketsFragment(fromStation: String, toStation: String): Fragment {
    // 新手用户使用 2.0 版购票页面
    return if (PrefsFlags.isNewcomer()) {
        TrainXcBuyTickets2_0Fragment.newInstance(fromStation, toStation, false)
    } else {
        TrainXcBuyTicketsFragment.newInstance(fromStation, toStation, false)
    }
}

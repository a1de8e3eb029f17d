/*
 * Holds UI helpers for the main screen: hiding the soft keyboard, styling a bottom navigation bar,
 * building a ViewPager2 whose pages come from a tab configuration, and making one navigation item
 * swallow long presses. setupBottomNavigation and setupViewPager each return their receiver so the
 * calls can be chained. The bar reports selections as menu item ids through the caller's
 * onSelected callback.
 */
package amva.vltn.hcgtlttx.app.ext

import amva.vltn.hcgtlttx.app.util.ThemeColors
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import amva.vltn.traininquiry.ui.fragment.BackUpChatHomeFragment
import amva.vltn.traininquiry.ui.fragment.DocumentFragment
import amva.vltn.traininquiry.ui.fragment.HomeFragment
import amva.vltn.traininquiry.ui.fragment.MineFragment
import amva.vltn.traininquiry.ui.fragment.SubwayMapFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHotTopicsFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryScenicSpotFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquirySiteCollectFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquirySiteQueryFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTrainNumberInquiryFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelAssistantFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelBillFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelMemoryFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelNotesFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelQAFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelTipsFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelToolsFragment
import amva.vltn.traininquiry.ui.fragment.TrainReminderFragment
import amva.vltn.traininquiry.ui.fragment.TravelCheckInFragment
import amva.vltn.traininquiry.ui.fragment.TravelChecklistHomeFragment
import amva.vltn.traininquiry.ui.fragment.TravelDictionaryFragment
import amva.vltn.traininquiry.ui.fragment.web.TrainAirTicketsFragment
import amva.vltn.traininquiry.ui.fragment.web.TrainXcBuyTicketsFragment
import client.mobile.core.utils.FragmentFactory

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.appContext

/**
 * Does nothing when the activity is null or no view currently has focus, because the keyboard is
 * hidden through the focused view's window token.
 */
fun hideSoftKeyboard(activity: Activity?) {
    if (activity != null) {
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            val inputMethodManager =
                activity.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            // HIDE_NOT_ALWAYS hides the keyboard unless the user explicitly asked for it to be
            // shown.
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
/**
 * Applies fixed animation, shifting and 12-size label settings to the bar, then routes every item
 * selection to onSelected with the item's id.
 */
fun BottomNavigationViewEx.setupBottomNavigation(
    onSelected: (itemId: Int) -> Unit,
    themeTint: Boolean
): BottomNavigationViewEx {
    enableAnimation(true)
    enableShiftingMode(false)
    enableItemShiftingMode(true)
    // When themeTint is false the icon and text colors are left untouched. When it is true, icons
    // are tinted from the app's primary color and labels use the default tint list, both read
    // through appContext.
    if (themeTint) {
        itemIconTintList = ThemeColors.createTintList(ThemeColors.getPrimaryColor(appContext))
        itemTextColor = ThemeColors.getDefaultTintList(appContext)
    }
    setTextSize(12f)
    setOnNavigationItemSelectedListener { item ->
        onSelected.invoke(item.itemId)
        // Returning true accepts the selection so the item is drawn as selected; this listener
        // never rejects one.
        true
    }
    return this

}
/**
 * Installs a FragmentStateAdapter with one page per entry in tabConfig.tabConfig, choosing each
 * page's fragment from that entry's tabType.
 */
fun ViewPager2.setupViewPager(
    fragment: Fragment,
    tabConfig: TabConfig
): ViewPager2 {
    // User swiping is turned off, so pages change only when code sets the current item.
    isUserInputEnabled = false
    // Keeps up to two pages on each side of the current one alive, so switching to nearby tabs
    // does not recreate them.
    offscreenPageLimit = 2
    // The page count is captured once at setup; later changes to the list's size are not seen by
    // getItemCount.
    val size = tabConfig.tabConfig.size
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = size

        override fun createFragment(position: Int): Fragment {
            tabConfig?.let {
                val tabConfigBean=it.tabConfig[position]
                // tabType picks the fragment. For example, an entry with tabType 97 becomes a
                // TrainInquirySiteQueryFragment, and 29 and 30 both give a MineFragment. Any type
                // not listed falls back to HomeFragment.
                return when(tabConfigBean.tabType) {
                    27 -> HomeFragment()
                    28 -> DocumentFragment()
                    29 -> MineFragment()
                    30 -> MineFragment()


                    // Types 85, 86 and 114 get their fragments from FragmentFactory instead of
                    // constructing them here.
                    85 -> FragmentFactory.createHomeFragment()
                    86 -> FragmentFactory.createMineFragment()
                    96 -> TrainInquiryHotTopicsFragment()
                    97 -> TrainInquirySiteQueryFragment()
                    99 -> TrainInquirySiteCollectFragment()
                    106 -> TrainInquiryTravelTipsFragment()
                    114 -> FragmentFactory.createWeatherFragment()
                    122 -> TrainInquiryTravelBillFragment()
                    124 -> SubwayMapFragment()
                    // Both ticket pages, types 132 and 141, get a decoded string, a single space
                    // and true as their arguments.
                    132 -> TrainXcBuyTicketsFragment.newInstance(StringDecoder.decode("", ""), " ", true)
                    141 -> TrainAirTicketsFragment.newInstance(StringDecoder.decode("", ""), " ", true)
                    142 -> BackUpChatHomeFragment()
                    // The remaining types build their page through newInstance(true), each with
                    // the same flag.
                    143 -> TrainInquiryTravelAssistantFragment.newInstance(true)
                    149 -> TrainInquiryTravelToolsFragment.newInstance(true)
                    150 -> TrainInquiryTravelNotesFragment.newInstance(true)
                    154 -> TrainInquiryScenicSpotFragment.newInstance(true)
                    155 -> TrainInquiryTrainNumberInquiryFragment.newInstance(true)
                    157 -> TravelCheckInFragment.newInstance(true)
                    159 -> TrainInquiryTravelMemoryFragment.newInstance(true)
                    165 -> TrainInquiryTravelQAFragment.newInstance(true)
                    216 -> TravelChecklistHomeFragment.newInstance(true)
                    227 -> TravelDictionaryFragment.newInstance(true)
                    233 -> TrainReminderFragment.newInstance(true)
                    else -> HomeFragment()
                }
            }

            return HomeFragment()
        }


    }
    return this
}
/**
 * Makes a long press on one bottom navigation item do nothing, by installing a listener that
 * reports the event as consumed.
 */
fun BottomNavigationViewEx.setItemLongClickConsumer(position: Int, itemId: Int) {
    // Assumes the bar's first child is the menu view with one child per item. position indexes
    // that child and itemId is looked up inside it, so a wrong position or id ends in an
    // exception.
    val bottomNavigationMenuView: ViewGroup = getChildAt(0) as ViewGroup
    val view: View = bottomNavigationMenuView.getChildAt(position).findViewById(itemId)
    view.setOnLongClickListener { true }

}

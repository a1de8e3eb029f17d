/*
 * A fixed four-page adapter that returns a new ComplaintFragment for every position; the position
 * does not change which page is built.
 */
package amva.vltn.hcgtlttx.app.ext

import amva.vltn.hcgtlttx.ui.fragment.me.ComplaintFragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
  override fun createFragment(position: Int): Fragment {
    return ComplaintFragment()
  }

  override fun getItemCount(): Int {
    return 4
  }
}

/*
 * Serves a caller-supplied list of fragments to a ViewPager2, one page per element in list order.
 * fragments must be assigned before the pager queries the adapter.
 */
package amva.vltn.hcgtlttx.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InitFragmentAdapter protected constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {
  lateinit var fragments: ArrayList<Fragment>

  override fun createFragment(position: Int): Fragment {
    return fragments[position]
  }

  override fun getItemCount(): Int {
    return fragments.size
  }
}

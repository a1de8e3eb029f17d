/*
 * Gives a ViewPager2 three pages, creating a new fragment for each position it asks for.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.traininquiry.ui.fragment.DocumentFragment
import amva.vltn.traininquiry.ui.fragment.HomeFragment
import amva.vltn.traininquiry.ui.fragment.MineFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import util.text.codec.StringDecoder

class MainAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Positions 0, 1 and 2 map to the home, document and mine fragments; getItemCount must
        // stay 3 to match, as any other position throws.
        return when (position) {
            0 -> HomeFragment()
            1 -> DocumentFragment()
            2 -> MineFragment()
            else -> throw IllegalStateException(StringDecoder.decode("", "") + position)
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}

/*
 * Forwards every ViewPager2 page-change event to a MagicIndicator so the indicator follows
 * scrolling and selection. On selection it also passes the new position to pageSelectedCallback,
 * after the indicator has been told. Both lateinit properties must be assigned before this
 * callback is registered with a pager, because any event that reaches an unset property throws
 * UninitializedPropertyAccessException.
 */
package amva.vltn.hcgtlttx.app.ext

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

class BindViewPager2PageCallback : ViewPager2.OnPageChangeCallback() {
  lateinit var magicIndicator: MagicIndicator
  lateinit var pageSelectedCallback: (position: Int) -> Unit

  override fun onPageScrollStateChanged(state: Int) {
    super.onPageScrollStateChanged(state)
    magicIndicator.onPageScrollStateChanged(state)
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
  }

  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    magicIndicator.onPageSelected(position)
    pageSelectedCallback.invoke(position)
  }
}

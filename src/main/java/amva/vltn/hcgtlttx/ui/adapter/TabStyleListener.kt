/*
 * Colors one date tab for its selected and deselected states; CommonPagerTitleView calls it when
 * the navigator's selection changes. Colors come from color resources resolved through the
 * application context on every call. When ChannelUtils.isChannel1() and isFlagV() both hold, a _hw
 * variant replaces the selected text color and the unselected background color. Scroll progress is
 * ignored, so colors switch at once rather than blending.
 */
package amva.vltn.hcgtlttx.ui.adapter

import mobile.client.main.app.AppApplication
import client.mobile.core.utils.ChannelUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.shape.layout.ShapeConstraintLayout
import com.tjxrrj.hcgtlttx.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TabStyleListener(
    private val tvWeek: TextView,
    private val tvDate: TextView,
    private val layoutIndicator: ShapeConstraintLayout?
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {

        // Holds a resolved color int from ContextCompat.getColor, not a resource id.
        val selectedTextColorId: Int
        if (ChannelUtils.isChannel1() && ChannelUtils.isFlagV()) {
            selectedTextColorId =
                ContextCompat.getColor(
                    AppApplication.getContext(),
                    R.color.nav_date_tab_text_select_color_hw
                )
        } else {
            selectedTextColorId =
                ContextCompat.getColor(
                    AppApplication.getContext(),
                    R.color.nav_date_tab_text_select_color
                )
        }
        // The selected background color has no channel variant.
        val selectedBgColorId: Int = ContextCompat.getColor(
            AppApplication.getContext(), R.color.nav_date_tab_bg_select_color
        )

        tvWeek.setTextColor(selectedTextColorId)
        tvDate.setTextColor(selectedTextColorId)
        // 更新指示器背景
        layoutIndicator?.shapeDrawableBuilder?.setSolidColor(selectedBgColorId)?.intoBackground()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // Despite its name, this holds the unselected text color, which has no channel variant.
        val selectedTextColorId: Int = ContextCompat.getColor(
            AppApplication.getContext(),
            R.color.nav_date_tab_text_unselect_color
        )
        val selectedBgColorId: Int
        if (ChannelUtils.isChannel1() && ChannelUtils.isFlagV()) {
            selectedBgColorId =
                ContextCompat.getColor(
                    AppApplication.getContext(),
                    R.color.nav_date_tab_bg_unselect_color_hw
                )
        } else {
            selectedBgColorId =
                ContextCompat.getColor(
                    AppApplication.getContext(),
                    R.color.nav_date_tab_bg_unselect_color
                )
        }

        tvWeek.setTextColor(selectedTextColorId)
        tvDate.setTextColor(selectedTextColorId)
        // 更新指示器背景
        layoutIndicator?.shapeDrawableBuilder?.setSolidColor(selectedBgColorId)?.intoBackground()
    }

    /**
     * Left empty, so nothing changes while a tab is partly scrolled; colors change only in
     * onSelected and onDeselected.
     */
    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
    }
}

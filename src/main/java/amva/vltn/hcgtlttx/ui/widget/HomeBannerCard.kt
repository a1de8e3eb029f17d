/*
 * Shows a swipeable banner of HomneBannerItem pages and sends each tap to a screen or to a caller.
 * setupWithLifecycle loads the items from HomeBannerProvider and passes them to setBannerItems.
 * setBannerItems ties the pager to the lifecycle, installs TravelTipsBannerAdapter, sets the page
 * click handler and then calls create with the list. A tap looks up the item at that position,
 * starts the activity that matches its action, or passes CUSTOM items to the listener. The
 * listener is read when a tap happens, so it can be set before or after the items.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.data.BannerAction
import amva.vltn.hcgtlttx.data.HomneBannerItem
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquirySiteQueryActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import amva.vltn.traininquiry.ui.activity.TrainReminderActivity
import amva.vltn.traininquiry.ui.activity.TravelCheckInActivity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import app.home.banner.HomeBannerProvider
import com.tjxrrj.hcgtlttx.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.peltenia.video.databinding.LayoutHomeBannerCardBinding

class HomeBannerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated banner layout becomes a child of this card at
     * construction.
     */
    private val binding = LayoutHomeBannerCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var customItemListener: OnCustomItemClickListener? = null

    /** 自定义点击接口 */
    interface OnCustomItemClickListener {
        fun onCustomItemClick(item: HomneBannerItem)
    }

    fun setBannerItems(lifecycle: Lifecycle, items: List<HomneBannerItem>) {
        binding.bannerViewPager.apply {
            setLifecycleRegistry(lifecycle)
            setAdapter(TravelTipsBannerAdapter())
            // position indexes the same list given to create, so both must stay in step: a tap on
            // the third page gives position 2 and reads items[2].
            setOnPageClickListener { _, position ->
                val item = items[position]
                when (item.action) {
                    BannerAction.TRAVEL_TIPS -> {
                        TrainInquiryTravelTipsActivity.start(context)
                    }
                    BannerAction.TRAVEL_MEMORY -> {
                        TrainInquiryHomeActivity2.start(context)
                    }
                    BannerAction.SCHEDULE_REMINDER -> {
                        TrainReminderActivity.start(context)
                    }
                    BannerAction.TRAVEL_CHECK_IN -> {
                        TravelCheckInActivity.start(context)
                    }
                    BannerAction.SCENIC_SPOT -> {
                        TrainInquirySiteQueryActivity2.start(context)
                    }
                    // CUSTOM opens no screen itself; with no listener set, a tap on such a page
                    // does nothing.
                    BannerAction.CUSTOM -> {
                        customItemListener?.onCustomItemClick(item)
                    }
                    else -> { }
                }
            }
            // create runs last, after the lifecycle, adapter and click handler are in place on the
            // pager.
            create(items)
        }
    }

    fun setOnCustomItemClickListener(listener: OnCustomItemClickListener) {
        this.customItemListener = listener
    }

    /** 绑定 Lifecycle 并自动设置数据 */
    fun setupWithLifecycle(
        lifecycle: Lifecycle
    ) {
        // Items are loaded again on every call, using this view's context.
        val items = HomeBannerProvider.loadBannerItems(context)
        setBannerItems(lifecycle, items)
    }

    class TravelTipsBannerAdapter : BaseBannerAdapter<HomneBannerItem>() {
        override fun bindData(
            holder: BaseViewHolder<HomneBannerItem>,
            data: HomneBannerItem,
            position: Int,
            pageSize: Int
        ) {
            // An imageRes of 0 is not a valid resource ID, so such pages keep whatever image the
            // item layout already shows.
            if (data.imageRes != 0) {
                holder.setImageResource(R.id.iv_banner_image, data.imageRes)
            }
        }

        /**
         * Every page uses one layout, whatever the viewType.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_travel_tips_banner
        }
    }
}

/*
 * Shows a travel dictionary screen with a back button and three image buttons that open other
 * activities. newInstance stores the tab flag in the fragment arguments, and the lazy delegate
 * reads it back when initView first asks for it. The flag defaults to true when there are no
 * arguments, and it hides the back button when true. All four click handlers are registered
 * together in initOnClickListeners, and each clicked view is matched to its action.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import android.os.Bundle
import android.view.View
import util.text.codec.StringDecoder
import com.peltenia.video.databinding.FragmentTrainInquiryTravelDictionaryBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TravelDictionaryFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquiryTravelDictionaryBinding>() {

    companion object {
        @JvmField
        val ARG_IS_TAB: String = StringDecoder.decode("", "")

        /**
         * Use this factory rather than the constructor, so that the tab flag reaches the fragment
         * through its arguments.
         */
        fun newInstance(isTab: Boolean): TravelDictionaryFragment {
                    val travelDictionaryFragment = TravelDictionaryFragment()

                    val ret: Bundle = Bundle()
                    ret.putBoolean(StringDecoder.decode("", ""), isTab)

                    travelDictionaryFragment.arguments = ret
                    return travelDictionaryFragment
                }
    }

    /**
     * The value is read once and cached, so changing the arguments after the first isTab call has
     * no effect.
     */
    private val isTabDelegate = lazy {
            val ret: Bundle? = arguments
            ret?.getBoolean(StringDecoder.decode("", ""), true) ?: true
        }

    override fun initView(savedInstanceState: Bundle?) {
        // 如果是标签页请隐藏掉。
        this.mViewBind?.ivBack?.visibility = if (isTab()) View.GONE else View.VISIBLE


        // Listeners are attached after the back button's visibility is set, and only when the
        // binding is present.
        initOnClickListeners()
    }

    private fun initOnClickListeners() {
                    this.mViewBind?.let {
                        // One callback serves all four views, and the when block matches the
                        // clicked view against each binding view in turn.
                        setOnclickNoRepeat(it.ivBack, it.ivDictionaryBuy, it.ivDictionaryRefund, it.ivHotCity) { view ->
                                when (view) {
                                    (it.ivBack) -> {
                                        // This finishes the whole host activity, not just this
                                        // fragment.
                                        activity?.finish()
                                    }
                                    (it.ivDictionaryBuy) -> {
                                        // The buy button passes 0 and the refund button passes 1
                                        // to the same tips activity.
                                        activity?.let { act ->
                                            TrainInquiryTravelTipsActivity.start(
                                                act,
                                                0
                                            )
                                        }
                                    }
                                    (it.ivDictionaryRefund) -> {
                                        activity?.let { act ->
                                            TrainInquiryTravelTipsActivity.start(
                                                act,
                                                1
                                            )
                                        }
                                    }
                                    (it.ivHotCity) -> {
                                        activity?.let {
                                            // The ride guide is started from the application
                                            // context with a decoded string argument, and the
                                            // activity check only requires the fragment to be
                                            // attached.
                                            TrainRideGuideActivity.start(
                                                AppApplication.getInstance(),
                                                StringDecoder.decode(
                                                    "",
                                                    ""
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                    }
                }

    private fun isTab(): Boolean {
        return isTabDelegate.value
    }

    /**
     * This fragment has no data to load lazily.
     */
    override fun lazyLoadData() {
                }

    override fun onDestroyView() {
                    super.onDestroyView()
                }
}

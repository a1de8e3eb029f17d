/*
 * Shows a travel Q&A menu in which each of four entries opens TrainInquiryTravelTipsActivity with
 * a fixed index. A back button finishes the host activity and is visible only when the fragment is
 * not used as a tab. That mode is read from ARG_IS_TAB in the arguments, which newInstance sets,
 * and it defaults to true.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import android.os.Bundle
import android.view.View
import com.peltenia.video.databinding.FragmentTrainInquiryTravelQaBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryTravelQAFragment : BaseFragment1<BaseViewModel, FragmentTrainInquiryTravelQaBinding>() {

    /**
     * Falls back to true when there are no arguments or the key is absent, which hides the back
     * button.
     */
    private val isTab by lazy {
        arguments?.getBoolean(ARG_IS_TAB, true) ?: true
    }

    override fun lazyLoadData() {

    }

    override fun initView(bundle: Bundle?) {
        // For example, newInstance(false) makes isTab false, so the back button becomes visible.
        mViewBind?.ivBack?.visibility = if (isTab) View.GONE else View.VISIBLE

        initOnClickListeners()
    }

    private fun initOnClickListeners() {
        mViewBind?.apply {
            setOnclickNoRepeat(
                ivBack,
                ivQaBuy,
                ivQaRefund,
                ivQaChange,
                ivQaElderlyRide,
            ) {
                when (it) {
                    ivBack -> {
                        activity?.finish()
                    }
                    ivQaBuy -> {
                        // Indexes 0 to 3 go to buy, refund, change and elderly ride, in that
                        // order. A tap does nothing while the fragment has no activity.
                        activity?.let { TrainInquiryTravelTipsActivity.start(it, 0) }
                    }
                    ivQaRefund -> {
                        activity?.let { TrainInquiryTravelTipsActivity.start(it, 1) }
                    }
                    ivQaChange -> {
                        activity?.let { TrainInquiryTravelTipsActivity.start(it, 2) }
                    }
                    ivQaElderlyRide -> {
                        activity?.let { TrainInquiryTravelTipsActivity.start(it, 3) }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val ARG_IS_TAB = StringDecoder.decode("", "")

        fun newInstance(isTab: Boolean): TrainInquiryTravelQAFragment {
            val fragment = TrainInquiryTravelQAFragment()
            val args: Bundle = Bundle()
            args.putBoolean(ARG_IS_TAB, isTab)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

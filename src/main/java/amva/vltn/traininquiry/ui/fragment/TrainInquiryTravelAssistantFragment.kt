/*
 * Shows a travel-assistant screen whose back button appears only when the fragment is not hosted
 * as a tab. initView wires the click handling, and initData sets the back button's visibility from
 * the tab flag stored in the fragment arguments. When shown, the back button closes the hosting
 * activity.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import android.os.Bundle
import android.view.View
import com.peltenia.video.databinding.FragmentTrainInquiryTravelAssistantBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryTravelAssistantFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquiryTravelAssistantBinding>() {

    private var tag: String = TrainInquiryTravelAssistantFragment::class.java.simpleName

    /**
     * This is read once, on first access. If there are no arguments or the flag is missing, the
     * fragment counts as a tab, which hides the back button.
     */
    private val isTab by lazy { arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true }

    companion object {
        @JvmField
        val ARG_IS_TAB: String = StringDecoder.decode("", "")

        /**
         * Stores the tab flag in the arguments bundle, so the fragment is recreated with the same
         * value and isTab can read it back later.
         */
        fun newInstance(isTab: Boolean): TrainInquiryTravelAssistantFragment {
            val fragment = TrainInquiryTravelAssistantFragment()
            val args = Bundle()
            args.putBoolean(StringDecoder.decode("", ""), isTab)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initOnClickListeners() {
        mViewBind?.apply {
            // A back tap finishes the whole hosting activity rather than only removing this
            // fragment.
            arrayOf(ivBack).setOnclickNoRepeat {
                when (it) {
                    ivBack -> {
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

    }

    override fun initData() {
        // For example, newInstance(false) shows the back button and newInstance(true) hides it.
        mViewBind?.ivBack?.visibility = if (!isTab) View.VISIBLE else View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        initOnClickListeners()
    }

    override fun lazyLoadData() = Unit


    override fun onResume() {
        super.onResume()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}

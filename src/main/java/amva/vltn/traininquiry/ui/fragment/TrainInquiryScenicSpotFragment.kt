/*
 * Shows a screen of eight guide entries, each of which opens TrainRideGuideActivity with a decoded
 * string, plus a back button that finishes the host activity. newInstance stores the isTab flag in
 * the arguments under TAG. isTab reads that flag lazily, and initData uses it to show or hide the
 * title bar. initView registers all click handlers in a single setOnclickNoRepeat call.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity

import android.os.Bundle
import android.view.View

import com.peltenia.video.databinding.FragmentTrainInquiryScenicSpotBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryScenicSpotFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquiryScenicSpotBinding>() {

    /**
     * Defaults to true both when arguments are null and when the key is absent, so a fragment
     * created without newInstance acts as a tab and hides its title bar.
     */
    private val isTab by lazy {
        arguments?.getBoolean(TAG, true) ?: true
    }

    private var logTag = TrainInquiryScenicSpotFragment::class.java.simpleName

    private fun initOnClickListeners() {
        // When mViewBind is null, no listeners are registered.
        mViewBind?.let { binding ->
            setOnclickNoRepeat(
                binding.ivBack,
                binding.llGuide1,
                binding.llGuide2,
                binding.llGuide3,
                binding.llGuide4,
                binding.llGuide5,
                binding.llGuide6,
                binding.llGuide7,
                binding.llGuide8,
            ) {
                // One handler serves all nine views and picks the action by comparing the clicked
                // view by reference against each binding view; activity?.let skips the launch when
                // the fragment is detached.
                if (it == binding.ivBack) {
                    activity?.finish()
                } else if (it == binding.llGuide1) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                } else if (it == binding.llGuide2) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                } else if (it == binding.llGuide3) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                } else if (it == binding.llGuide4) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                } else if (it == binding.llGuide5) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                } else if (it == binding.llGuide6) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                } else if (it == binding.llGuide7) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                } else if (it == binding.llGuide8) {
                    activity?.let { it1 -> TrainRideGuideActivity.start(it1, StringDecoder.decode("", "")) }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        // The title bar is only shown when the fragment is not hosted in a tab
        mViewBind?.clBar?.visibility = if (!isTab) View.VISIBLE else View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        initOnClickListeners()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        /**
         * Passing false makes initData show the title bar with its back button, and passing true
         * hides it.
         */
        fun newInstance(isTab: Boolean) =
            TrainInquiryScenicSpotFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(TAG, isTab)
                    }
                }
    }
}

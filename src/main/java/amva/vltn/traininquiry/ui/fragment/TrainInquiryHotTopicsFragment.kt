/*
 * Shows a hot-topics page with a back button and three knowledge images, each of which opens
 * TrainRideGuideActivity with its own decoded string. newInstance stores a tab flag in the
 * arguments under a decoded key, and isTabLazy reads it back once, falling back to true. initView
 * wires the clicks, and initData hides the title bar when the flag is true and shows it otherwise.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import android.os.Bundle
import android.view.View
import com.peltenia.video.databinding.FragmentTrainInquiryHotTopicsBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryHotTopicsFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquiryHotTopicsBinding>() {

    companion object {
        /**
         * The key is decoded once, when the companion is initialized, so newInstance and isTabLazy
         * use the same value and the flag round-trips.
         */
        private val ARG_IS_TAB = StringDecoder.decode("", "")
        fun newInstance(
            isTab: Boolean
        ): TrainInquiryHotTopicsFragment {
            // 动态的设置参数

            val fragment = TrainInquiryHotTopicsFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_TAB, isTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val tag = TrainInquiryHotTopicsFragment::class.java.simpleName

    // 未传参数时默认作为 Tab 页
    private val isTabLazy by lazy {
        // Because this is lazy, it is read on first use in initData; arguments replaced after that
        // read have no effect.
        arguments?.getBoolean(ARG_IS_TAB, true) ?: true
    }

    /**
     * 设置监听事件
     */
    private fun initOnClickListeners() {
        mViewBind?.let {
            // One handler serves all four views and picks the action by comparing the clicked view
            // against each binding field.
            setOnclickNoRepeat(
                it.ivBack,
                it.ivKnowledgeItem1, // 知识1
                it.ivKnowledgeItem2, // 知识2
                it.ivKnowledgeItem3 // 知识3
            ) { view ->
                if (view == it.ivBack) {
                    // activity is null once the fragment is detached, so a late click does
                    // nothing.
                    activity?.let { it.finish() }
                } else if (view == it.ivKnowledgeItem1) {
                    // 跳转知识窗口1
                    activity?.let {
                        // Each knowledge item passes a differently decoded string, which selects
                        // what the guide activity opens.
                        TrainRideGuideActivity.start(
                            it,
                            StringDecoder.decode("", "")
                        )
                    }
                } else if (view == it.ivKnowledgeItem2) {
                    // 跳转知识窗口2
                    activity?.let {
                        TrainRideGuideActivity.start(
                            it,
                            StringDecoder.decode("", "")
                        )
                    }
                } else if (view == it.ivKnowledgeItem3) {
                    activity?.let {
                        TrainRideGuideActivity.start(
                            it,
                            StringDecoder.decode("", "")
                        )
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        // 作为 Tab 页时隐藏标题栏
        mViewBind?.clBar?.visibility = if (isTabLazy) View.GONE else View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置监听事件
        initOnClickListeners()
    }

    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

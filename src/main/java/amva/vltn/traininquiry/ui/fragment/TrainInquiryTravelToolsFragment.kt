/*
 * Shows the travel tools screen. Its only logic is the back icon, which is hidden when the isTab
 * argument from newInstance says the fragment is a tab and shown otherwise. Tapping the icon
 * finishes the host activity. The screen uses the plain BaseViewModel and loads no data, so
 * createObserver and lazyLoadData add nothing.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1

import android.os.Bundle
import android.view.View

import com.peltenia.video.databinding.FragmentTrainInquiryTravelToolsBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryTravelToolsFragment : BaseFragment1<BaseViewModel, FragmentTrainInquiryTravelToolsBinding>() {

    companion object {
        @JvmField
        val ARG_KEY_IS_TAB_TOOLS = StringDecoder.decode("", "")

        fun newInstance(isTab: Boolean): TrainInquiryTravelToolsFragment {
            return TrainInquiryTravelToolsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_KEY_IS_TAB_TOOLS, isTab)
                }
            }
        }
    }

    private var tag = TrainInquiryTravelToolsFragment::class.java.simpleName

    private val isTab: Boolean by lazy {
        // If there are no arguments, or the key is missing, this gives true, which hides the back
        // icon.
        arguments?.getBoolean(ARG_KEY_IS_TAB_TOOLS, true) ?: true
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        super.createObserver()
    }

    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {
        initOnClickListeners()
    }

    override fun initData() {
        // Only the icon is toggled here, while the tips screen hides its whole bar in initView.
        mViewBind?.ivBack?.visibility = if (isTab) View.GONE else View.VISIBLE
    }

    /**
     * 懒加载业务数据
     */
    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 初始化点击事件监听器
     */
    private fun initOnClickListeners() {
        mViewBind?.let {
            // Finishing the activity closes the whole host screen rather than popping this
            // fragment off a back stack.
            setOnclickNoRepeat(it.ivBack) { view ->
                when (view) {
                    it.ivBack -> {
                        // 处理返回按钮点击
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

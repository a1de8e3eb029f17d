/*
 * Train number query screen: reads a train number and opens TrainInquiryNumberActivity for
 * tomorrow's date. Before reading the input it requires two saved values from DialogLauncher to be
 * non-empty and shows a toast otherwise. newInstance stores an isTab flag in the arguments, and
 * tabFlag reads it lazily. initData uses that flag to show the top bar with its back button only
 * when the fragment is not a tab.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import client.mobile.core.utils.DialogLauncher
import amva.vltn.traininquiry.ui.activity.TrainInquiryNumberActivity
import util.text.codec.StringDecoder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.video.databinding.FragmentTrainInquiryTrainNumberBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 车次查询
 */
class TrainInquiryTrainNumberInquiryFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquiryTrainNumberBinding>() {
    private val logTag = TrainInquiryTrainNumberInquiryFragment::class.java.simpleName

    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode("", "")

        fun newInstance(isTab: Boolean): TrainInquiryTrainNumberInquiryFragment {
            val fragment = TrainInquiryTrainNumberInquiryFragment()
            val args = Bundle()
            args.putBoolean(StringDecoder.decode("", ""), isTab)
            fragment.arguments = args
            return fragment
        }
    }

    
    private val tabFlag: Boolean by lazy {
        // A fragment created without arguments, or without this key, counts as a tab and so hides
        // its top bar.
        arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true
    }

    //初始化数据
    override fun initData() {
        mViewBind?.run {
            // For example, newInstance(false) makes the bar visible, and its back button finishes
            // the host activity.
            clBar?.visibility = if (!isTab()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initOnClickListeners() = mViewBind?.run {
        arrayOf(ivBack, button).setOnclickNoRepeat {
            when (it) {
                ivBack -> {
                    activity?.finish()
                }

                button -> {
                    searchTrain()
                }
            }
        }
    }

    private fun isTab(): Boolean = tabFlag

    private fun searchTrain() {
        // Both saved values must be non-empty; otherwise a toast is shown and the typed train
        // number is never read.
        if (TextUtils.isEmpty(DialogLauncher.getSavedCode()) || TextUtils.isEmpty(DialogLauncher.getSavedText())
        ) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        val trainNo = mViewBind?.etTrainNo?.text.toString()
        // isBlank also rejects whitespace-only input such as "  ".
        if (trainNo.isBlank()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        // The query date is always tomorrow; the user cannot pick a date here.
        val date = DateUtils2.getTomorrowDate()

        // Nothing is launched if the fragment is no longer attached to an activity.
        activity?.let {
            TrainInquiryNumberActivity.start(
                it, trainNo, date
            )

        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initOnClickListeners()
    }

    override fun onResume() {
        super.onResume()
    }
}

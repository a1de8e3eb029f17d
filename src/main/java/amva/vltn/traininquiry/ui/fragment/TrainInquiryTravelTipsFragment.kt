/*
 * Shows travel tips as a row of category tabs above a list of subcategories. Calling lazyLoadData
 * asks the view model to load the tips. The result comes back through mViewModel.categories, and
 * the observer passes it to navigatorAdapter, picks the starting tab and fills tipsAdapter with
 * that category's subcategories. Later tab picks come back through the navigatorAdapter callback,
 * which moves the indicator and replaces the list data. The arguments set in newInstance decide
 * whether the top bar is shown and which tab starts selected.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.Subcategory
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryTravelTipsAdapter
import amva.vltn.hcgtlttx.ui.adapter.TravelTipsListNavigatorAdapter
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.peltenia.video.databinding.FragmentTrainInquiryTravelTipsBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TrainInquiryTravelTipsFragment : BaseFragment1<TrainInquiryFakeDataViewModel, FragmentTrainInquiryTravelTipsBinding>() {

    companion object {
        @JvmField
        val ARG_KEY_IS_TAB = StringDecoder.decode("","")
        @JvmField
        val ARG_KEY_INITIAL_TAB_INDEX = StringDecoder.decode("","")

        /**
         * 创建Fragment的工厂方法
         * @param isTab 是否是TAB样式，false的话显示返回按钮
         * @param initialTabIndex 初始选中的TAB索引
         */
        fun newInstance(isTab: Boolean, initialTabIndex: Int): TrainInquiryTravelTipsFragment {
            return TrainInquiryTravelTipsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_KEY_IS_TAB, isTab)
                    putInt(ARG_KEY_INITIAL_TAB_INDEX, initialTabIndex)
                }
            }
        }
    }

    private var tag = TrainInquiryTravelTipsFragment::class.java.simpleName

    private val isTab: Boolean by lazy {
        // If there are no arguments, or the key is missing, this gives true, so a fragment built
        // without newInstance acts as a tab and hides its bar.
        arguments?.getBoolean(ARG_KEY_IS_TAB, true) ?: true
    }

    private val initialTabIndex: Int by lazy {
        // The starting index is read once and cached, then clamped to the category count in the
        // observer.
        arguments?.getInt(ARG_KEY_INITIAL_TAB_INDEX, 0) ?: 0
    }

    private val commonNavigator: CommonNavigator by lazy {
        // The navigator is built from the application instance, not the fragment context, and it
        // takes navigatorAdapter lazily on first use.
        CommonNavigator(AppApplication.instance).apply {
            adapter = navigatorAdapter
            isAdjustMode = true
        }
    }

    private val navigatorAdapter: TravelTipsListNavigatorAdapter by lazy {
        // The callback receives the chosen tab position and that category's subcategories. toList
        // hands the list adapter its own copy.
        TravelTipsListNavigatorAdapter { position, subcategoryList ->
            // 更新指示器位置
            mViewBind?.indicator?.onPageSelected(position)
            // 更新适配器数据
            tipsAdapter.setData(subcategoryList.toList())
        }
    }

    private val tipsAdapter: TrainInquiryTravelTipsAdapter by lazy {
        TrainInquiryTravelTipsAdapter(context ?: AppApplication.instance)
    }


    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.categories.observe(this) { categories ->
            val list = ArrayList(categories)
            navigatorAdapter.setCategories(list)
            // 设置初始选中的 Tab 和展示对应的数据
            val idx = initialTabIndex.coerceIn(0, list.size - 1)
            // The indicator is moved by hand because no pager is bound to it here.
            mViewBind?.indicator?.onPageSelected(idx)
            tipsAdapter.setData(list[idx].subcategories.toList())
        }
    }

    /**
     * 初始化View
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The bar holding the back icon shows only when the fragment is not a tab.
        mViewBind?.clBar?.visibility = if (isTab) View.GONE else View.VISIBLE
        initNavigator()
        initRecyclerView()
        initOnClickListeners()
    }

    /**
     * 懒加载业务数据
     */
    override fun lazyLoadData() {
        mViewModel.loadTravelTips()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 初始化导航器
     */
    private fun initNavigator() {
        // This attaches the lazily built navigator. Tab positions reach it only through the
        // onPageSelected calls in the callback and the observer.
        mViewBind?.indicator?.setNavigator(commonNavigator)
    }

    /**
     * 初始化点击事件监听器
     */
    private fun initOnClickListeners() {
        mViewBind?.let {
            // This registers through setOnclickNoRepeat. The when block has just one branch, the
            // back icon, and that branch closes the whole host activity.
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

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mViewBind?.let { viewBind ->
            viewBind.rvTravelTips?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = tipsAdapter

                // 设置子分类点击监听器
                tipsAdapter.listener = TipsSubcategoryClickListener()
            }
        }
    }

    /**
     * 子分类点击监听器
     */
    private class TipsSubcategoryClickListener : TrainInquiryTravelTipsAdapter.OnTravelTipItemClickListener {

        /**
         * This is a nested class, not an inner one, so it holds no reference to the fragment. Its
         * onItemClick body takes no action.
         */
        override fun onItemClick(
            position: Int,
            subcategoryItem: Subcategory,
            subcategoryHolder: TrainInquiryTravelTipsAdapter.RecordHolder
        ) {
        }
    }


    /**
     * The lazy adapters and the navigator are fields of the fragment, so they outlive the view. If
     * the view is recreated, initView attaches the same objects again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

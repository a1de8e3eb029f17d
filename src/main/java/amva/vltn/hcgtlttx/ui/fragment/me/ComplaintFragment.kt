/*
 * Collects a submission made of chosen tags, a rating from 1 to 5, a description and an optional
 * contact, sends it through RequestMineViewModel, and leaves the screen once a result arrives.
 * initView seeds six tags and sets up the listeners, which share state through selectedTags,
 * content and rating. After each tag click or text edit, updateSubmitButton restyles the button
 * from that state. The submit click checks the input again on its own, builds a
 * SubmitSuggestionBean and calls submitSuggestion; createObserver watches for the result. Back
 * presses and the r click both log an exit event and navigate up.
 */
package amva.vltn.hcgtlttx.ui.fragment.me

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.app.weidget.recyclerview.CustomSpaceItemDecoration
import amva.vltn.hcgtlttx.data.model.bean.ComplaintTagBean
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import amva.vltn.hcgtlttx.ui.adapter.ComplaintAdapter
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.AppConstants
import amva.vltn.hcgtlttx.viewmodel.request.RequestMineViewModel
import amva.vltn.hcgtlttx.viewmodel.state.ComplaintViewModel

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.FragmentComplaintBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class ComplaintFragment : BaseFragment1<ComplaintViewModel, FragmentComplaintBinding>() {

    /**
     * Created for this fragment by viewModels(). It provides submitSuggestion and the submitResult
     * LiveData observed in createObserver.
     */
    private val requestViewModel: RequestMineViewModel by viewModels()
    private val allTags = ArrayList<ComplaintTagBean>()
    /**
     * Holds the same bean instances that are in allTags. Removing one relies on ComplaintTagBean
     * equality.
     */
    private val selectedTags = ArrayList<ComplaintTagBean>()

    private var content:String = ""
    /**
     * Stays at 3 unless the star listener reports one of the exact whole values it matches.
     */
    private var rating:Int = 3
    private var problemType: String = ""


    /**
     * 创建LiveData观察者
     */
    override fun createObserver() {
        super.createObserver()
        // Every emission, true or false, ends with navigateUp. Only true shows a toast here, so a
        // false result also closes the screen.
        requestViewModel.submitResult.observe(this){
            if (requestViewModel.submitResult.value == true) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
            nav().navigateUp()
        }
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标签数据
        allTags.clear()
        // Clearing both lists first stops the tags from doubling if initView runs again on the
        // same instance, for example after the view is recreated.
        selectedTags.clear()
        allTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        allTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        allTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        allTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        allTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        allTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        
        // 设置标签适配器
        val layoutManager = GridLayoutManager(context, 3)
        mViewBind?.y?.layoutManager = layoutManager
        val adapter = ComplaintAdapter(allTags)
        mViewBind?.y?.adapter = adapter
        mViewBind?.y?.addItemDecoration(CustomSpaceItemDecoration(2, 2))

        adapter.setOnTagClickListener(object : ComplaintAdapter.OnTagClickListener{
            override fun onTagClick(position: Int) {
                // Reads the bean's isChecked at callback time, so selectedTags follows whatever
                // state the adapter has set by then.
                if (allTags[position].isChecked){
                    selectedTags.add(allTags[position])
                }else{
                    selectedTags.remove(allTags[position])
                }
                updateSubmitButton()
            }
        })

        // 设置评分监听
        mViewBind?.x?.setOnStarChangeListener { starCount, _ ->
            when (starCount) {
                // starCount is a Float compared with exact literals. Each whole value from 1 to 5
                // sets both the H text and rating; any other value, such as 2.5f, changes neither.
                1f -> {
                    mViewBind?.H?.text = StringDecoder.decode("", "")
                    rating = 1
                }
                2f -> {
                    mViewBind?.H?.text = StringDecoder.decode("", "")
                    rating = 2
                }
                3f -> {
                    mViewBind?.H?.text = StringDecoder.decode("", "")
                    rating = 3
                }
                4f -> {
                    mViewBind?.H?.text = StringDecoder.decode("", "")
                    rating = 4
                }
                5f -> {
                    mViewBind?.H?.text = StringDecoder.decode("", "")
                    rating = 5
                }
            }
        }
        
        // 监听文本变化并更新按钮状态
        mViewBind?.A?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 在content变化时调用updateSubmitButton()
                content = s.toString()
                updateSubmitButton()
            }
        })
        
        // 设置提交按钮点击事件
        mViewBind?.q?.setOnClickListener {
            // The checks run in this order: tags, empty text, length. The first failure shows a
            // toast, logs EVENT_COMPLAINT_SUBMIT_FAILED and returns before anything is sent.
            if (selectedTags.size == 0) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                StatsReporter.trackEvent(AppConstants.EVENT_COMPLAINT_SUBMIT_FAILED)
                return@setOnClickListener
            }

            // 拼接标签
            val tagBuilder = StringBuilder()
            // The separator goes only before the second and later names. Tags a, b, c become
            // a+sep+b+sep+c, with no leading or trailing separator.
            selectedTags.forEach { tag ->
                if (tagBuilder.isNotEmpty()) {
                    tagBuilder.append(StringDecoder.decode("", ""))
                }
                tagBuilder.append(tag.name)
            }
            problemType = tagBuilder.toString()
            
            // This local shadows the cached content property and re-reads A's text at click time.
            val content = mViewBind?.A?.text.toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                StatsReporter.trackEvent(AppConstants.EVENT_COMPLAINT_SUBMIT_FAILED)
                return@setOnClickListener
            }
            
            // A description of 160 characters passes; one of 161 is rejected.
            if (content.length > 160) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                StatsReporter.trackEvent(AppConstants.EVENT_COMPLAINT_SUBMIT_FAILED)
                return@setOnClickListener
            }
            
            // 创建提交对象并调用submitSuggestion方法
            val submitBean = SubmitSuggestionBean().apply {
                experienceEvaluation = rating
                // The this@ComplaintFragment qualifier is needed because inside apply the bare
                // name resolves to the bean's own problemType property.
                problemType = this@ComplaintFragment.problemType
                problemDescription = content
                contact = mViewBind?.s?.text.toString() // 联系方式可以为空
            }

            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + submitBean)

            // The outcome comes back through submitResult and is handled in createObserver.
            requestViewModel.submitSuggestion(submitBean)

        }
        
        setupBackHandler()
    }

    /**
     * 设置返回按钮处理
     */
    fun setupBackHandler() {
        // The callback is enabled from creation, so it takes system back presses while the
        // fragment's lifecycle is at least started. Passing this to addCallback removes it when
        // that lifecycle is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StatsReporter.trackEvent(AppConstants.EVENT_COMPLAINT_EXIT)
                nav().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * 懒加载数据
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        // Attached here rather than in initView, so the r click does nothing until lazyLoadData
        // has run. It logs the same exit event as the back handler before navigating up.
        setOnclick(mViewBind?.r) {
            StatsReporter.trackEvent(AppConstants.EVENT_COMPLAINT_EXIT)
            SoundPlayer.playSound(4)
            nav().navigateUp()
        }
    }

    /**
     * 更新提交按钮状态
     */
    fun updateSubmitButton() {
        // Only the background and text colour of q change; q is never disabled, so the click
        // listener's own checks still gate submission. Text made only of whitespace counts as
        // content here.
        val hasSelectedTags = selectedTags.size > 0
        val hasContent = content.isNotEmpty()
        
        if (hasSelectedTags && hasContent) {
            // 有标签和内容，按钮激活
            mViewBind?.q?.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind?.q?.setTextColor(ContextCompat.getColor(AppApplication.getAntiFraud(), com.tjxrrj.hcgtlttx.R.color.white))
        } else {
            // 没有标签或内容，按钮禁用
            mViewBind?.q?.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind?.q?.setTextColor(ContextCompat.getColor(AppApplication.getAntiFraud(), R.color.secondColorGrayBD))
        }
    }
}

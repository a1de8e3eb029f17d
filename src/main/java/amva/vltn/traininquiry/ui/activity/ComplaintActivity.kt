/*
 * Collects a feedback submission. The user checks problem-type tags in a three-column grid, sets a
 * one-to-five star score, and types a description and a contact number. The submit button is
 * restyled whenever the tag or text state changes. On submit, the checked tags are joined into one
 * problem-type string, the description length and contact format are checked, an analytics event
 * is sent and the bean goes to the mine view model, whose success result shows a toast and closes
 * the screen. The service-config response from the screen's own view model decides whether the
 * suggestion section is shown.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.app.weidget.recyclerview.CustomSpaceItemDecoration
import amva.vltn.hcgtlttx.data.model.bean.ComplaintTagBean
import amva.vltn.hcgtlttx.data.model.bean.ServiceCenterConfigBean
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import amva.vltn.hcgtlttx.ui.adapter.ComplaintAdapter
import app.video.tools.ui.dialog.FeedbackNoticeDialog
import client.mobile.core.utils.AppConstants
import client.mobile.core.utils.HomePress
import client.mobile.core.utils.StatsReporter
import amva.vltn.hcgtlttx.viewmodel.request.RequestMineViewModel
import amva.vltn.hcgtlttx.viewmodel.state.ComplaintViewModel
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import cn.thinkingdata.analytics.i.a_2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.FragmentComplaintBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclick
import org.json.JSONObject

class ComplaintActivity : BaseActivity1<ComplaintViewModel, FragmentComplaintBinding>(){

    /**
     * Kept apart from mViewModel: this one carries the submission request and its success result,
     * while mViewModel supplies the service-center config.
     */
    private val mineViewModel: RequestMineViewModel by viewModels()
    /**
     * Backing list handed to ComplaintAdapter; onTagClick reads each bean's isChecked to decide
     * whether it joins or leaves selectedTags.
     */
    private val tags: ArrayList<ComplaintTagBean> = ArrayList()
    /**
     * Checked tags in click order, which is also the order their names are joined into problemType
     * on submit.
     */
    private val selectedTags: ArrayList<ComplaintTagBean> = ArrayList()
    /**
     * Mirror of the description field kept by the text watcher; it only drives the button style,
     * because submit reads the field again.
     */
    private var suggestion: String = ""
    /**
     * Sent as experienceEvaluation; it stays 3 until the star bar reports a whole value from 1 to
     * 5.
     */
    private var score: Int = 3
    /**
     * Rebuilt from selectedTags on each submit attempt that has at least one tag.
     */
    private var problemType: String = ""
    private var from: String = ""
    /**
     * Name of the tag most recently checked; unchecking does not clear it, and it goes into the
     * submit analytics properties.
     */
    private var name: String = ""
    /**
     * Null until the config response arrives.
     */
    private var serviceCenterConfig : ServiceCenterConfigBean?= null
    private val customServiceDialog by lazy { }

    override fun createObserver() {
        super.createObserver()
        // 主动反馈提交成功回调
        mineViewModel.submitResult.observe(this, Observer {
            // Fires only on a successful submission; the screen closes right after the toast.
            ToastUtils.showShort(StringDecoder.decode("", ""))
            finish()
        })

        mViewModel.submitResult.observe(this, Observer {

        })

        // The config response toggles the suggestion section through the binding variable; a null
        // config passes null.
        mViewModel.serviceConfig.observe(this, Observer {
            serviceCenterConfig = it.customerServiceCenterConfig
            mViewBind.setSuggestionShow(serviceCenterConfig?.suggestionShow)
        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,false)
        BarUtils.transparentStatusBar(this)
        // Optional title override from the caller; an absent extra becomes empty and keeps the
        // layout's own title.
        from = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        if(from!="")
            mViewBind.tvTitle.text = from
        // 问题类型标签数据
        tags.clear()
        selectedTags.clear()
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        // The answer arrives asynchronously through the serviceConfig observer set in
        // createObserver.
        mViewModel.requestServiceConfig()
        // Three columns, so the six tags fill two rows.
        val layoutManager = GridLayoutManager(this, 3)
        mViewBind.rvTags.layoutManager = layoutManager
        val adapter = ComplaintAdapter(tags)
        mViewBind.rvTags.adapter = adapter
        mViewBind.rvTags.addItemDecoration(CustomSpaceItemDecoration(2, 2))
        adapter.setOnTagClickListener(object :ComplaintAdapter.OnTagClickListener{
            override fun onTagClick(position: Int) {
                // Example: check tag 0 then tag 2, and selectedTags holds [0, 2] with name set to
                // tag 2's; uncheck tag 0, and selectedTags holds [2] while name stays tag 2's.
                if(tags.get(position).isChecked){
                    selectedTags.add(tags.get(position))
                    name = tags.get(position).name
                }else{
                    selectedTags.remove(tags.get(position))
                }
                upDateCommitView()
            }
        })
       // Only the exact values 1.0 to 5.0 update the label and score; any other value, such as
       // 2.5, matches no branch and leaves both as they were.
       mViewBind.starBar.setOnStarChangeListener{ starCount, touchStart ->
           when(starCount){
               1.0F->{
                   mViewBind.tvScoreDesc.text = StringDecoder.decode("", "")
                   score = 1
               }

               2.0F->{
                   mViewBind.tvScoreDesc.text = StringDecoder.decode("", "")
                   score = 2
               }

               3.0F->{
                   mViewBind.tvScoreDesc.text = StringDecoder.decode("", "")
                   score = 3
               }
               4.0F->{
                   mViewBind.tvScoreDesc.text = StringDecoder.decode("", "")
                   score = 4
               }
               5.0F->{
                   mViewBind.tvScoreDesc.text = StringDecoder.decode("", "")
                   score = 5
               }
           }
        }

        mViewBind.etDescription.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not need implemented here
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //not need implemented here
            }
            // Runs on every edit, so the button style follows the text as it is typed.
            override fun afterTextChanged(editable: Editable?) {
                suggestion = editable.toString()
                upDateCommitView()
             }
        })

        mViewBind.tvSubmit.setOnClickListener {
            submitComplaint(it)
        }

        addBackPressedListener()

        // Both callbacks do nothing; the notice dialog is shown each time initView runs.
        val callback = object : FeedbackNoticeDialog.ActionCallback {
            override fun onContact() {
            }

            override fun onDismiss() { }
        }

        // 创建并显示弹窗
        val dialog = FeedbackNoticeDialog(this, callback)
        dialog.show()


        // The back arrow and system back report the same event and close the screen; only the
        // arrow also plays sound 4.
        setOnclick(mViewBind.ivBack) {
            StatsReporter.trackEvent(AppConstants.constant099)
            SoundPlayer.playSound(4)
            finish()
        }

        // Builds a one-entry property object for the event call below, which is sent once per
        // initView.
        val readAloudProperties = JSONObject()
        readAloudProperties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        a_2.f(StringDecoder.decode("", ""),readAloudProperties)

        //输入框  遮挡修复
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    fun isValidLandlineNumber(phone: String): Boolean {
        // Regex.matches must cover the whole input, so a valid number with extra characters around
        // it is rejected.
        val landlineRegex = StringDecoder.decode("", "").toRegex()
        return landlineRegex.matches(phone)
    }

    fun isValidMobileNumberDetailed(phone: String): Boolean {
        val regex = StringDecoder.decode("", "").toRegex()
        return regex.matches(phone)
    }

    // 合并验证方法（同时支持座机和手机）
    fun isValidPhoneNumber(phone: String): Boolean {
        // The mobile pattern is tried first; the landline pattern runs only if it fails.
        return isValidMobileNumberDetailed(phone) ||
                isValidLandlineNumber(phone)
    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as the current home-press state on the application singleton, set
        // again each time the screen returns to the foreground.
        val mApp = AppApplication.instance
        mApp.homePress = HomePress.complaint_fragment
    }

    /*
     * 添加回退监听
     */
    fun addBackPressedListener() {
        // An enabled callback tied to this lifecycle, so system back tracks the event and finishes
        // instead of using the default handling.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    StatsReporter.trackEvent(AppConstants.constant099)
                    finish()
                }
            })
    }


    /**
     * Style only: the button stays clickable in both states and submitComplaint repeats the
     * checks. The active look needs at least one checked tag and non-empty text.
     */
    fun upDateCommitView(){
        if(selectedTags.size>0&&suggestion.length>0){
            mViewBind.tvSubmit.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind.tvSubmit.setTextColor(resources.getColor(com.tjxrrj.hcgtlttx.R.color.white))
        }else{
            mViewBind.tvSubmit.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind.tvSubmit.setTextColor(resources.getColor(R.color.secondColorGrayBD))
        }
    }

    /**
     * Checks run in order and stop at the first failure: tags, empty description, length over 160,
     * then contact. The first three also track the failure event; the contact check does not.
     */
    private fun submitComplaint(view: View) {
        if(selectedTags.isNotEmpty()) {
            val builder = StringBuilder()
            selectedTags.forEach {
                // The separator goes before every name but the first, so tags A, B and C give A,
                // sep, B, sep, C.
                if (builder.isNotEmpty()) {
                    builder.append(StringDecoder.decode("", ""))
                }
                builder.append(it.name)
            }
            problemType = builder.toString()
        } else {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            StatsReporter.trackEvent(AppConstants.constant100)
            return
        }
        val problemDescriptionStr = mViewBind.etDescription.text.toString()
        if(TextUtils.isEmpty(problemDescriptionStr)){
            ToastUtils.showShort(StringDecoder.decode("", ""))
            StatsReporter.trackEvent(AppConstants.constant100)
            return
        }
        // A description of exactly 160 characters passes, while 161 is rejected.
        if(problemDescriptionStr.length>160){
            ToastUtils.showShort(StringDecoder.decode("", ""))
            StatsReporter.trackEvent(AppConstants.constant100)
            return
        }
        val suggestionBean = SubmitSuggestionBean().apply {
            experienceEvaluation = score
            this.problemType = this@ComplaintActivity.problemType
            problemDescription = problemDescriptionStr
        }
        val contactStr = mViewBind.etContact.text.toString()
        // Contact is required: an empty field fails the same way as an invalid number.
        if(contactStr.isNotEmpty() && isValidPhoneNumber(contactStr)){
            suggestionBean.contact = mViewBind.etContact.text.toString()
        } else {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // Two fixed pairs plus the most recently checked tag name.
        val  properties2 = JSONObject().apply {
            put(StringDecoder.decode("", ""),StringDecoder.decode("", ""))
            put(StringDecoder.decode("", ""),StringDecoder.decode("", ""))
            put(StringDecoder.decode("", ""),name)
        }
        a_2.f(StringDecoder.decode("", ""),properties2)

        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + suggestionBean)
        // The result comes back through mineViewModel.submitResult in createObserver.
        mineViewModel.submitSuggestion(suggestionBean)
    }


}

/*
 * Screen where the user turns personalized recommendations on or off. The switch starts from a
 * boolean in KvStore that defaults to true. Each accepted change writes the new value back and
 * publishes it on eventViewModel.personalRecommendEvent for observers elsewhere. The back button
 * closes the activity, and opening the screen reports trigger event 1005 through InitModeUtil.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import mobile.client.main.app.eventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.app.util.KvStore
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.yy.common.safe.InitModeUtil
import com.peltenia.video.databinding.FragmentPersonalRecommendBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick
import util.text.codec.StringDecoder

/**
 * 个性推荐
 */
class PersonalRecommendActivity() : BaseActivity1<BaseViewModel, FragmentPersonalRecommendBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mViewBind.switchRecommend.isChecked = KvStore.getBoolean(StringDecoder.a("", ""), true)
        mViewBind.switchRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            if (DateUtils2.isRepeatedCall(100)) {
                buttonView.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // buttonView.isChecked here equals isChecked, so the stored value matches what is
            // published below.
            KvStore.putBoolean(StringDecoder.a("", ""), buttonView.isChecked)
            if (isChecked) {
                eventViewModel.personalRecommendEvent.setValue(true)
            } else {
                eventViewModel.personalRecommendEvent.setValue(false)
                mViewBind.switchRecommend.isChecked = false
            }
        }
        setOnclick(mViewBind.ivBack) {
            finish()
        }
        InitModeUtil.getInstanceLazy().reportTriggerEvent(1005)
    }


}

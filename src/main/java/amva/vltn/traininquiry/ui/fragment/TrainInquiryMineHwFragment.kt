/*
 * Fills the title and the user name from StringDecoder strings and KvStore, and wires four
 * settings rows. Three rows move through the navigation graph by action ids, while the complaint
 * row starts ComplaintActivity directly. setOnclickNoRepeat guards each row against rapid repeated
 * taps.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.traininquiry.ui.activity.ComplaintActivity
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.FragmentTrainInquiryMineBinding
import util.text.codec.StringDecoder
import android.content.Intent
import android.os.Bundle
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 我的（Hw 渠道样式）：用户名与设置入口
 */
class TrainInquiryMineHwFragment : BaseFragment1<BaseViewModel, FragmentTrainInquiryMineBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleText.text = StringDecoder.decode("", "")
        val userName = KvStore.getString(StringDecoder.decode("", ""), "")
        // A null or empty stored name leaves the layout's own user name text untouched; otherwise
        // the name is shown after a decoded prefix.
        if (!userName.isNullOrEmpty()) {
            mViewBind.userNameText.text = StringDecoder.decode("", "") + userName
        }
        setOnclickNoRepeat(mViewBind.personalRecommendItem) {
            nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
        }
        setOnclickNoRepeat(mViewBind.complaintItem) {
            startActivity(Intent(requireContext(), ComplaintActivity::class.java))
        }
        setOnclickNoRepeat(mViewBind.privateSettingItem) {
            nav().navigateAction(R.id.action_mainfragment_to_privateSettingFragment)
        }
        setOnclickNoRepeat(mViewBind.aboutUsItem) {
            nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
        }
    }
}

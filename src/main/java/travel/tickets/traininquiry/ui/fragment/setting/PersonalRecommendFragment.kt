/*
 * Shows a checkbox for personalised recommendations that starts from the stored boolean, or true
 * when nothing is stored. On each accepted change it writes the new state to KvStore, posts it to
 * eventViewModel.personalRecommendEvent for other observers, and plays a sound. The back button
 * pops the navigation stack.
 */
package travel.tickets.traininquiry.ui.fragment.setting

import mobile.client.main.app.eventViewModel
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import util.text.codec.StringDecoder

import android.os.Bundle

import com.peltenia.video.databinding.FragmentPersonalRecommendBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 个性化推荐
 */
class PersonalRecommendFragment : BaseFragment1<BaseViewModel, FragmentPersonalRecommendBinding>() {


    override fun initView(savedInstanceState: Bundle?) {

        mViewBind?.checkBox?.isChecked =
            KvStore.getBoolean(StringDecoder.decode("", ""), true)
        // When DateUtils2.isRepeatedCall(100L) reports a repeat, the box is flipped back and
        // nothing is stored or posted. That flip fires this listener again with the old value.
        mViewBind?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (DateUtils2.isRepeatedCall(100L)) {
                buttonView.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // buttonView.isChecked equals isChecked here, because the revert branch has already
            // returned.
            KvStore.putBoolean(
                StringDecoder.decode("", ""),
                buttonView.isChecked
            )
            if (isChecked) {
                eventViewModel.personalRecommendEvent.value = true
            } else {
                eventViewModel.personalRecommendEvent.value = false
                // The box is already unchecked here, so this assignment changes nothing and does
                // not fire the listener again.
                mViewBind?.checkBox?.isChecked = false
            }
            SoundPlayer.playSound(4)
        }
        // Pops the navigation stack, then plays the same sound as the other back buttons.
        setOnclick(mViewBind?.imgBack) {
            nav().navigateUp()
            SoundPlayer.playSound(4)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

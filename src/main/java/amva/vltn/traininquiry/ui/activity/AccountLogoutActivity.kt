/*
 * Shows an account log-off confirmation screen with a light-content transparent status bar. The
 * back arrow and cancel button close the screen. The log-off button opens a confirmation dialog
 * only while the agreement checkbox is ticked, and otherwise shows a short toast. Both click
 * handlers end by playing sound 4.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import app.video.tools.ui.dialog.AccountLogOffDialog

import android.os.Bundle
import android.widget.Toast

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.databinding.FragmentAccountLogoutBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class AccountLogoutActivity : BaseActivity1<BaseViewModel, FragmentAccountLogoutBinding>() {
    /**
     * Holds the most recently created dialog; it stays null until the first log-off tap made with
     * the box ticked.
     */
    private var logOffDialog: AccountLogOffDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        setOnclick(
            mViewBind.ivBack,
            mViewBind.tvCancel,
        ){
            finish()
            SoundPlayer.playSound(4)
        }
        setOnclick(
            mViewBind.btnLogOff
        ){
            LogUtils.d(
                StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // The checkbox is read at click time, so ticking it and tapping again opens the
            // dialog.
            if (mViewBind.cbAgree.isChecked){

                // ✅ 如果已经有对话框，先关闭它
                logOffDialog?.dismiss()

                // ✅ 创建并显示新对话框
                logOffDialog = AccountLogOffDialog(this)
                logOffDialog?.show()

            }else{
                Toast.makeText(this, StringDecoder.decode("", ""),Toast.LENGTH_SHORT).show()
            }
            SoundPlayer.playSound(4)
        }
    }
}

/*
 * Shows a screen with a light, transparent status bar and hands itself to
 * DialogLauncher.openForResult during setup. The back arrow and the hardware back key both close
 * it through finish(), which calls DialogLauncher.queryDetail() before the activity goes away.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import client.mobile.core.utils.DialogLauncher
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityTrainInquiryBuyQaBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BuyQaActivity : BaseActivity1<BaseViewModel, ActivityTrainInquiryBuyQaBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BuyQaActivity::class.java)
            // NEW_TASK lets start() be called with a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        // Sits in finish() so every close path, arrow or back key, runs queryDetail before
        // super.finish().
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        setOnclickNoRepeat(mViewBind.ivBack) { finish() }
        DialogLauncher.openForResult(this)
    }

    override fun createObserver() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key press goes through the arrow's no-repeat click listener, so both exits share
            // one path; returning true consumes the key.
            mViewBind.ivBack.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}

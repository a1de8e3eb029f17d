/*
 * Shows a blocking exit screen that the user can only leave by ending the app. On creation it
 * writes four boolean flags, removes six keys from KvStore and clears LabelHolder's labels. Its
 * message text can be replaced by a string extra, both at creation and whenever a new intent
 * reaches the running instance.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.LabelHolder
import amva.vltn.hcgtlttx.viewmodel.state.MainViewModel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityTipsExitAppBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.ext.util.setOnclick

class ExitTipsActivity : BaseActivity1<MainViewModel, ActivityTipsExitAppBinding>() {

    /**
     * Because super is not called, the back key does nothing, which leaves the exit button as the
     * only way out.
     */
    override fun onBackPressed() {
        // 禁用返回键，无法返回
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // All store steps share one try, so a throw silently skips the steps after it and the
        // screen still appears.
        try {
            KvStore.putBoolean(StringDecoder.decode("", ""), false)
            KvStore.putBoolean(StringDecoder.decode("", ""), true)
            KvStore.putBoolean(StringDecoder.decode("", ""), false)
            KvStore.putBoolean(StringDecoder.decode("", ""), false)

            KvStore.removeKey(StringDecoder.decode("", ""))
            KvStore.removeKey(StringDecoder.decode("", ""))
            KvStore.removeKey(StringDecoder.decode("", ""))
            KvStore.removeKey(StringDecoder.decode("", ""))
            KvStore.removeKey(StringDecoder.decode("", ""))
            KvStore.removeKey(StringDecoder.decode("", ""))

            LabelHolder.clearLabels()
        } catch (e: Throwable) {
        }

        setOnclick(mViewBind.btnExit) {
            AppUtils.exitApp()
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing or empty extra keeps the
        // layout's own message.
        try {
            val extraText = intent.getStringExtra(StringDecoder.decode("", ""))
            if (!TextUtils.isEmpty(extraText)) {
                mViewBind.tvMessage?.text = extraText
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only the message is refreshed here; the store clearing in initView is not repeated for a new
     * intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            val extraText = intent?.getStringExtra(StringDecoder.decode("", ""))
            if (!TextUtils.isEmpty(extraText)) {
                mViewBind.tvMessage?.text = extraText
            }
        } catch (e: Exception) {
        }
    }
}

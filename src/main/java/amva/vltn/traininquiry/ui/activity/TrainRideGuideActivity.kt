/*
 * Shows a ride guide page for a title passed in the start Intent: the title text, plus an optional
 * image and body text that DialogLauncher looks up by that title. start puts the title into the
 * Intent with FLAG_ACTIVITY_NEW_TASK. titleText reads it lazily and is empty when the extra is
 * absent. Both the back key and the back button end in finish, which calls
 * DialogLauncher.queryDetail first.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import client.mobile.core.utils.DialogLauncher
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityTrainRideGuideBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainRideGuideActivity : BaseActivity1<BaseViewModel, ActivityTrainRideGuideBinding>() {

    val TAG = TrainRideGuideActivity::class.java.simpleName

    /**
     * Falls back to an empty string, so bindTitle never receives null.
     */
    val titleText: String by lazy { intent.getStringExtra(StringDecoder.decode("", "")) ?: "" }

    companion object {
        @JvmField
        val EXTRA_DATA_TITLE = StringDecoder.decode("", "")

        fun start(context: Context, title: String) {
            val intent = Intent(context, TrainRideGuideActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), title)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun createObserver() {
        mViewModel
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        setupClickListeners()
        bindTitle()
        DialogLauncher.openForResult(this)
    }

    private fun setupClickListeners() {
        mViewBind.apply {
            setOnclickNoRepeat(
                backButton
            ) {
                when (it) {
                    backButton -> finish()
                }
            }
        }
    }

    private fun bindTitle() {
        mViewBind.title.text = titleText
        val ico = DialogLauncher.getRideGuideBackground(titleText)
        // Only a positive id is used as an image resource; otherwise nothing is set and the image
        // keeps the visibility from its layout.
        if (ico > 0) {
            mViewBind.image.setImageResource(ico)
            mViewBind.image.visibility = View.VISIBLE
        }
        // The body text is looked up with the same title, so an empty title is still passed to
        // DialogLauncher.
        val content = DialogLauncher.getRideGuideText(titleText)
        mViewBind.content.text = content
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键走返回按钮的点击逻辑
            mViewBind?.backButton?.performClick()
            // Consuming the key stops super from handling back again after the click has called
            // finish.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        // Runs queryDetail before closing, whether the exit came from the button or the back key.
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

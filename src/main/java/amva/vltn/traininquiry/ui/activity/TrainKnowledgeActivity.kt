/*
 * Shows one image picked by an integer item passed in the start Intent, with a back button and a
 * light, transparent status bar. start puts the item into the Intent. dataItem reads it lazily and
 * defaults to 1, and bindImage looks up a drawable whose name is a decoded prefix followed by that
 * number. Back key presses go through the back button's click, and finish calls
 * DialogLauncher.queryDetail before closing.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.TrainInfo
import client.mobile.core.utils.DialogLauncher
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityTrainKnowledgeBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainKnowledgeActivity : BaseActivity1<BaseViewModel, ActivityTrainKnowledgeBinding>() {

    val TAG = TrainKnowledgeActivity::class.java.simpleName

    /**
     * Read once, on first access in bindImage; the key must match the one start writes.
     */
    val dataItem: Int by lazy { intent.getIntExtra(StringDecoder.decode("", ""), 1) }

    companion object {
        private var trainInfo : TrainInfo? = null
        @JvmField
        val EXTRA_DATA_ITEM = StringDecoder.decode("", "")

        fun start(context: Context, item: Int) {
            val intent = Intent(context, TrainKnowledgeActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), item)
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
        bindImage()
        DialogLauncher.openForResult(this)
    }

    private fun loadIcon(type : Int) : Drawable {
        // The resource name is the decoded prefix with the number appended, so item 3 yields that
        // prefix followed by "3".
        val infoRes = StringDecoder.decode("", "") + type
        val infoId = resources.getIdentifier(infoRes, StringDecoder.decode("", ""), packageName)
        // 找不到对应编号的图片时使用默认图
        return if(infoId != 0){
            resources.getDrawable(infoId)
        }else{
            resources.getDrawable(R.drawable.ic_train_inquiry_knowledge_top1)
        }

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

    private fun bindImage() {
        mViewBind.image.setImageDrawable(loadIcon(dataItem))
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键走返回按钮的点击逻辑
            mViewBind?.backButton?.performClick()
            // Returning true consumes the key, so super does not run its own back handling after
            // the click has already called finish.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        // Every exit passes through here, so queryDetail always runs before super.finish.
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Hosts one of two picture fragments in frag_content, picked by an integer id read from the
 * launching intent. The choice is made once in initView. UploadPictureFragment is used when
 * ConnCodes.isAlternateStatus accepts the id, and EditPictureFragment otherwise. No observers are
 * registered.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.traininquiry.ui.fragment.EditPictureFragment
import amva.vltn.traininquiry.ui.fragment.UploadPictureFragment
import amva.vltn.hcgtlttx.viewmodel.state.HandlePicViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import app.config.ConnCodes
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityHandlePicBinding

class HandlePicActivity : BaseActivity1<HandlePicViewModel, ActivityHandlePicBinding>() {

    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and survives
     * configuration changes.
     */
    val viewModel: HandlePicViewModel by viewModels()

    @SuppressLint("CommitTransaction")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // An intent without this extra yields 14, so a plain launch still reaches the
        // isAlternateStatus check with a defined id.
        val mId = intent.getIntExtra(StringDecoder.a("", ""), 14)
        if (ConnCodes.isAlternateStatus(mId)) {
            // commitAllowingStateLoss lets the replace run even after state has been saved, at the
            // cost of that transaction not being restored.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frag_content, UploadPictureFragment())
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frag_content, EditPictureFragment())
                .commitAllowingStateLoss()
        }
    }


    override fun createObserver() {

    }
}

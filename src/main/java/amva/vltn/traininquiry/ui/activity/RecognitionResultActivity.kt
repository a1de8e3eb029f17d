/*
 * Shows a document record passed in through the launching intent, either as an image loaded with
 * Glide or as its recognized text, and lets the user share it. The share button opens a style
 * dialog, whose choice opens a WeChat dialog, whose choice then picks a sharing path: a bitmap,
 * plain text, the text written to a cache file, or the record's stored file after a permission
 * request. Files written for sharing are kept on the view model, so a later share of the same kind
 * reuses them instead of writing again.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.model.bean.MyDocumentBean
import app.video.tools.ui.dialog.ShareStyleDialog
import app.video.tools.ui.dialog.ShareWeChatDialog
import client.mobile.core.utils.WeChatShareUtil
import amva.vltn.hcgtlttx.viewmodel.state.HandlePicViewModel
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentRecognitionResultBinding
import app.config.ConnCodes
import e.h.b.Permissions
import e.h.b.PermissionCallback
import util.text.codec.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecognitionResultActivity : BaseActivity1<HandlePicViewModel, FragmentRecognitionResultBinding>() {

    val activityViewModel: HandlePicViewModel by viewModels()
    /**
     * Null until initView reads the intent extra; the activity finishes when it stays null.
     */
    private var document: MyDocumentBean? = null
    /**
     * Copied from the document, it decides in initView whether the image or the text is shown, and
     * it is also passed to the style dialog.
     */
    private var imageType = 0  //图片类型


    @SuppressLint("CommitTransaction")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)

        mViewBind.pageTitleBar.visibility=View.GONE

        document = intent.getParcelableExtra(StringDecoder.decode("", ""))
        YLog.i(TAG, StringDecoder.decode("", "") + document)
        document?.let {
            YLog.i(TAG, StringDecoder.decode("", "") + it.text + " ")
        }
        document?.let {
            imageType=it.imageType
            // Only one of the two views is filled: when the check passes the picture at picPath is
            // loaded, otherwise the text view is set.
            if (ConnCodes.isAlternateStatus(imageType)){
                Glide.with(this).load(it.picPath).into(mViewBind.imageView)
            }else{
                mViewBind.tvResultText.text = it.text

            }

            // The confirm button and the second cancel button are hidden whenever a document was
            // loaded.
            mViewBind.ok.visibility=View.GONE
            mViewBind.tvCancel2.visibility=View.GONE
        }?: kotlin.run {
            finish()
        }


        mViewBind.tvBack.setOnClickListener(::onBackClick)
        mViewBind.tvCancel.setOnClickListener(::onCloseClick)
        mViewBind.tvSaveToFile.setOnClickListener(::onShareClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {
        showShareStyleDialog()
    }

    /**
     * 申请权限
     */
    private fun requestPermission(callback: () -> Unit) {
        // The callback runs only from onGranted; on denial a toast is shown instead, with a
        // different message when never is true.
        Permissions.with(this).permission(StringDecoder.decode("", "")).request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                callback()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                if (never) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                } else {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
            }
        })
    }


    /**
     * isTxt selects both the file suffix and which view model field caches the result, so text
     * files and the other kind are cached separately.
     */
    private fun shareFile(content: String, isTxt: Boolean) {
        val fileType = if (isTxt) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        val outputFile = if (isTxt) activityViewModel.tempFile else activityViewModel.outputFile
        // A file already written for this kind is shared as it is, and the content is not written
        // again.
        if (outputFile != null) {
            WeChatShareUtil().shareFile(this, outputFile)
            return
        }

        lifecycleScope.launch {
            // The write runs on the IO dispatcher; an empty path marks a failed write, in which
            // case nothing is cached or shared.
            val path = withContext(Dispatchers.IO) {
                val filePath = PathUtils.getCachePathExternalFirst() + StringDecoder.decode("", "") + fileType
                FileUtils.createOrExistsFile(filePath)
                return@withContext if (FileIOUtils.writeFileFromString(filePath, content)) filePath else ""
            }
            if (!TextUtils.isEmpty(path)) {
                val file = FileUtils.getFileByPath(path)
                // The file is cached only after a successful write, so a failed attempt leaves the
                // field null and the next share tries again.
                if (isTxt) activityViewModel.tempFile = file else activityViewModel.outputFile = file
                WeChatShareUtil().shareFile(this@RecognitionResultActivity, file)
            }
        }
    }

    private fun showShareStyleDialog() {
        // The selected code is forwarded unchanged to the WeChat dialog as its style; codes other
        // than 1 to 5 do nothing.
        ShareStyleDialog(imageType, callback = {
            when (it) {
                5 -> {
                    showShareToWechatDialog(5)
                }
                4 -> {
                    showShareToWechatDialog(4)
                }
                2 -> {
                    showShareToWechatDialog(2)
                }
                3 -> {
                    showShareToWechatDialog(3)
                }
                1 -> {
                    showShareToWechatDialog(1)
                }
            }
        }).show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    private fun getImageBitmap(): Bitmap? {
        // Returns null when the image view has no drawable, for example when initView showed the
        // text branch instead of the picture.
        return mViewBind.imageView.drawable?.toBitmap()
    }

    private fun showShareToWechatDialog(style: Int) {
        // Codes map to actions: 5 shares the image bitmap, 4 the text, 2 and 3 write the text to a
        // file (3 as the text kind), and 1 shares the file at fileAbsPath once permission is
        // granted.
        ShareWeChatDialog(style, callback = {
            when (it) {
                5 -> {
                    WeChatShareUtil().shareImage(this, getImageBitmap())
                }
                4 -> {
                    WeChatShareUtil().shareText(this, document?.text)
                }
                2 -> {
                    document?.text?.let { text -> shareFile(text, false) }
                }
                3 -> {
                    document?.text?.let { text -> shareFile(text, true) }
                }
                1 -> {
                    // The stored file is opened only inside the grant callback, so a denial shares
                    // nothing.
                    requestPermission {
                        document?.let {
                            val file = File(it.fileAbsPath)
                            WeChatShareUtil().shareFile(this, file)
                        }
                    }
                }
            }
        }).show(supportFragmentManager, StringDecoder.decode("", ""))
    }



    /**
     * Left empty; this screen registers no observers.
     */
    override fun createObserver() {

    }

    companion object {
        private val TAG = StringDecoder.decode("", "")
    }
}

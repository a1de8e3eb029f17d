/*
 * Shows the outcome of a picture recognition step and lets the user copy, watermark, redo,
 * proofread, save or share it. The mode comes from the host activity's intent in initView. It
 * chooses between an image layout with watermark and redo buttons and a text layout with copy and
 * convert buttons. The data lives in the activity-scoped HandlePicViewModel. createObserver binds
 * its text, its loading flag and its one-shot events to this view, so the result text, the loading
 * animation and the dialogs all follow that model. Share actions reuse files cached on the model
 * and write new ones only when none is cached.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.model.bean.WaterParam
import amva.vltn.traininquiry.ui.activity.PicturePreviewActivity
import amva.vltn.traininquiry.ui.activity.VipActivity
import app.video.tools.ui.dialog.ScanSetWaterDialog
import app.video.tools.ui.dialog.ShareExportWordDialog
import app.video.tools.ui.dialog.ShareStyleDialog
import app.video.tools.ui.dialog.ShareWeChatDialog
import app.video.tools.ui.dialog.UnlockVipDialog
import client.mobile.core.utils.WeChatShareUtil
import amva.vltn.hcgtlttx.viewmodel.state.ComplaintViewModel
import amva.vltn.hcgtlttx.viewmodel.state.HandlePicViewModel

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import app.config.ConnCodes

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentRecognitionResultBinding

import e.h.b.PermissionCallback
import e.h.b.Permissions
import util.text.codec.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.libpag.PAGFile

/**
 * Binding and ComplaintViewModel are supplied through BaseFragment1; mViewBind is nullable, so
 * most view access uses safe calls, while the two-image paths in initView assert it non-null.
 */
class RecognitionResultFragment :
    BaseFragment1<ComplaintViewModel, FragmentRecognitionResultBinding>() {

    /**
     * Mode code from the launching intent, set in initView and later read by ShareStyleDialog,
     * recognizePicture and getCurrentBitmap, so those paths rely on initView having run first.
     */
    private var mode: Int = 0

    /**
     * Scoped to the activity, so text, bitmap and cached files outlive this fragment's view, for
     * example while TextProofFragment replaces it and the back stack later returns here.
     */
    private val handlePicViewModel: HandlePicViewModel by activityViewModels()

    companion object {
        private val TAG = StringDecoder.decode("", "")
        private val ARGUMENT_KEY = StringDecoder.decode("", "")

        // Stores the mode string in the fragment arguments; initView reads mode from the activity
        // intent rather than from these arguments.
        fun newInstance(modeString: String): RecognitionResultFragment {
            return RecognitionResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_KEY, modeString)
                }
            }
        }
    }

    /**
     * Data observers use viewLifecycleOwner so they detach when the view is destroyed and
     * re-register when it is rebuilt; the event streams use observeInFragment with the fragment
     * itself.
     */
    override fun createObserver() {
        handlePicViewModel.apply {
            // 监听文本变化
            textLiveData.observe(viewLifecycleOwner) { text ->
                setResultText(text)
            }

            loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                onPlayStateChanged(isLoading)
            }

            // Only a successful export opens the export dialog; false is ignored.
            successEvent.observeInFragment(this@RecognitionResultFragment) { success ->
                onExportWordRequested(success)
            }

            messageEvent.observeInFragment(this@RecognitionResultFragment) { message ->
                showToast(message)
            }
            // Numeric codes are dispatched through onMessageCode.
            countEvent.observeInFragment(this@RecognitionResultFragment) { code ->
                onMessageCode(code)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Mode and image paths come from the host activity's intent extras, so this fragment
        // depends on the activity being started with them; a missing mode falls back to 0.
        mode = requireActivity().intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val bitmapPaths = requireActivity().intent.getStringArrayExtra(StringDecoder.decode("", ""))
        val alternate = ConnCodes.isAlternateStatus(mode)
        val codeEnabled = ConnCodes.isSecondaryCodeEnabled(mode)

        // Three image sources, checked in order: two Base64 images from idCardPair, then, in
        // alternate mode, two paths or the model bitmap; a mode passing the first test never
        // reaches the alternate branch and leaves tvProof's visibility as inflated.
        if (codeEnabled) {
            val pair = handlePicViewModel.idCardPair
            Glide.with(this)
                .load(EncodeUtils.base64Decode(pair?.first))
                .into(mViewBind!!.ivFirstImage)

            Glide.with(this)
                .load(EncodeUtils.base64Decode(pair?.second))
                .into(mViewBind!!.ivSecondImage)
        } else if (alternate) {
            // Needs at least two paths; a single path is not used, and the model bitmap is shown
            // in ivPicture instead.
            if (bitmapPaths != null && bitmapPaths.size > 1) {
                Glide.with(this)
                    .load(bitmapPaths[0])
                    .into(mViewBind!!.ivFirstImage)

                Glide.with(this)
                    .load(bitmapPaths[1])
                    .into(mViewBind!!.ivSecondImage)
            } else {
                mViewBind?.ivPicture?.let {
                    Glide.with(this).load(handlePicViewModel.bitmap).into(it)
                }
            }

            mViewBind?.tvProof?.visibility = View.GONE
        } else {
            mViewBind?.tvProof?.visibility = View.VISIBLE
        }

        // The same alternate flag is passed to the copy and convert click handlers below, so each
        // button's icon and its action stay in step.
        if (alternate) {
            mViewBind?.ivPicture?.visibility = View.VISIBLE
            mViewBind?.textPanel?.visibility = View.GONE
            mViewBind?.textExtraPanel?.visibility = View.GONE
            mViewBind?.ivCopy?.setImageResource(R.drawable.scan_ic_add_water)
            mViewBind?.ivConvert?.setImageResource(R.drawable.scan_ic_redo_this)
        } else {
            mViewBind?.ivPicture?.visibility = View.GONE
            mViewBind?.textExtraPanel?.visibility = View.VISIBLE
            mViewBind?.textPanel?.visibility = View.VISIBLE
            mViewBind?.ivCopy?.setImageResource(R.drawable.scan_ic_copy)
            mViewBind?.ivConvert?.setImageResource(R.drawable.scan_ic_convert_word)
        }

        // 设置点击监听
        mViewBind?.ivBack?.setOnClickListener { onBackClick(it) }
        mViewBind?.ivCopy?.setOnClickListener { onCopyClick(alternate, it) }
        mViewBind?.ivConvert?.setOnClickListener { onRedoClick(alternate, it) }
        mViewBind?.tvProof?.setOnClickListener { onProofClick(it) }
        mViewBind?.tvExit?.setOnClickListener { onExitClick(it) }
        mViewBind?.tvShare?.setOnClickListener { onConvertClick(it) }
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onCopyClick(isAlternate: Boolean, view: View) {
        if (isAlternate) {
            showSetWaterParamDialog()
        } else {
            val text = mViewBind?.tvResult?.text.toString()
            com.blankj.utilcode.util.ClipboardUtils.copyText(text)
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
    }

    private fun onRedoClick(isAlternate: Boolean, view: View) {
        if (isAlternate) {
            // Reports RESULT_OK without a data intent, then finishes the host activity.
            returnResultAndClose()
        } else {
            requestPermissionsAndSave()
        }
    }

    private fun onProofClick(view: View) {
        openTextProof()
    }

    private fun onExitClick(view: View) {
        // Finishes the host and any open PicturePreviewActivity so both screens close together.
        requireActivity().finish()
        ActivityUtils.finishActivity(PicturePreviewActivity::class.java)
    }

    private fun onConvertClick(view: View) {
        showShareStyleDialog()
    }

    private fun openTextProof() {
        // Replaces the frag_content container and adds to the back stack, so Back returns here;
        // this fragment's view is destroyed meanwhile and rebuilt by initView on return.
        val fragment = TextProofFragment()
        parentFragmentManager.beginTransaction()
            .replace(R.id.frag_content, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun returnResultAndClose() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Shares content as a file cached per kind on the model: isTxt uses tempFile, otherwise
     * outputFile. Without a cached file, the content is written on the IO dispatcher to a cache
     * path. The new file is stored on the model before it is shared.
     */
    private fun shareFile(content: String, isTxt: Boolean) {
        val fileType = if (isTxt) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        val file = if (isTxt) handlePicViewModel.tempFile else handlePicViewModel.outputFile
        file?.also {
            WeChatShareUtil().shareFile(requireActivity(), it)
            // This return leaves shareFile itself, not just the also lambda, so a cached file is
            // shared as is and the content is not written again.
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val filePath = withContext(Dispatchers.IO) {
                val path =
                    PathUtils.getCachePathExternalFirst() + StringDecoder.decode("", "") + fileType
                FileUtils.createOrExistsFile(path)
                // An empty path signals a failed write back to the main thread, which then shares
                // nothing.
                if (FileIOUtils.writeFileFromString(path, content)) path else ""
            }
            if (!TextUtils.isEmpty(filePath)) {
                val file = FileUtils.getFileByPath(filePath)
                if (isTxt) {
                    handlePicViewModel.tempFile = file
                } else {
                    handlePicViewModel.outputFile = file
                }
                WeChatShareUtil().shareFile(requireActivity(), file)
            }
        }
    }

    private fun showExportWordDialog() {
        ShareExportWordDialog {
            // After the export dialog completes, the share dialog opens with type 1.
            showShareToWechatDialog(1)
        }.show(parentFragmentManager, StringDecoder.decode("", ""))
    }

    private fun onExportWordRequested(isSuccess: Boolean) {
        if (isSuccess) {
            showExportWordDialog()
        }
    }

    private fun showToast(message: String) {
        ToastUtils.showShort(message)
    }
    /**
     * Codes 1 and 6 both open the VIP dialog, 2 toasts and then closes the page after a second,
     * and 5 only toasts; other codes and null do nothing.
     */
    private fun onMessageCode(code: Int?) {
        when (code) {
            1 -> showUnlockVipDialog()
            2 -> toastThenCloseCurrentPage(StringDecoder.decode("", ""))
            5 -> ToastUtils.showShort(StringDecoder.decode("", ""))
            6 -> showUnlockVipDialog()

        }
    }

    /**
     * Null text is ignored, so the previously shown result stays.
     */
    private fun setResultText(text: String?) {
        text?.let {
            // 设置识别文本
            mViewBind?.tvResult?.text = it
        }
    }

    private fun playPagAnimation() {
        mViewBind?.pagView?.visibility = View.VISIBLE
        mViewBind?.loadingLayout?.visibility = View.VISIBLE
        mViewBind?.contentLayout?.visibility = View.GONE

        // The animation is loaded from assets each time loading starts.
        val model = PAGFile.Load(
            requireContext().assets,
            StringDecoder.decode("", ""),
        )
        mViewBind?.pagView?.setComposition(model)
        // A repeat count of -1 loops until hidePagAnimation stops it.
        mViewBind?.pagView?.setRepeatCount(-1)
        // 开始播放
        mViewBind?.pagView?.play()
    }

    private fun hidePagAnimation() {
        mViewBind?.pagView?.stop()
        mViewBind?.pagView?.visibility = View.GONE
        mViewBind?.loadingLayout?.visibility = View.GONE
        mViewBind?.contentLayout?.visibility = View.VISIBLE
    }

    /**
     * 根据加载状态播放或隐藏动画
     */
    private fun onPlayStateChanged(on: Boolean) {
        if (on) {
            playPagAnimation()
        } else {
            hidePagAnimation()
        }
    }


    // 显示水印参数设置对话框
    private fun showSetWaterParamDialog() {
        // Blank watermark text leaves the current watermark unchanged.
        ScanSetWaterDialog { param ->
            if (!param.text.isBlank()) {
                // 这里实现水印添加逻辑
                val bitmap = createWatermarkBitmap(param)
                mViewBind?.watermarkView?.setWatermark(bitmap)
            }
        }.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * Draws the text, rotated by 315 degrees, onto a transparent bitmap sized to the rotated
     * text's bounding box plus 20 px in each direction.
     */
    private fun createWatermarkBitmap(param: WaterParam): Bitmap {
        val text = param.text
        val textSize = SizeUtils.dp2px(param.size).toFloat()
        val textColor = param.color
        val alpha = param.alpha

        // 创建画笔
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            this.color = textColor
            this.textAlign = android.graphics.Paint.Align.LEFT
            // A fractional alpha is scaled to the Paint range of 0 to 255, e.g. 0.5 × 255 = 127.5,
            // which truncates to 127.
            this.alpha = (alpha * 255).toInt()
        }

        // 计算文字尺寸
        val textBounds = paint.measureText(text)
        val height = paint.fontMetrics.let { it.bottom - it.top }

        // 计算旋转后的尺寸
        val angle = 315f
        // At 315 degrees, |cos| and |sin| are both about 0.707. For text 200 px wide and 40 px
        // tall, the width is 240 × 0.707 ≈ 169, plus 20, giving 189, and the height works out the
        // same.
        val cos = kotlin.math.abs(kotlin.math.cos(Math.toRadians(angle.toDouble()))).toFloat()
        val sin = kotlin.math.abs(kotlin.math.sin(Math.toRadians(angle.toDouble()))).toFloat()
        val width = (textBounds * cos + height * sin).toInt() + 20
        val heightInt = (textBounds * sin + height * cos).toInt() + 20

        // 创建旋转水印图片
        val bitmap = android.graphics.Bitmap.createBitmap(width, heightInt, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR)

        // 旋转画布
        canvas.save()
        // Rotating about the bitmap centre keeps the centred text inside the enlarged box.
        canvas.rotate(angle, width / 2f, heightInt / 2f)

        // 绘制文字（居中）
        val x = (width - textBounds) / 2f
        // The baseline is placed so that the text box, whose height runs from top to bottom, is
        // centred vertically: y = (H + h) / 2 − bottom.
        val y = (heightInt + height) / 2f - paint.fontMetrics.bottom
        canvas.drawText(text, x, y, paint)

        canvas.restore()
        return bitmap
    }


    // 显示分享样式对话框
    private fun showShareStyleDialog() {
        // Style 1 shares only when a saved file already exists; otherwise it starts the permission
        // request and save path instead. Styles 2 to 5 open the share dialog directly, and other
        // values do nothing.
        ShareStyleDialog(mode) { style ->
            when (style) {
                1 -> {
                    if (handlePicViewModel.savedFile != null) {
                        showShareToWechatDialog(style)
                    } else {
                        requestPermissionsAndSave()
                    }
                }

                2, 3, 4, 5 -> {
                    showShareToWechatDialog(style)
                }


            }
        }.show(parentFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * The id selects the payload: 1 sends the saved file, 2 and 3 send the current text as a file
     * through shareFile, 4 sends the text itself and 5 sends the current bitmap. Ids 2 and 3 do
     * nothing while the text is null.
     */
    private fun showShareToWechatDialog(type: Int) {
        ShareWeChatDialog(type) { id ->
            when (id) {
                1 -> {
                    WeChatShareUtil().shareFile(
                        requireActivity(),
                        handlePicViewModel.savedFile
                    )
                }

                2 -> {
                    handlePicViewModel.textLiveData.value?.let { shareFile(it, false) }
                }

                3 -> {
                    handlePicViewModel.textLiveData.value?.let { shareFile(it, true) }
                }

                4 -> {
                    WeChatShareUtil().shareText(
                        requireActivity(),
                        handlePicViewModel.textLiveData.value
                    )
                }

                5 -> {
                    WeChatShareUtil().shareImage(requireActivity(), getCurrentBitmap())
                }
            }
        }.show(parentFragmentManager, StringDecoder.decode("", ""))
    }

    // 未购买显示的弹框
    private fun showUnlockVipDialog() {
        // Only choice 0 opens VipActivity; other choices take no action here.
        UnlockVipDialog(onChoice = {
            if (it == 0) {
                ActivityUtils.startActivity(VipActivity::class.java)
            }
        }).show(childFragmentManager, StringDecoder.decode("", ""))
    }

    // 提示  然后1s之后关闭当前页面
    private fun toastThenCloseCurrentPage(message: String) {
        ToastUtils.showShort(message)
        try {
            // 1s后
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                ToastUtils.cancel()
                // 关闭当前页面
                closeActivity()
            }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    private fun closeActivity() {
        requireActivity().finish()
    }

    /**
     * Alternate mode captures the rendered pictureLayout view, so the snapshot shows what is drawn
     * there; otherwise the model bitmap is returned and may be null.
     */
    private fun getCurrentBitmap(): Bitmap? {
        return if (ConnCodes.isAlternateStatus(mode)) {
            ConvertUtils.view2Bitmap(mViewBind?.pictureLayout)
        } else {
            handlePicViewModel.bitmap
        }
    }

    /**
     * The bitmap is captured and passed to recognizePicture with the mode only after the
     * permission is granted, and onGranted ignores the all flag. On denial, never separates a
     * permanent refusal, which gets its own toast.
     */
    private fun requestPermissionsAndSave() {
        Permissions.with(this)
            .permission(StringDecoder.decode("", ""))
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    val bitmap = getCurrentBitmap()
                    handlePicViewModel.recognizePicture(mode, bitmap)
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                }

            })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

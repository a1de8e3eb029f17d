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
import com.blankj.utilcode.util.d0
import com.blankj.utilcode.util.j
import com.blankj.utilcode.util.k
import com.blankj.utilcode.util.l
import com.blankj.utilcode.util.m
import com.blankj.utilcode.util.v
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

class RecognitionResultFragment :
    BaseFragment1<ComplaintViewModel, FragmentRecognitionResultBinding>() {

    private var mode: Int = 0

    private val handlePicViewModel: HandlePicViewModel by activityViewModels()

    companion object {
        private val TAG = StringDecoder.decode("", "")
        private val ARGUMENT_KEY = StringDecoder.decode("", "")

        fun newInstance(modeString: String): RecognitionResultFragment {
            return RecognitionResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_KEY, modeString)
                }
            }
        }
    }

    override fun createObserver() {
        handlePicViewModel.apply {
            // 监听文本变化
            textLiveData.observe(viewLifecycleOwner) { text ->
                setResultText(text)
            }

            loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                onPlayStateChanged(isLoading)
            }

            successEvent.observeInFragment(this@RecognitionResultFragment) { success ->
                onExportWordRequested(success)
            }

            messageEvent.observeInFragment(this@RecognitionResultFragment) { message ->
                showToast(message)
            }
            countEvent.observeInFragment(this@RecognitionResultFragment) { code ->
                onMessageCode(code)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mode = requireActivity().intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val bitmapPaths = requireActivity().intent.getStringArrayExtra(StringDecoder.decode("", ""))
        val alternate = ConnCodes.isAlternateStatus(mode)
        val codeEnabled = ConnCodes.isSecondaryCodeEnabled(mode)

        if (codeEnabled) {
            val pair = handlePicViewModel.idCardPair
            Glide.with(this)
                .load(k.a(pair?.first))
                .into(getMViewBind()!!.ivFirstImage)

            Glide.with(this)
                .load(k.a(pair?.second))
                .into(getMViewBind()!!.ivSecondImage)
        } else if (alternate) {
            if (bitmapPaths != null && bitmapPaths.size > 1) {
                Glide.with(this)
                    .load(bitmapPaths[0])
                    .into(getMViewBind()!!.ivFirstImage)

                Glide.with(this)
                    .load(bitmapPaths[1])
                    .into(getMViewBind()!!.ivSecondImage)
            } else {
                getMViewBind()?.ivPicture?.let {
                    Glide.with(this).load(handlePicViewModel.bitmap).into(it)
                }
            }

            getMViewBind()?.tvProof?.visibility = View.GONE
        } else {
            getMViewBind()?.tvProof?.visibility = View.VISIBLE
        }

        if (alternate) {
            getMViewBind()?.ivPicture?.visibility = View.VISIBLE
            getMViewBind()?.textPanel?.visibility = View.GONE
            getMViewBind()?.textExtraPanel?.visibility = View.GONE
            getMViewBind()?.ivCopy?.setImageResource(R.drawable.scan_ic_add_water)
            getMViewBind()?.ivConvert?.setImageResource(R.drawable.scan_ic_redo_this)
        } else {
            getMViewBind()?.ivPicture?.visibility = View.GONE
            getMViewBind()?.textExtraPanel?.visibility = View.VISIBLE
            getMViewBind()?.textPanel?.visibility = View.VISIBLE
            getMViewBind()?.ivCopy?.setImageResource(R.drawable.scan_ic_copy)
            getMViewBind()?.ivConvert?.setImageResource(R.drawable.scan_ic_convert_word)
        }

        // 设置点击监听
        getMViewBind()?.ivBack?.setOnClickListener { onBackClick(it) }
        getMViewBind()?.ivCopy?.setOnClickListener { onCopyClick(alternate, it) }
        getMViewBind()?.ivConvert?.setOnClickListener { onRedoClick(alternate, it) }
        getMViewBind()?.tvProof?.setOnClickListener { onProofClick(it) }
        getMViewBind()?.tvExit?.setOnClickListener { onExitClick(it) }
        getMViewBind()?.tvShare?.setOnClickListener { onConvertClick(it) }
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onCopyClick(isAlternate: Boolean, view: View) {
        if (isAlternate) {
            showSetWaterParamDialog()
        } else {
            val text = getMViewBind()?.tvResult?.text.toString()
            com.blankj.utilcode.util.h.a(text)
            ToastUtils.v(StringDecoder.decode("", ""))
        }
    }

    private fun onRedoClick(isAlternate: Boolean, view: View) {
        if (isAlternate) {
            returnResultAndClose()
        } else {
            requestPermissionsAndSave()
        }
    }

    private fun onProofClick(view: View) {
        openTextProof()
    }

    private fun onExitClick(view: View) {
        requireActivity().finish()
        ActivityUtils.a(PicturePreviewActivity::class.java)
    }

    private fun onConvertClick(view: View) {
        showShareStyleDialog()
    }

    private fun openTextProof() {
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

    private fun shareFile(content: String, isTxt: Boolean) {
        val fileType = if (isTxt) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        val file = if (isTxt) handlePicViewModel.tempFile else handlePicViewModel.outputFile
        file?.also {
            WeChatShareUtil().shareFile(requireActivity(), it)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val filePath = withContext(Dispatchers.IO) {
                val path =
                    v.b() + StringDecoder.decode("", "") + fileType
                m.b(path)
                if (l.b(path, content)) path else ""
            }
            if (!TextUtils.isEmpty(filePath)) {
                val file = m.g(filePath)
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
            showShareToWechatDialog(1)
        }.show(parentFragmentManager, StringDecoder.decode("", ""))
    }

    private fun onExportWordRequested(isSuccess: Boolean) {
        if (isSuccess) {
            showExportWordDialog()
        }
    }

    private fun showToast(message: String) {
        ToastUtils.v(message)
    }
    private fun onMessageCode(code: Int?) {
        when (code) {
            1 -> showUnlockVipDialog()
            2 -> toastThenCloseCurrentPage(StringDecoder.decode("", ""))
            5 -> ToastUtils.v(StringDecoder.decode("", ""))
            6 -> showUnlockVipDialog()

        }
    }

    private fun setResultText(text: String?) {
        text?.let {
            // 设置识别文本
            getMViewBind()?.tvResult?.text = it
        }
    }

    private fun playPagAnimation() {
        getMViewBind()?.pagView?.visibility = View.VISIBLE
        getMViewBind()?.loadingLayout?.visibility = View.VISIBLE
        getMViewBind()?.contentLayout?.visibility = View.GONE

        val model = PAGFile.Load(
            requireContext().assets,
            StringDecoder.decode("", ""),
        )
        getMViewBind()?.pagView?.setComposition(model)
        getMViewBind()?.pagView?.setRepeatCount(-1)
        // 开始播放
        getMViewBind()?.pagView?.play()
    }

    private fun hidePagAnimation() {
        getMViewBind()?.pagView?.stop()
        getMViewBind()?.pagView?.visibility = View.GONE
        getMViewBind()?.loadingLayout?.visibility = View.GONE
        getMViewBind()?.contentLayout?.visibility = View.VISIBLE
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
        ScanSetWaterDialog { param ->
            if (!param.text.isBlank()) {
                // 这里实现水印添加逻辑
                val bitmap = createWatermarkBitmap(param)
                getMViewBind()?.watermarkView?.setWatermark(bitmap)
            }
        }.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    private fun createWatermarkBitmap(param: WaterParam): Bitmap {
        val text = param.text
        val textSize = d0.a(param.size).toFloat()
        val textColor = param.color
        val alpha = param.alpha

        // 创建画笔
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            this.color = textColor
            this.textAlign = android.graphics.Paint.Align.LEFT
            this.alpha = (alpha * 255).toInt()
        }

        // 计算文字尺寸
        val textBounds = paint.measureText(text)
        val height = paint.fontMetrics.let { it.bottom - it.top }

        // 计算旋转后的尺寸
        val angle = 315f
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
        canvas.rotate(angle, width / 2f, heightInt / 2f)

        // 绘制文字（居中）
        val x = (width - textBounds) / 2f
        val y = (heightInt + height) / 2f - paint.fontMetrics.bottom
        canvas.drawText(text, x, y, paint)

        canvas.restore()
        return bitmap
    }


    // 显示分享样式对话框
    private fun showShareStyleDialog() {
        ShareStyleDialog(mode) { style ->
            when (style) {
                1 -> {
                    if (handlePicViewModel.getSavedFile() != null) {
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

    private fun showShareToWechatDialog(type: Int) {
        ShareWeChatDialog(type) { id ->
            when (id) {
                1 -> {
                    WeChatShareUtil().shareFile(
                        requireActivity(),
                        handlePicViewModel.getSavedFile()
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
        UnlockVipDialog(onChoice = {
            if (it == 0) {
                ActivityUtils.startActivity(VipActivity::class.java)
            }
        }).show(childFragmentManager, StringDecoder.decode("", ""))
    }

    // 提示  然后1s之后关闭当前页面
    private fun toastThenCloseCurrentPage(message: String) {
        ToastUtils.v(message)
        try {
            // 1s后
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                ToastUtils.l()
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

    private fun getCurrentBitmap(): Bitmap? {
        return if (ConnCodes.isAlternateStatus(mode)) {
            j.g(getMViewBind()?.pictureLayout)
        } else {
            handlePicViewModel.bitmap
        }
    }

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
                        ToastUtils.v(StringDecoder.decode("", ""))
                    } else {
                        ToastUtils.v(StringDecoder.decode("", ""))
                    }
                }

            })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

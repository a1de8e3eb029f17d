/*
 * Wraps an image gallery picker. selectImages stores the crop flag and result callback, clears
 * originResult, builds a multi-select PictureSelector image gallery and launches it with the
 * shared listener. When results arrive, the listener either hands the raw LocalMedia list to
 * selectListResult (when originResult is true) or turns each item into its crop or absolute path
 * and delivers the non-blank ones to result. Empty selections, cancel and exceptions all deliver
 * an empty list to the active callback. The flags and callbacks live in instance fields, so a
 * second selectImages call before the first returns replaces them.
 */
package client.mobile.core.utils

import media.image.picker.glide.engine.GlideEngine
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.adapter.PreviewVideoHolder
import com.luck.picture.lib.config.MediaType
import com.luck.picture.lib.config.SelectionMode
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.luck.picture.lib.model.PictureSelector
import util.text.codec.StringDecoder

/**
 * The activity hosts the gallery and is also the context the banner ad is loaded into.
 */
class PhotoSelectUtils(val activity: Activity) {

    companion object {
        private val logTag = StringDecoder.decode("", "")
    }

    private var pageSize = 60
    private var spanCount = 4
    /**
     * Decides whether the listener reads cropPath or absolutePath; each selectImages call rewrites
     * it.
     */
    private var cropResult = false
    private var result: (List<String>) -> Unit = {}
    /**
     * Only invoked when originResult is true, and through a safe call, so a null value silently
     * drops the result.
     */
    private var selectListResult: ((List<LocalMedia>) -> Unit)? = {}
    private var originResult = false

    // 文件超过 1000MB 时提示并过滤掉
    private class SizeLimitFilter : OnSelectFilterListener {
        override fun onSelectFilter(context: Context, localMedia: LocalMedia): Boolean {
            // Returning true excludes the item. The limit is 1,048,576,000 bytes, so a
            // 1,100,000,000-byte video shows a toast and cannot be selected.
            return if (localMedia.size > 1000 * 1024 * 1024L) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                true
            } else {
                false
            }
        }
    }

    /**
     * One filter instance is reused by every gallery opened from this object.
     */
    private val myListener: OnSelectFilterListener = SizeLimitFilter()

    private val myOnResultCallbackListener = object : OnResultCallbackListener {
        override fun onResult(selectImages: MutableList<LocalMedia>) {
            try {
                if (selectImages.isNotEmpty()) {
                    if (originResult) {
                        selectListResult?.invoke(selectImages)
                    } else {
                        val list = mutableListOf<String>()
                        selectImages.forEach { t ->
                            val path =
                                if (cropResult) t.cropPath else t.absolutePath

                            if (null != path)
                                list.add(path)
                        }

                        // 过滤空字符串
                        val paths = list.filter { it.isNotBlank() }
                        result.invoke(paths)
                    }
                } else {
                    // An empty selection still invokes the active callback, so the caller is never
                    // left waiting.
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    if (originResult) {
                        selectListResult?.invoke(emptyList())
                    } else {
                        result.invoke(emptyList())
                    }
                }
            } catch (e: Exception) {
                // Any exception ends here, including one thrown by the caller's own callback. In
                // that case the callback can run a second time with an empty list.
                e.printStackTrace()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                if (originResult) {
                    selectListResult?.invoke(emptyList())
                } else {
                    result.invoke(emptyList())
                }
            }
        }

        // Cancelling is reported the same way as an empty selection, with an empty list.
        override fun onCancel() {
            LogUtils.e(StringDecoder.decode("", ""))
            if (originResult) {
                selectListResult?.invoke(emptyList())
            } else {
                result.invoke(emptyList())
            }
        }

        /**
         * 自定义加载广告视图
         * @param container FrameLayout
         */
        override fun onAdvertisingCallback(container: FrameLayout?) {
            // Nothing is loaded when no config is returned. The banner width is the screen width
            // minus 28dp, so a 1080px screen at density 3 gives 1080 - 84 = 996px.
            AdConfigManager.getInstance().getAdConfig(138)?.let {
                AdEventReporter.loadBannerAd(activity, container, it,
                    com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.ConvertUtils.dp2px(28.0f),
                    true,
                    object : AdEventReporter.AdLoadCallback {
                        override fun onSuccess() {
                        }

                        override fun onFailed2(message: String) {
                            LogUtils.d(logTag, message)
                            // Hiding the container keeps an unfilled ad slot from leaving blank
                            // space in the picker.
                            container?.visibility = View.GONE
                        }

                    },
                    object : AdEventReporter.AdEventListener {
                        override fun onAdLoaded(bid: EcpmBean) {
                        }

                        override fun onSuccess(ecpm: EcpmBean, isRefresh: Boolean) {
                            LogUtils.d(logTag, isRefresh)
                            container?.visibility = View.GONE
                        }

                        override fun onAdShown() {
                        }

                        override fun onAdClicked() {
                        }

                        override fun onError(message: String) {
                            LogUtils.d(logTag, message)
                            container?.visibility = View.GONE
                        }
                    })
            }
        }

    }

    /**
     * 图片选择
     */
    fun selectImages(
        maxCount: Int = 1,
        isCrop: Boolean = false,
        isGif: Boolean = false,
        result: (List<String>) -> Unit
    ) {
        // These fields must be set before launching, because the listener reads them
        // asynchronously when results come back.
        this.cropResult = isCrop
        this.originResult = false
        this.result = result

        // 进入相册
        try {
            val model = PictureSelector.create(activity)
                .openGallery(MediaType.IMAGE)
            model.setImageSpanCount(spanCount)
            model.setMaxSelectNum(maxCount)
            model.registry(PreviewVideoHolder::class.java)

            model.setPageSize(pageSize)
            model.setImageEngine(GlideEngine.create())
            model.setOnSelectFilterListener(myListener)
            model.setSelectionMode(SelectionMode.MULTIPLE)
            model.isPreviewZoomEffect(true, true)
            // A crop engine is attached only for crop requests. Without one, the listener's
            // cropPath branch is never chosen.
            model.setCropEngine(if (cropResult) PictureCropEngine() else null)
            model.isGif(isGif)
            model.isWebp(true)
            model.isBmp(true)
            model.isHeic(true)
            model.isDisplayTimeAxis(true)
            model.isOriginalControl(false)
            model.isMaxSelectEnabledMask(true)
            model.isPreviewImage(true)
            model.isPreviewVideo(true)
            model.isAutoPlay(true)
            model.isDisplayCamera(false)

            model.isLoopAutoVideoPlay(true)
            model.isVideoPauseResumePlay(true)

            // Launches the gallery. Results reach the listener later, not as a return value.
            model.forResult(myOnResultCallbackListener)
        } catch (e: Exception) {
            // Covers failures while configuring or launching. The callback passed in gets an empty
            // list directly.
            e.printStackTrace()
            ToastUtils.showShort(StringDecoder.decode("", ""))
            result.invoke(emptyList())
        }
    }
}

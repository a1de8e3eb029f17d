/*
 * Lets the picture selector crop images with uCrop. onCrop turns the first selected item's path
 * into an input URI, picks a timestamped output file in the cache directory and passes every
 * selected path on for multi-image cropping. It then opens the crop screen, which reports back to
 * the fragment. The nested engine lets uCrop load images through Glide, either straight into a
 * thumbnail view or as a size-bounded bitmap passed back through a callback.
 */
package client.mobile.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.CropEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.helper.ActivityCompatHelper
import com.luck.picture.lib.utils.MediaUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

import util.text.codec.StringDecoder

import java.io.File

class PictureCropEngine : CropEngine {

    private class CropImageEngineImpl : UCropImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return
            }
            // Thumbnails are decoded at 180 x 180 whatever the view's size.
            Glide.with(context).load(url).override(180, 180).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: Uri,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>?
        ) {
            // When the helper rejects the context, the method returns without ever calling the
            // listener.
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return
            }
            Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                .into(CropBitmapCallback(call))
        }

        private class CropBitmapCallback(private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?) :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                listener?.onCall(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.onCall(null)
            }

            /**
             * Glide also calls this when it releases the target, so a listener can get null after
             * it has already received a bitmap.
             */
            override fun onLoadCleared(placeholder: Drawable?) {
                listener?.onCall(null)
            }
        }
    }

    override fun onCrop(
        fragment: Fragment,
        dataSource: List<LocalMedia>,
        requestCode: Int
    ) {
        // first() throws on an empty list; a null availablePath ends the call without starting
        // uCrop.
        val currentLocalMedia = dataSource.first()
        val currentAvailablePath = currentLocalMedia?.availablePath ?: return
        
        // Content-scheme strings are parsed as they are, and plain file paths are wrapped into
        // file URIs.
        val inputUri = if (MediaUtils.isContent(currentAvailablePath)) {
            Uri.parse(currentAvailablePath)
        } else {
            Uri.fromFile(File(currentAvailablePath))
        }
        
        // 生成一个唯一的临时输出文件路径
        val destinationUri = Uri.fromFile(
            File(
                fragment.requireContext().cacheDir,  
                "${System.currentTimeMillis()}${StringDecoder.decode("", "")}"
            )
        )
        
        // Every item needs a non-null availablePath, or !! throws here.
        val dataCropSource = ArrayList<String>()
        dataSource.forEach {
            dataCropSource.add(it.availablePath!!)
        }

        val uCrop = UCrop.of(inputUri, destinationUri, dataCropSource)
        uCrop.setImageEngine(CropImageEngineImpl())
        
        // 【核心设置】：由 CropOptionsProvider 提供的 options 进行统一配置
        uCrop.withOptions(CropOptionsProvider.getOptions())
        // The crop result comes back to the fragment under requestCode.
        uCrop.start(fragment.requireContext(), fragment, requestCode)
    }
}

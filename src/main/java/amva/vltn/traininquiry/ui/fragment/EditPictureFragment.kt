/*
 * Lets the user crop and rotate an image whose URI arrives in the host activity's intent, then
 * hands the result to an activity-scoped view model and swaps in UploadPictureFragment. initView
 * reads the URI and passes it to loadImage, which configures the uCrop overlay and loads the image
 * with a fresh cache file as destination. The crop button and the next button both go through
 * cropAndSave, whose callback decodes the saved file into selectedBitmap. navigateToUpload depends
 * on that field: it crops first while the field is null and falls back to the original image if
 * cropping fails.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.viewmodel.state.ComplaintViewModel
import amva.vltn.hcgtlttx.viewmodel.state.HandlePicViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.tjxrrj.hcgtlttx.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentEditPicBinding
import util.text.codec.StringDecoder
import java.io.File

class EditPictureFragment : BaseFragment1<ComplaintViewModel, FragmentEditPicBinding>() {

    companion object {
        private val TAG = StringDecoder.decode("", "")
    }

    /**
     * Null until a crop succeeds or the fallback decode runs; navigateToUpload checks it to decide
     * whether it must crop first.
     */
    private var selectedBitmap: Bitmap? = null

    /**
     * Scoped to the host activity, so the instance outlives the transaction that replaces this
     * fragment.
     */
    private val viewModel: HandlePicViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves uri null, and loadImage then returns without loading anything.
        val uriStr = requireActivity().intent.getStringExtra(StringDecoder.decode("", ""));
        var uri: Uri? = null
        if (uriStr != null) {
            uri = Uri.parse(uriStr)
        }
        loadImage(uri)

        // Setup listeners
        mViewBind?.ivNext?.setOnClickListener {
            navigateToUpload()
        }

        mViewBind?.ivRotateLeft?.setOnClickListener {
            rotateImage(-90f)
        }

        mViewBind?.ivRotateRight?.setOnClickListener {
            rotateImage(90f)
        }

        mViewBind?.ivConfirm?.setOnClickListener {
            finishWithResult()
        }
        mViewBind?.ivClose?.setOnClickListener {
            requireActivity().finish()
        }
        mViewBind?.llCrop?.setOnClickListener {
            cropAndSave()
        }
    }

    private fun rotateImage(degrees: Float) {
        mViewBind?.ucropView?.cropImageView?.postRotate(degrees)
        // After each ±90 degree turn this scales and moves the image back so it fills the crop
        // frame again.
        mViewBind?.ucropView?.cropImageView?.setImageToWrapCropBounds()
    }

    private fun loadImage(uri: Uri?) {
        if (uri == null) return
        // A millisecond timestamp gives each load its own cache file name, so one crop's output
        // does not overwrite another's.
        val cacheFile = File(requireContext().cacheDir, System.currentTimeMillis().toString() + StringDecoder.decode("", ""))
        val destinationUri = Uri.fromFile(cacheFile)

        mViewBind?.ucropView?.overlayView?.setFreestyleCropMode(1)
        // A dimmed colour of 0 is fully transparent, so the area outside the frame is not
        // darkened.
        mViewBind?.ucropView?.overlayView?.setDimmedColor(0)
        mViewBind?.ucropView?.overlayView?.setCropFrameColor(Color.parseColor(StringDecoder.decode("", "")))

        mViewBind?.ucropView?.overlayView?.setShowCircleFrame(true)
        mViewBind?.ucropView?.cropImageView?.setImageUri(
            uri,
            destinationUri,
            false
        )
    }

    private fun finishWithResult() {
        // The result carries no data intent, so the caller gets only the OK code, not the cropped
        // image.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Writes the crop as JPEG at quality 90. On success the editor is replaced by a static preview
     * and the crop button is hidden, so the crop cannot be redone here. On failure the editor
     * stays and only the log and onComplete(false) run.
     */
    private fun cropAndSave(onComplete: ((Boolean)->Unit)? = null) {
        mViewBind?.ucropView?.cropImageView?.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG,
            90,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    mViewBind?.ivCropResult?.let {
                        Glide.with(requireContext()).load(resultUri).into(it)
                    }
                    mViewBind?.ucropView?.visibility = View.GONE
                    mViewBind?.ivCropResult?.visibility = View.VISIBLE
                    mViewBind?.llCrop?.visibility = View.GONE

                    val currentIS = requireActivity().contentResolver.openInputStream(
                        resultUri
                    )
                    // Decoding the saved file makes selectedBitmap match exactly what was written,
                    // rotation and crop included.
                    selectedBitmap = BitmapFactory.decodeStream(currentIS)
                    // Runs after selectedBitmap is set, so a navigateToUpload call made from this
                    // callback finds it non-null and does not crop again.
                    onComplete?.invoke(true)
                }

                override fun onCropFailure(t: Throwable) {
                    YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), t)
                    onComplete?.invoke(false)
                }
            })
    }

    private fun navigateToUpload() {
        if(selectedBitmap!=null){
            viewModel.bitmap = selectedBitmap!!
             val fragment = UploadPictureFragment()
             parentFragmentManager.beginTransaction()
                 .replace(R.id.frag_content, fragment)
                 .commit()
        }else{
           // Tapping next before cropping: on success the callback re-enters navigateToUpload,
           // which now takes the first branch. On failure the original intent URI is decoded
           // instead, and if that also yields null nothing happens.
           cropAndSave {
               if(it){
                   navigateToUpload()
               }else{
                   val uriStr =  requireActivity().intent.getStringExtra(StringDecoder.decode("", ""));
                   val currentUri = uriStr?.let { Uri.parse(uriStr) }
                   selectedBitmap = currentUri?.let {
                       val currentIS = requireActivity().contentResolver.openInputStream(
                           it
                       )
                       BitmapFactory.decodeStream(currentIS)
                   }
                   if(selectedBitmap!=null){
                       viewModel.bitmap = selectedBitmap!!
                       val fragment = UploadPictureFragment()
                       parentFragmentManager.beginTransaction()
                           .replace(R.id.frag_content, fragment)
                           .commit()
                   }
               }
           }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for this request code is handled; the uCrop output URI then
        // becomes the new source in the editor.
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val resultUri = UCrop.getOutput(it)
                loadImage(resultUri)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }




}

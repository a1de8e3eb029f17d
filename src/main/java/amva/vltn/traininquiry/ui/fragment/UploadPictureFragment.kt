/*
 * Shows one or two pictures passed in the host activity's intent, sends them for recognition
 * through the activity-scoped HandlePicViewModel, and reacts to what it reports. initView reads a
 * status code that picks the double-picture, single-picture or fallback display, loading each
 * image through Glide with its rotation applied. It then calls handleUploadingPic with a callback
 * that snapshots layoutCapture and passes the bitmap to handleIdCard. createObserver maps the view
 * model's exception, result and count events to toasts, a VIP dialog, a loading animation, or a
 * swap to RecognitionResultFragment.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.traininquiry.ui.activity.VipActivity
import app.video.tools.ui.dialog.UnlockVipDialog
import amva.vltn.hcgtlttx.ui.widget.RotateTransformation
import client.mobile.core.utils.ImageCompressor
import amva.vltn.hcgtlttx.viewmodel.state.ComplaintViewModel
import amva.vltn.hcgtlttx.viewmodel.state.HandlePicViewModel
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.FragmentUploadPicBinding
import common.upload.picture.type.PictureTypes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import util.text.codec.StringDecoder

class UploadPictureFragment :
    BaseFragment1<ComplaintViewModel, FragmentUploadPicBinding>() {

    companion object {
        private val LOG_TAG = StringDecoder.decode("", "")
    }

    /**
     * Scoped to the activity, so the bitmap and OCR text set here are shared with other fragments
     * of the same activity.
     */
    private val handlePicViewModel: HandlePicViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to 0 when the extra is absent; it chooses the branch below and is also passed
        // to handleUploadingPic.
        val status = requireActivity().intent.getIntExtra(StringDecoder.decode("", ""), 0)

        mViewBind?.ivClose?.setOnClickListener { finishActivity() }

        if (PictureTypes.isDoublePicture(status)) {
            // A null array skips both loads, but a non-null array needs at least two entries or
            // get(1) throws.
            val uriArray = requireActivity().intent.getStringArrayExtra(StringDecoder.decode("", ""))

            uriArray?.get(0)?.let { uriString ->
                val uri = Uri.parse(uriString)
                // The rotation read from the image is handed to RotateTransformation, so the
                // displayed bitmap is turned by that many degrees.
                val rotateDegree = ImageCompressor.readRotationDegrees(requireActivity(), uri)
                mViewBind?.ivFirstPicture?.let { imageView ->
                    Glide.with(this).asBitmap().load(uriString)
                        .transform(RotateTransformation(rotateDegree)).into(imageView)
                }
            }

            uriArray?.get(1)?.let { uriString ->
                val uri = Uri.parse(uriString)
                val rotateDegree = ImageCompressor.readRotationDegrees(requireActivity(), uri)
                mViewBind?.ivSecondPicture?.let { imageView ->
                    Glide.with(this).asBitmap().load(uriString)
                        .transform(RotateTransformation(rotateDegree)).into(imageView)
                }
            }

        } else if (PictureTypes.isSinglePicture(status)) {
            val uriString = requireActivity().intent.getStringExtra(StringDecoder.decode("", ""))
            val uri = uriString?.let { Uri.parse(it) }
            // The full bitmap is decoded separately from the Glide load and kept in the view
            // model; it stays null when no URI extra is present.
            val bitmap =
                uri?.let { BitmapFactory.decodeStream(requireActivity().contentResolver.openInputStream(it)) }
            handlePicViewModel.bitmap = bitmap

            uri?.let {
                val rotateDegree = ImageCompressor.readRotationDegrees(requireActivity(), uri)
                mViewBind?.ivPicture?.let { imageView ->
                    Glide.with(this).asBitmap().load(it).transform(RotateTransformation(rotateDegree))
                        .into(imageView)

                }
            }
        } else {
            // Any status that is neither single nor double reuses the bitmap already held in the
            // shared view model.
            mViewBind?.ivPicture?.let { imageView ->
                Glide.with(this).load(handlePicViewModel.bitmap).into(imageView)
            }
        }

        handlePicViewModel.handleUploadingPic(status) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Glide loads asynchronously, so the snapshot captures whatever is drawn once this
                // 200 ms wait ends.
                delay(200)
                // capture the rendered view as a bitmap
                val bitmap = ImageUtils.view2Bitmap(mViewBind?.layoutCapture)
                handlePicViewModel.handleIdCard(bitmap)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // A null message becomes empty text; the screen closes either way.
        handlePicViewModel.exceptionEvent.observeInFragment(this) {
            showToastAndClose(it.orEmpty())
        }

        handlePicViewModel.resultList.observe(viewLifecycleOwner) {
            // An empty list still opens the result fragment, with empty text plus a toast.
            if (it.isEmpty()) {
                showRecognitionResult("")
                ToastUtils.showShort(StringDecoder.decode("", ""))
            } else {
                // Each entry becomes one line, e.g. ["A","B"] yields "A\nB".
                showRecognitionResult(it.joinToString(separator = "\n"))
            }
        }

        handlePicViewModel.countEvent.observeInFragment(this) {
            // Codes 1 and 6 open the VIP dialog, 2 and 5 show a toast and close, 3 shows an empty
            // result, and 4 starts the animation; other values are ignored.
            when (it) {
                1 -> showUnlockVipDialog()
                2 -> showToastAndClose(StringDecoder.decode("", ""))
                3 -> showRecognitionResult("")
                4 -> playLoadingAnimation()
                5 -> showToastAndClose(StringDecoder.decode("", ""))
                6 -> showUnlockVipDialog()
            }
        }
    }

    private fun playLoadingAnimation() {
        val pagFile =
            PAGFile.Load(requireContext().assets, StringDecoder.decode("", ""))
        // The PAG file is loaded from the app assets each time code 4 arrives.
        mViewBind?.pagLoading?.composition = pagFile
        mViewBind?.pagLoading?.setRepeatCount(-1)
        mViewBind?.pagLoading?.play()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }


    @SuppressLint("CommitTransaction")
    private fun showRecognitionResult(resultString: String) {
        // The text is stored in the shared view model before the fragment swap.
        handlePicViewModel.setOcrText(resultString)
        val fragment = RecognitionResultFragment.newInstance(resultString)
        // commit() is asynchronous, so the replacement in frag_content happens on a later
        // main-thread pass.
        parentFragmentManager.beginTransaction().replace(R.id.frag_content, fragment).commit()
    }

    private fun showUnlockVipDialog() {
        // 0 opens VipActivity and closes this screen, 1 only closes it, and any other value leaves
        // it open.
        UnlockVipDialog(false) {
            when (it) {
                0 -> {
                    ActivityUtils.startActivity(VipActivity::class.java)
                    finishActivity()
                }
                1 -> finishActivity()
            }

        }.show(childFragmentManager, StringDecoder.decode("", ""))
    }

    private fun showToastAndClose(text: String) {
        ToastUtils.showShort(text)
        // Runs in the view lifecycle scope, so if the view is destroyed within the one-second
        // wait, the toast is not cancelled and the activity is not finished.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            ToastUtils.cancel()

            finishActivity()
        }
    }
}

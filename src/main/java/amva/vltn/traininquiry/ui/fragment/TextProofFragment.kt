/*
 * Shows a shared picture and its text for editing, and writes the edited text back to the
 * activity-scoped view model when the screen stops.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.viewmodel.state.ComplaintViewModel
import amva.vltn.hcgtlttx.viewmodel.state.HandlePicViewModel
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.peltenia.video.databinding.FragmentTextProofBinding

class TextProofFragment : BaseFragment1<ComplaintViewModel, FragmentTextProofBinding>() {

    /**
     * Activity-scoped, so the bitmap and text set by an earlier screen are read here, and edits
     * outlive this fragment.
     */
    private val handlePicViewModel: HandlePicViewModel by activityViewModels()

    override fun createObserver() {
        super.createObserver()

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Tied to this fragment's lifecycle, so back pops only this screen while it exists.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            })

        val str = handlePicViewModel.textLiveData.value
        mViewBind?.ivPic?.setImageBitmap(handlePicViewModel.bitmap)
        mViewBind?.etContent?.setText(str)

        mViewBind?.ivBack?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, leaving by back included; if the binding is gone, nothing is saved.
        val text = mViewBind?.etContent?.text?.toString()
        if (text != null) {
            handlePicViewModel.setOcrText(text)
        }
    }

}

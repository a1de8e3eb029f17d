/*
 * Shows a share prompt with a close button and a share button. Only share calls the caller's
 * onConfirm, and both buttons close the dialog. The window is set up as a centred, full-width
 * dialog with a transparent background.
 */
package app.video.tools.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peltenia.video.databinding.DialogExportWordBinding

/**
 * With the default no-op onConfirm, tapping share only closes the dialog.
 */
class ShareExportWordDialog(private val onConfirm: () -> Unit = {}) : DialogFragment() {
    private lateinit var binding: DialogExportWordBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismissAllowingStateLoss() // recreated by the system, without its caller's callback
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogExportWordBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvShare.setOnClickListener {
            // Dismiss is requested before the callback runs, so the callback fires after the
            // dialog has begun closing.
            dismiss()
            onConfirm.invoke()
        }
        return binding.root
    }
}

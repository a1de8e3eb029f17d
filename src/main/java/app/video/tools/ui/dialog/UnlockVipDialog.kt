/*
 * Shows a bottom-anchored, full-width dialog on a transparent background and reports the user's
 * choice through onChoice. Tapping tvNow gives 0 and tapping ivClose gives 1. The callback and the
 * cancelable flag come only from the constructor, so an instance the system restores dismisses
 * itself.
 */
package app.video.tools.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peltenia.video.databinding.DialogVipLockBinding

class UnlockVipDialog(private val cancelable: Boolean = true, private val onChoice: (type: Int) -> Unit = {}) : DialogFragment() {

    private lateinit var binding: DialogVipLockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When cancelable is false, back presses and outside taps cannot close the dialog, so only
        // the two buttons can.
        isCancelable = cancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismissAllowingStateLoss() // recreated by the system, without its caller's callback
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.run {
            setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogVipLockBinding.inflate(inflater, container, false)
        // tvNow runs the callback before dismissing, while ivClose dismisses first. Either way the
        // callback runs once per tap.
        binding.tvNow.setOnClickListener {
            onChoice.invoke(0)
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
            onChoice.invoke(1)
        }
        return binding.root
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The width is set here, after the dialog has been shown, so MATCH_PARENT replaces the
            // window's default width and the sheet spans the screen.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

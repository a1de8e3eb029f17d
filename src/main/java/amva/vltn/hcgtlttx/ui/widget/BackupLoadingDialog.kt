/*
 * Non-cancelable dialog that shows desc next to an animation started when its view is created. It
 * stays on screen until code dismisses it.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peltenia.video.databinding.DialogBackupLoadingBinding

/**
 * 备份/删除/导出进行中的弹窗，desc 为提示文字
 */
class BackupLoadingDialog(private val desc: String = "") : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window background so only the layout's own shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so callers must dismiss the dialog
        // themselves.
        isCancelable = false
        val binding = DialogBackupLoadingBinding.inflate(inflater, container, false)
        binding.tvDesc.text = desc
        binding.pagView.setRepeatCount(-1)
        binding.pagView.play()
        return binding.root
    }
}

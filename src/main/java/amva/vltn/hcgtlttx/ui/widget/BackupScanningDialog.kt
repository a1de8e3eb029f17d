/*
 * Non-cancelable dialog with a fixed layout and an animation started when its view is created. It
 * takes no text parameter.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peltenia.video.databinding.DialogBackupScaningBinding

/**
 * 扫描聊天文件时的弹窗，扫描结束后由页面关闭
 */
class BackupScanningDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps don't close it, so the showing page must dismiss it.
        isCancelable = false
        val binding = DialogBackupScaningBinding.inflate(inflater, container, false)
        binding.pagView.setRepeatCount(-1)
        binding.pagView.play()
        return binding.root
    }
}

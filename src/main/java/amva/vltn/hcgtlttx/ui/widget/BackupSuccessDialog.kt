/*
 * Shows desc over a transparent window. Unlike the loading and scanning dialogs it stays
 * cancelable and plays no animation.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peltenia.video.databinding.DialogBackupSuccessBinding

/**
 * 备份/导出成功的弹窗，desc 为提示文字
 */
class BackupSuccessDialog(private val desc: String = "") : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The transparent background lets the layout's own shape form the visible dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogBackupSuccessBinding.inflate(inflater, container, false)
        binding.tvDesc.text = desc
        return binding.root
    }
}

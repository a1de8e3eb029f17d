/*
 * Presents a centered, full-width dialog fragment whose body depends on the type code passed to
 * its constructor. onCreateView inflates the binding and makes both s and w dismiss it. It then
 * asks ConnCodes.isAlternateStatus about type. If the answer is false, it loops an animation
 * loaded from assets and hides r. If it is true, it shows r and fills z and u with a text and a
 * drawable chosen by type.
 */
package app.video.tools.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.config.ConnCodes
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.DialogScanExplainBinding
import util.text.codec.StringDecoder
import org.libpag.PAGFile

class ScanExplainDialog(val type: Int = 0) : DialogFragment() {
    private lateinit var binding: DialogScanExplainBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismissAllowingStateLoss() // recreated by the system, without its caller's callback
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)//设置背景透明
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogScanExplainBinding.inflate(inflater, container, false)
        // s and w close the dialog the same way, and neither reports a result back.
        binding.s.setOnClickListener { dismiss() }
        binding.w.setOnClickListener { dismiss() }

        if (!ConnCodes.isAlternateStatus(type)) {
            playAnimation()
            binding.r.visibility = View.GONE
        } else {
            binding.r.visibility = View.VISIBLE
            bindTypeContent()
        }

        return binding.root
    }

    private fun playAnimation() {
        val data = requireContext().assets
        // The composition is read from the app's asset files and then handed to v.
        val file = PAGFile.Load(data, StringDecoder.decode("", ""))
        binding.v.setComposition(file)
        // A repeat count of -1 keeps the animation looping until the view is stopped or destroyed.
        binding.v.setRepeatCount(-1)
        binding.v.play()
    }

    private fun bindTypeContent() {
        // Codes 101, 102, 103, 104 and 109 each get their own text and drawable. Any other code
        // falls to else, which reuses the image for 104. For example, type 105 shows
        // scan_type_scan_bank.
        when (type) {
            101 -> {
                binding.z.text = StringDecoder.decode("", "")
                binding.u.setImageResource(R.drawable.scan_type_scan_id)
            }

            102 -> {
                binding.z.text = StringDecoder.decode("", "")
                binding.u.setImageResource(R.drawable.scan_type_scan_home)
            }

            103 -> {
                binding.z.text = StringDecoder.decode("", "")
                binding.u.setImageResource(R.drawable.scan_type_scan_biziness)
            }

            104 -> {
                binding.z.text = StringDecoder.decode("", "")
                binding.u.setImageResource(R.drawable.scan_type_scan_bank)
            }

            109 -> {
                binding.z.text = StringDecoder.decode("", "")
                binding.u.setImageResource(R.drawable.scan_type_scan_drive)
            }

            else -> {
                binding.z.text = StringDecoder.decode("", "")
                binding.u.setImageResource(R.drawable.scan_type_scan_bank)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

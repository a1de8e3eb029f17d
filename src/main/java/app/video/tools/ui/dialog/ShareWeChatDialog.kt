/*
 * A bottom-anchored WeChat share confirmation that the back key and outside taps cannot close. Its
 * message is picked from the constructor's type, and pressing share passes that same type back to
 * the callback. Cancel and share both close the dialog with dismiss(). A copy rebuilt from saved
 * state closes itself straight away.
 */
package app.video.tools.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.peltenia.video.databinding.DialogShareWechatBinding
import util.text.codec.StringDecoder

/**
 * 微信分享弹窗
 */
class ShareWeChatDialog(
    val type: Int = 0,
    private val callback: (type: Int) -> Unit = {}
) : DialogFragment() {

    private lateinit var binding: DialogShareWechatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismissAllowingStateLoss() // recreated by the system, without its caller's callback
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogShareWechatBinding.inflate(inflater, container, false)

        // This must run after binding is assigned on the line above, because updateShareText
        // writes into binding.
        updateShareText()

        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnShare.setOnClickListener { onShareClick(it) }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window!!.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    @SuppressLint("")
    private fun updateShareText() {
        // Only types 1 to 4 set a decoded message. Any other type, including the default 0, leaves
        // the text from the layout.
        when (type) {
            1 -> {
                binding.tvShareText.text = StringDecoder.decode("", "")
            }

            2 -> {
                binding.tvShareText.text = StringDecoder.decode("", "")
            }

            3 -> {
                binding.tvShareText.text = StringDecoder.decode("", "")
            }

            4 -> {
                binding.tvShareText.text = StringDecoder.decode("", "")
            }
        }
    }

    private fun onCancelClick(view: View) {
        // Plain dismiss(), unlike dismissAllowingStateLoss, throws IllegalStateException if it is
        // called after the fragment's state has been saved.
        dismiss()
    }

    private fun onShareClick(view: View) {
        // The type is passed through unchanged, so a dialog built with type 3 calls callback(3).
        callback.invoke(type)
        dismiss()
    }

}

/*
 * A bottom-anchored share-style picker that the back key and outside taps cannot close. Choosing
 * an option passes a number from 1 to 5 to the callback and then dismisses the dialog. The
 * constructor's type decides, through ConnCodes.isAlternateStatus, which of two layouts is
 * visible. Once the view exists, replaceText rewrites the title and option labels. A dialog that
 * the system rebuilds from saved state closes itself at once.
 */
package app.video.tools.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config.ConnCodes
import com.peltenia.video.databinding.DialogShareStyleBinding
import util.text.codec.StringDecoder

/**
 * 分享样式选择
 */
class ShareStyleDialog(
    val type: Int = 0,
    private val callback: (type: Int) -> Unit = {}
) : DialogFragment() {

    companion object

    // Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
    private lateinit var binding: DialogShareStyleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, only the cancel and option buttons can close the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) dismissAllowingStateLoss() // recreated by the system, without its caller's callback
        return super.onCreateDialog(savedInstanceState).apply {
            // The transparent window background means only the inflated layout's own background
            // shows, and bottom gravity pins the sheet to the screen bottom.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogShareStyleBinding.inflate(inflater, container, false)

        // Exactly one layout is visible, and the other is GONE so it takes no space. For example,
        // if isAlternateStatus(type) is true, layoutAlternate shows and layoutNormal is hidden.
        val isHadTitle = ConnCodes.isAlternateStatus(type)

        if (isHadTitle) {
            binding.layoutAlternate.visibility = View.VISIBLE
            binding.layoutNormal.visibility = View.GONE
        } else {
            binding.layoutAlternate.visibility = View.GONE
            binding.layoutNormal.visibility = View.VISIBLE
        }

        binding.btnCancel.setOnClickListener { onCancelClick(it) }

        // Option N reports N to the callback. The default option also reports 1, the same as
        // option 1.
        binding.tvOption1.setOnClickListener { onOption1Click(it) }
        binding.tvOption2.setOnClickListener { onOption2Click(it) }
        binding.tvOption3.setOnClickListener { onOption3Click(it) }
        binding.tvOption4.setOnClickListener { onOption4Click(it) }
        binding.tvOption5.setOnClickListener { onOption5Click(it) }

        binding.tvDefaultOption.setOnClickListener { onDefaultOptionClick(it) }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window!!.apply {
                // This runs in onStart because the window exists by then. It widens the dialog to
                // full screen width and keeps its height wrapped to content. The !! assumes any
                // existing dialog has a window.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after inflation, so each label's layout text is rewritten separately.
        binding.tvTitle.replaceText()
        binding.tvOption1.replaceText()
        binding.tvOption2.replaceText()
        binding.tvOption3.replaceText()
        binding.tvOption4.replaceText()
        binding.tvOption5.replaceText()
        binding.tvDefaultOption.replaceText()
    }

    /**
     * 替换文本中的指定内容
     */
    private fun TextView.replaceText() {
        // Every occurrence of the first decoded string is replaced with the second. Text that has
        // no match keeps its characters, but it is reassigned as a plain String, so any styling
        // spans are lost.
        var text = this.text.toString()
        text = text.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        this.text = text
    }

    private fun onCancelClick(view: View) {
        // dismissAllowingStateLoss closes the dialog without throwing even if the click comes
        // after the fragment's state was saved.
        dismissAllowingStateLoss()
    }

    private fun onOption1Click(view: View) {
        callback.invoke(1)
        dismissAllowingStateLoss()
    }

    private fun onOption2Click(view: View) {
        callback.invoke(2)
        dismissAllowingStateLoss()
    }

    private fun onOption3Click(view: View) {
        callback.invoke(3)
        dismissAllowingStateLoss()
    }

    private fun onOption4Click(view: View) {
        callback.invoke(4)
        dismissAllowingStateLoss()
    }

    private fun onOption5Click(view: View) {
        callback.invoke(5)
        dismissAllowingStateLoss()
    }

    private fun onDefaultOptionClick(view: View) {
        callback.invoke(1)
        dismissAllowingStateLoss()
    }

}

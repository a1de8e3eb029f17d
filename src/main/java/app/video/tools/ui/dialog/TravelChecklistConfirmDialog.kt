/*
 * Shows a full-window, non-cancelable yes/no prompt whose message comes from setContent and whose
 * confirm reports through ConfirmListener. Both setters return the dialog for chaining. They must
 * run before the view is created, because onViewCreated copies the content and the two button
 * labels into the views. Confirm calls onConfirm and closes, cancel only closes, and the listener
 * is released in onDestroyView.
 */
package app.video.tools.ui.dialog

import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltenia.video.databinding.DialogTravelChecklistConfirmBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TravelChecklistConfirmDialog:BaseDFragment() {

    private lateinit var binding:DialogTravelChecklistConfirmBinding
    private var listener: ConfirmListener?=null
    private val TAG=TravelChecklistConfirmDialog::class.java.simpleName
    /**
     * If setContent is never called, this stays empty and so does the message view.
     */
    private var content:String=""
    /**
     * The button labels are set once from StringDecoder when the dialog is constructed and are
     * applied to the buttons in onViewCreated.
     */
    private var confirmText: String = StringDecoder.decode("", "")
    private var cancelText: String = StringDecoder.decode("", "")

    fun setContent(content:String):TravelChecklistConfirmDialog{
        this.content=content
        return this@TravelChecklistConfirmDialog
    }

    fun setListener(listener: ConfirmListener):TravelChecklistConfirmDialog{
        this.listener=listener
        return this@TravelChecklistConfirmDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Remove padding for full screen on window and others
        val window = dialog?.window
        if (window != null) {
            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside touches are ignored, so only the two buttons can dismiss it.
        dialog?.setCancelable(false)
        binding=DialogTravelChecklistConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.listener=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvMessage.text=this.content
        binding.tvConfirm.text=this.confirmText
        binding.tvCancel.text=this.cancelText

        setOnclickNoRepeat(binding.tvConfirm,binding.tvCancel) {
            when(it){
                binding.tvConfirm->{
                    // The listener is null-checked, so confirming without setListener just closes
                    // the dialog.
                    this.listener?.onConfirm()
                    this.dismissAllowingStateLoss()
                }
                binding.tvCancel->{
                    this.dismissAllowingStateLoss()
                }
            }
        }
        return
    }

    interface ConfirmListener{
        fun onConfirm()
    }

}

/*
 * Shows a full-window, non-cancelable dialog with one text field and reports the entered name
 * through AddListener. The listener is set with the chained setListener, and the binding is
 * inflated in onCreateView. onViewCreated wires confirm and cancel: confirm passes the text to
 * onAdd and closes, while cancel only closes.
 */
package app.video.tools.ui.dialog

import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltenia.video.databinding.DialogTravelChecklistAddBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TravelChecklistAddDialog:BaseDFragment() {

    private val TAG=TravelChecklistAddDialog::class.java.simpleName
    private var listener: AddListener?=null
    private lateinit var binding:DialogTravelChecklistAddBinding

    fun setListener(listener: AddListener):TravelChecklistAddDialog{
        this.listener=listener
        return this@TravelChecklistAddDialog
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
        // Back presses and outside touches do not close it, so the two buttons are the only way
        // out.
        dialog?.setCancelable(false)
        binding=DialogTravelChecklistAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener when the view is torn down keeps the dialog from holding a
        // reference to the caller.
        this.listener=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnclickNoRepeat(binding.tvConfirm,binding.tvCancel) {
            when(it){
                binding.tvConfirm->{
                    // The text is sent untrimmed, and an empty field gives an empty string.
                    this.listener?.onAdd(binding.etName.text.toString())
                    this.dismissAllowingStateLoss()
                }
                binding.tvCancel->{
                    this.dismissAllowingStateLoss()
                }
            }
        }
        return
    }

    interface AddListener{
        fun onAdd(content:String)
    }

}

/*
 * Shows a full-window, non-cancelable editor for a travel note's title and content, and reports
 * the result through EditListener. Callers chain setNote and setListener before showing it.
 * onCreateView inflates the binding, and onViewCreated fills the fields from the note and wires
 * the clicks. With no note, confirm builds a new TravelNoteBean and calls onCreate. Otherwise it
 * writes the edited text into the given note and calls onUpdate, and in both cases the dialog then
 * closes.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.data.TravelNoteBean
import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltenia.video.databinding.DialogTrainInquiryTravelNoteEditBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryTravelNoteEditDialog:BaseDFragment() {

    companion object

    var listener: EditListener?=null
        private set
    /**
     * Read in onViewCreated to choose between create and update, so it must be set before the view
     * is created.
     */
    var note: TravelNoteBean?=null
        private set
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:DialogTrainInquiryTravelNoteEditBinding

    private val TAG=TrainInquiryTravelNoteEditDialog::class.java.simpleName

    fun setListener(listener: EditListener):TrainInquiryTravelNoteEditDialog{
        this.listener=listener
        return this@TrainInquiryTravelNoteEditDialog
    }

    fun setNote(note: TravelNoteBean?):TrainInquiryTravelNoteEditDialog{
        this.note=note
        return this@TrainInquiryTravelNoteEditDialog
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
        dialog?.setCancelable(false)
        binding=DialogTrainInquiryTravelNoteEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the note is cleared, a recreated view shows empty fields and its confirm reports
        // onCreate instead of onUpdate.
        this.note=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = note?.title.takeUnless { it.isNullOrEmpty() }?:""
        val content = note?.content.takeUnless { it.isNullOrEmpty() }?:""
        binding.etNoteTitle?.setText(title)
        binding.etNoteContent?.setText(content)

        setOnclickNoRepeat(binding.llButton,binding.clRoot) {
            when(it){
                binding.llButton->{
                    if (null==note){
                        // The id is the current millisecond time folded to an Int by Long.hashCode
                        // and written in decimal, so it may be negative.
                        listener?.onCreate(TravelNoteBean(System.currentTimeMillis().hashCode().toString(),binding.etNoteTitle.text.toString(),binding.etNoteContent.text.toString()))
                    }else{
                        // The caller's note is edited in place, and that same object is passed to
                        // onUpdate.
                        listener?.onUpdate(note?.also {
                            it.title=binding.etNoteTitle.text.toString()
                            it.content=binding.etNoteContent.text.toString()
                        }!!)
                    }
                    dismissAllowingStateLoss()
                }
                // Closes without calling the listener, so any edits are discarded.
                binding.clRoot->{
                    dismissAllowingStateLoss()
                }
            }
        }

        return
    }

    interface EditListener{
        fun onCreate(note: TravelNoteBean)
        fun onUpdate(note: TravelNoteBean)
    }

}

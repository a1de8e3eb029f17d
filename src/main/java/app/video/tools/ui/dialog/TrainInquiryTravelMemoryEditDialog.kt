/*
 * Runs a full-screen dialog that creates, edits or deletes one travel memory entry. The caller
 * chains newInstance, setBean and setListener before showing it, and a null bean means add mode.
 * When the view is created, bindData fills the fields and sets the working `timestamp`, and only
 * then are the click handlers wired. The date picker changes `timestamp`, Save writes it out, and
 * results leave only through the Listener callbacks, after which the dialog dismisses itself.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.data.TravelMemoryBean
import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import com.peltenia.video.databinding.DialogTrainInquiryTravelMemoryEditBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import util.text.codec.StringDecoder
import java.util.Calendar

class TrainInquiryTravelMemoryEditDialog : BaseDFragment() {

    private val tag = TrainInquiryTravelMemoryEditDialog::class.java.simpleName

    interface Listener {
        fun onAdd(movie: TravelMemoryBean)
        fun onUpdate(movie: TravelMemoryBean)
        fun onDelete(movie: TravelMemoryBean)
    }

    companion object {
        fun newInstance(): TrainInquiryTravelMemoryEditDialog {
            return TrainInquiryTravelMemoryEditDialog()
        }
    }

    /**
     * A null bean selects add mode and hides delete; a non-null bean selects edit mode.
     */
    var bean: TravelMemoryBean? = null
        private set
    var listener: Listener? = null
        private set
    private lateinit var binding: DialogTrainInquiryTravelMemoryEditBinding
    /**
     * bindData always overwrites this from the bean or the clock before any click can read it.
     */
    private var timestamp: Long = System.currentTimeMillis()

    /**
     * Returns this for chaining; it must be called before the view is created, because bindData
     * reads bean only once.
     */
    fun setBean(bean: TravelMemoryBean?): TrainInquiryTravelMemoryEditDialog {
        this.bean = bean
        return this
    }

    fun setListener(listener: Listener): TrainInquiryTravelMemoryEditDialog {
        this.listener = listener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            window?.apply {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
            }
            // Back presses and outside touches won't close it, so only the cancel, save and delete
            // handlers dismiss.
            setCancelable(false)
        }
        binding = DialogTrainInquiryTravelMemoryEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releasing both references means a recreated view would open in add mode with no listener
        // unless they are set again.
        super.onDestroyView()
        bean = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
        initListeners()
    }

    private fun initListeners() {
        // One handler serves all four views and dispatches on view identity.
        setOnclickNoRepeat(
            binding.tvCancel,
            binding.llSave,
            binding.llDelete,
            binding.tvTime
        ) { view ->
            when (view) {
                binding.tvCancel -> dismissAllowingStateLoss()
                binding.tvTime -> showDatePicker()
                binding.llSave -> {
                    val title = binding.etTitle.text.toString().trim()
                    val content = binding.etContent.text.toString().trim()
                    // With a blank title, Save does nothing and the dialog stays open; blank
                    // content is allowed.
                    if (title.isEmpty()) return@setOnclickNoRepeat
                    if (bean == null) {
                        val newBean = TravelMemoryBean(
                            id = System.currentTimeMillis().hashCode().toString(),
                            title = title,
                            content = content,
                            timestamp = timestamp,
                        )
                        listener?.onAdd(newBean)
                    } else {
                        // Edit mode mutates the caller's object in place and then hands that same
                        // object to onUpdate. The qualified name is needed because the bean has
                        // its own timestamp.
                        bean?.apply {
                            this.title = title
                            this.content = content
                            this.timestamp = this@TrainInquiryTravelMemoryEditDialog.timestamp
                            listener?.onUpdate(this)
                        }
                    }
                    dismissAllowingStateLoss()
                }
                binding.llDelete -> {
                    // In add mode the delete view is hidden; if bean is null anyway, this only
                    // dismisses.
                    bean?.let { listener?.onDelete(it) }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun bindData() {
        if (bean != null) {
            // The value is copied to a local because bean is a mutable property. Null title or
            // content shows as empty text.
            val data = bean!!
            binding.etTitle.setText(data.title ?: "")
            binding.etContent.setText(data.content ?: "")
            timestamp = data.timestamp
            updateDateText()
            binding.llDelete.visibility = View.VISIBLE
        } else {
            timestamp = System.currentTimeMillis()
            updateDateText()
            binding.llDelete.visibility = View.GONE
        }
    }

    private fun showDatePicker() {
        // The picker opens at the working time, with a range from ten years ago up to now, and all
        // six units are shown.
        val selectedDate = Calendar.getInstance().apply {
            timeInMillis = this@TrainInquiryTravelMemoryEditDialog.timestamp
        }
        val startDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -10)
        }
        val endDate = Calendar.getInstance()
        TimePickerBuilder(
            context
        ) { date, _ ->
            timestamp = TimeUtils.date2Millis(date)
            updateDateText()
        }
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setDecorView(dialog?.window?.decorView as? ViewGroup)
            .build()
            .show()
    }

    private fun updateDateText() {
        // The label is formatted by TimeUtils using a pattern returned by StringDecoder.
        binding.tvTime.text = TimeUtils.millis2String(timestamp, StringDecoder.decode("", ""))
    }
}

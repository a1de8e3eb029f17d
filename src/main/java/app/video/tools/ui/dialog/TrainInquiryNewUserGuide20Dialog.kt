/*
 * A full-screen dialog that shows the saved departure and arrival from DialogLauncher with today's
 * date, plus a horizontal list fed by TrainInquiryFakeDataViewModel.numbers. Callers attach a
 * DialogCallback with setCallback before showing it. The button reports the three shown texts
 * through onSubmit and the close icon calls onClose; either tap then dismisses the dialog.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryMarqueeAdapter
import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import client.mobile.core.utils.DialogLauncher
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenia.video.databinding.DialogTrainInquiryNewUserGuide20Binding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 新用户引导 2.0 弹窗：展示出发地、目的地和出行日期，确认后交给首页去查询车次
 */
class TrainInquiryNewUserGuide20Dialog : BaseDFragment() {
    private lateinit var binding: DialogTrainInquiryNewUserGuide20Binding
    private val viewModel: TrainInquiryFakeDataViewModel by viewModels()
    private val marqueeAdapter by lazy { TrainInquiryMarqueeAdapter(requireContext()) }
    /**
     * With no callback set, both taps still dismiss the dialog.
     */
    private var callback: DialogCallback? = null

    fun setCallback(callback: DialogCallback): TrainInquiryNewUserGuide20Dialog {
        this.callback = callback
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Zero padding and a match-parent layout let the content fill the screen, and the
        // transparent background leaves the drawing to the layout.
        dialog?.let { currentDialog ->
            currentDialog.window?.also { window ->
                window.decorView.setPadding(0, 0, 0, 0)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            currentDialog.setCancelable(false)
        }
        binding = DialogTrainInquiryNewUserGuide20Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvStartCity.text = DialogLauncher.getSavedCode()
        binding.tvEndCity.text = DialogLauncher.getSavedText()
        binding.tvDate.text = DateUtils2.formatNow()
        binding.recyclerMarquee1.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerMarquee1.adapter = marqueeAdapter
        // Observing with viewLifecycleOwner ends the observer with the view; generateNumbers runs
        // after observe, so its first result reaches the adapter.
        viewModel.numbers.observe(viewLifecycleOwner) { marqueeAdapter.setData(it) }
        viewModel.generateNumbers()

        // One listener handles both views and dispatches on the clicked one; setOnclickNoRepeat
        // blocks rapid double taps.
        setOnclickNoRepeat(binding.llButton, binding.ivClose) {
            when (it) {
                binding.ivClose -> callback?.onClose()
                // Sends the displayed texts, so the date is in DateUtils2.formatNow's format and
                // is not parsed.
                binding.llButton -> callback?.onSubmit(
                    binding.tvStartCity.text.toString(),
                    binding.tvEndCity.text.toString(),
                    binding.tvDate.text.toString()
                )
            }
            // dismissAllowingStateLoss does not throw when the tap lands after the fragment's
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }

    interface DialogCallback {
        fun onSubmit(departure: String, destination: String, travelDate: String)
        fun onClose()
    }
}

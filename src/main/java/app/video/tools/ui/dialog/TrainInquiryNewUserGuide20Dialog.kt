package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import client.mobile.core.utils.DialogLauncher
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltenia.video.databinding.DialogTrainInquiryNewUserGuide20Binding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 新用户引导2.0弹窗：展示出发地、目的地和出行日期，确认后回调查询
 */
class TrainInquiryNewUserGuide20Dialog : BaseDFragment() {
    private lateinit var binding: DialogTrainInquiryNewUserGuide20Binding
    private var callback: DialogCallback? = null

    fun setCallback(callback: DialogCallback) = apply { this.callback = callback }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.also { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(false)
        binding = DialogTrainInquiryNewUserGuide20Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvStartCity.text = DialogLauncher.getSavedCode()
        binding.tvEndCity.text = DialogLauncher.getSavedText()
        binding.tvDate.text = DateUtils2.getTomorrowDate()
        setOnclickNoRepeat(binding.llButton, binding.ivClose) {
            when (it) {
                binding.ivClose -> {
                    callback?.onClose()
                    dismissAllowingStateLoss()
                }

                binding.llButton -> {
                    callback?.onSubmit(
                        binding.tvStartCity.text.toString(),
                        binding.tvEndCity.text.toString(),
                        binding.tvDate.text.toString()
                    )
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    interface DialogCallback {
        fun onSubmit(departure: String, destination: String, travelDate: String)
        fun onClose()
    }
}

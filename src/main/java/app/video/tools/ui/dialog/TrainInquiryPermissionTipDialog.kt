/*
 * Shows a full-screen, non-cancelable prompt with confirm and refuse buttons. title and message
 * are read once in onViewCreated to fill or hide the text views. Each button reports to the
 * PermissionTipListener, if one is set, and then dismisses.
 */
package app.video.tools.ui.dialog

import amva.vltn.traininquiry.ui.fragment.BaseDFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peltenia.video.databinding.DialogTrainInquiryPermissionTipBinding

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 通用权限弹窗
 */
class TrainInquiryPermissionTipDialog : BaseDFragment() {

    private var confirmListener: PermissionTipListener? = null

    private lateinit var binding: DialogTrainInquiryPermissionTipBinding

    /**
     * These are only read in onViewCreated, where an empty value selects the fallback behaviour.
     */
    private var title: String = ""
    private var message: String = ""


    fun getConfirmListener(): PermissionTipListener? {
        return confirmListener
    }

    /**
     * Returns this so the call can be chained before showing.
     */
    fun setConfirmListener(confirmListener: PermissionTipListener): TrainInquiryPermissionTipDialog {
        this.confirmListener = confirmListener
        return this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is the same full-screen, transparent, non-cancelable window setup; only the buttons
        // close the dialog.
        dialog?.run {
            window?.run {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(false)
        }
        binding = DialogTrainInquiryPermissionTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // An empty title sets the view to GONE, so it takes no space and the content moves up.
            if (title.isNotEmpty()) {
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE
            }

            // An empty message leaves the content text defined in the layout.
            if (message.isNotEmpty()) {
                tvContent.text = message
            }

            // Each branch notifies the listener before dismissing; with no listener, both buttons
            // just close.
            setOnclickNoRepeat(tvConfirm, tvRefuse) {
                if (it == tvConfirm) {
                    getConfirmListener()?.onConfirm()
                    dismissAllowingStateLoss()
                } else if (it == tvRefuse) {
                    getConfirmListener()?.onCancel()
                    dismissAllowingStateLoss()
                }
            }

        }
    }

    /**
     * onConfirm maps to tvConfirm and onCancel to tvRefuse. A back press fires neither, since the
     * dialog is not cancelable.
     */
    interface PermissionTipListener {
        fun onConfirm()
        fun onCancel()
    }


}

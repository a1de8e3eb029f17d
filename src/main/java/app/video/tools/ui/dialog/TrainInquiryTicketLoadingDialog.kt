/*
 * Shows a full-screen, non-cancelable ticket-purchase loading dialog with station and
 * departure-time text over a PAG animation. Callers pass the text through setContent before the
 * view is created, because onViewCreated copies it into the binding only once. onViewCreated then
 * loads a PAG composition from assets, sets it to play once and starts it. When the run ends, the
 * listener's onFinish is called and the view is stopped. Nothing here dismisses the dialog.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import com.peltenia.video.databinding.DialogTrainInquiryTicketLoadingBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.libpag.PAGFile
import org.libpag.PAGView
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 购票loading动画
 */
class TrainInquiryTicketLoadingDialog : BaseDFragment() {
    /**
     * Assigned in onCreateView; playAnimation and stopAnimation read it, so calling them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogTrainInquiryTicketLoadingBinding
    private var title: String = StringDecoder.decode("", "")
    private var message: String = StringDecoder.decode("", "")
    /**
     * May be null; it is handed to DateUtils2.reformatDate unchanged.
     */
    private var subtitle: String? = null

    private var listener: TicketLoadingListener? = null

    fun getListener(): TicketLoadingListener? {
        return listener
    }

    /**
     * Returns this dialog, so calls chain, e.g. setListener(l).setContent(a, b, c).
     */
    fun setListener(listener: TicketLoadingListener) =
        apply {
            this.listener = listener
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Window setup is skipped when no dialog exists yet.
        dialog?.apply {
            window?.run {
                // No padding, a match-parent layout and a transparent background let the layout
                // draw edge to edge.
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // The back key and outside taps cannot close it; it stays up until code dismisses it.
            setCancelable(false)
        }
        binding = DialogTrainInquiryTicketLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Call before the view is created; values set later are not shown, since onViewCreated reads
     * them once.
     */
    fun setContent(
            title: String,
            message: String,
            subtitle: String?
    ) = apply {
        this.title = title
        this.message = message
        this.subtitle = subtitle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Plays whatever composition startAnimation attached; onViewCreated calls the two in that
     * order.
     */
    fun playAnimation() {
        binding.pagView?.play()
    }

    private fun startAnimation() {
        val pagFile = PAGFile.Load(context?.assets, StringDecoder.decode("", ""))
        binding.pagView?.let {
            it.composition = pagFile
            // One run only, so onAnimationEnd fires after a single pass.
            it.setRepeatCount(1)
            it.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(pagView: PAGView) {}

                override fun onAnimationEnd(pagView: PAGView) {
                    // The listener hears onFinish before the view is stopped.
                    getListener()?.onFinish()
                    stopAnimation()
                }

                override fun onAnimationCancel(pagView: PAGView) {}

                override fun onAnimationRepeat(pagView: PAGView) {}

                override fun onAnimationUpdate(pagView: PAGView?) {}
            })
        }
    }

    fun stopAnimation() {
        binding.pagView?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title fills the start-station field and message the end-station field.
        binding.tvStartStation.text = title
        binding.tvEndStation.text = message
        binding.tvTrainDepartureTime.text =
            DateUtils2.reformatDate(subtitle, StringDecoder.decode("", "")) + StringDecoder.decode("", "")
        // Must come before playAnimation so the view has a composition to play.
        startAnimation()
        playAnimation()
        setOnclickNoRepeat() {
        }
    }

    interface TicketLoadingListener {
        fun onFinish()
    }

    companion object
}

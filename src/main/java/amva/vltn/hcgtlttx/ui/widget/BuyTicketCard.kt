/*
 * A dismissible card view that inflates its own layout into itself and picks its starting
 * visibility from ChannelUtils.hasCachedItems(). A tap on the background runs share(), and a tap
 * on the close icon hides the card. share() sets the cached preference flag when it is still unset
 * and reads a saved code and text from DialogLauncher together with a formatted current time. It
 * opens a dialog on the hosting FragmentActivity when one is found, and then reports a statistics
 * event.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.app.util.DateUtils2
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import client.mobile.core.utils.StatsReporter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.peltenia.video.databinding.ViewBuyTicketCardBinding
import util.text.codec.StringDecoder

class BuyTicketCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child; it must be
     * initialized before the init block, because bindClickListeners reads its views.
     */
    private val binding: ViewBuyTicketCardBinding = ViewBuyTicketCardBinding.inflate(LayoutInflater.from(context), this, true)

    private fun share() {
        // The flag is written only while it is null, so a value already stored, true or false, is
        // kept.
        if (PrefsFlags.getCachedFlag() == null) {
            PrefsFlags.setCachedFlag(true)
        }

        val codeParam = DialogLauncher.getSavedCode()
        val textParam = DialogLauncher.getSavedText()
        val timestamp = DateUtils2.formatNow()

        // When the context chain holds no FragmentActivity the dialog is skipped, but the
        // statistics event below is still sent.
        getFragmentActivity()?.let { activity ->
            DialogLauncher.showDialog(activity, codeParam, textParam, timestamp)
        }

        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    init {
        bindClickListeners()

        // Decide initial visibility here
        if (ChannelUtils.hasCachedItems()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        binding.ivBackground.setOnClickListener {
            share()
        }

        binding.ivClose.setOnClickListener {
            hide()
        }
    }

    // Walks the context chain to find the hosting FragmentActivity
    private fun getFragmentActivity(): Activity? {
        var ctx = context
        while (ctx is android.content.ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            // Unwrapping baseContext one level at a time reaches the activity even when the view
            // was inflated with a wrapper context; the loop yields null once a context that is not
            // a ContextWrapper is reached.
            ctx = (ctx as android.content.ContextWrapper).baseContext
        }
        return null
    }

    fun hide() {
        // Only hides the view and does not remove it from its parent, so setting VISIBLE again
        // shows it.
        this.visibility = View.GONE
    }

}

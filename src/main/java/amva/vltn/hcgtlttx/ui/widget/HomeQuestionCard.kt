/*
 * Shows three question entries, each opening TrainRideGuideActivity with its own decoded string
 * argument. The init block inflates the layout and passes all three text views to
 * setOnclickNoRepeat with one shared handler. That handler tells the views apart by identity.
 * setOnItemClickListener stores a listener whose interface declares no methods.
 */
package amva.vltn.hcgtlttx.ui.widget

import mobile.client.main.app.AppApplication
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.peltenia.video.databinding.LayoutHomeQuestionCardBinding

class HomeQuestionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutHomeQuestionCardBinding

    private var itemClickListener: OnQuestionItemClickListener? = null

    init {
        binding = LayoutHomeQuestionCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initClick()
    }

    private fun initClick() {
        binding.apply {
            // One lambda serves all three views; it compares the tapped view it with each binding
            // view to pick the argument. A view that matches none of them falls through every
            // branch.
            setOnclickNoRepeat(tvQuestion1, tvQuestion2, tvQuestion3) {
                if (it == tvQuestion1) {
                    // The activity is started from the application context, not from this card's
                    // context.
                    TrainRideGuideActivity.start(AppApplication.appContext(), StringDecoder.decode("", ""))
                } else if (it == tvQuestion2) {
                    TrainRideGuideActivity.start(AppApplication.appContext(), StringDecoder.decode("", ""))
                } else if (it == tvQuestion3) {
                    TrainRideGuideActivity.start(AppApplication.appContext(), StringDecoder.decode("", ""))
                }
            }
        }
    }

    interface OnQuestionItemClickListener {

    }

    /**
     * Only one listener is held; each call replaces the one before.
     */
    fun setOnItemClickListener(listener: OnQuestionItemClickListener) {
        this.itemClickListener = listener
    }
}

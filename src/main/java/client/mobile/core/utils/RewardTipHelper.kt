/*
 * Shows a short, centered toast whose custom view is inflated from one of four bound layouts
 * chosen by type, then puts the message into that layout's text view. All work is posted to the
 * main looper, so show can be called from any thread. The view is inflated from the application
 * context each time.
 */
package client.mobile.core.utils

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.peltenia.video.databinding.CustomCenterToastMoreWithdrawBinding
import com.peltenia.video.databinding.CustomCenterToastTaskAwardBinding
import com.peltenia.video.databinding.CustomCenterToastVideoDoubleBinding
import com.peltenia.video.databinding.CustomCenterToastVideoWithdrawBinding
import mobile.client.main.app.AppApplication

/**
 * 广告展示后的奖励提示：按提示类型选布局，居中显示
 */
object RewardTipHelper {

    fun show(text: String?, span: SpannableString?, type: Int) {
        Handler(Looper.getMainLooper()).post {
            val context = AppApplication.appContext()
            val inflater = LayoutInflater.from(context)
            // Types 1, 3 and 4 each pick their own layout. Type 2 and every other value use
            // CustomCenterToastMoreWithdrawBinding. Type 4 binds a view named message instead of
            // textView.
            val (root, textView) = when (type) {
                1 -> CustomCenterToastVideoDoubleBinding.inflate(inflater).let { it.root to it.textView }
                3 -> CustomCenterToastTaskAwardBinding.inflate(inflater).let { it.root to it.textView }
                4 -> CustomCenterToastVideoWithdrawBinding.inflate(inflater).let { it.root to it.message }
                else -> CustomCenterToastMoreWithdrawBinding.inflate(inflater).let { it.root to it.textView }
            }
            // A non-null span takes priority over text and keeps its styling. When both are null,
            // the view shows empty text.
            textView.text = span ?: text
            Toast(context).apply {
                setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_SHORT
                // Toast.setView is deprecated, hence the suppression; the inflated root becomes
                // the toast's whole view.
                @Suppress("DEPRECATION")
                view = root
            }.show()
        }
    }
}

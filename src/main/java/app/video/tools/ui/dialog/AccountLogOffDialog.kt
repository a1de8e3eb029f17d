/*
 * Shows a full-screen dialog that asks the user to confirm logging off the account, and cannot be
 * closed with the back key or an outside touch. onCreate sets the layout and then runs initAttr,
 * initView and smoothScreen in that order. The cancel button plays a sound and dismisses. The
 * log-off button creates a RequestLoginViewModel on first use and observes its logOff result. On
 * true it clears KvStore and LabelHolder and starts TipsLogOffActivity from the application
 * context; on false it shows a toast.
 */
package app.video.tools.ui.dialog

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.LabelHolder
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.traininquiry.ui.activity.TipsLogOffActivity
import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import amva.vltn.hcgtlttx.viewmodel.request.RequestLoginViewModel
import util.text.codec.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.ColorInt

import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

import java.util.regex.Pattern

class AccountLogOffDialog(context: Context) :
    BaseDialog(context, R.style.BaseDialog) {


    /**
     * Stays null until the first log-off tap that gets past the debounce, then is reused by later
     * taps.
     */
    private var requestLoginViewModel: RequestLoginViewModel? = null


    /**
     * Makes the window full screen and MATCH_PARENT in both directions, and blocks the back key
     * and outside touches from closing the dialog.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    private fun initView() {
        var tvCancel = findViewById<ShapeTextView>(R.id.tv_cancel)
        var tvLogoff = findViewById<TextView>(R.id.tv_logoff)
        var tvContent = findViewById<TextView>(R.id.tv_content)
        val weatherStr =
            StringDecoder.decode("", "")

        // The decoded body text is turned into a SpannableString by matcherTitle, which treats the
        // second decoded string as a regex and colours each match with the fixed colour int passed
        // here.
        tvContent.text = matcherTitle(
            weatherStr, StringDecoder.decode("", ""), -1099959
        )

        tvCancel.setOnClickListener {

            SoundPlayer.playSound(4)
            dismiss()
        }


        tvLogoff.setOnClickListener {


            // Returns early when DateUtils2.isRepeatedCall(1000) reports a repeated tap, so a
            // quick double tap doesn't send two log-off requests.
            if (DateUtils2.isRepeatedCall(1000)) {
                return@setOnClickListener
            }

            SoundPlayer.playSound(4)
            ToastUtils.showShort(StringDecoder.decode("", ""))

            if (requestLoginViewModel == null) {
                requestLoginViewModel = RequestLoginViewModel()
            }

            // observeForever is not bound to a lifecycle, so this observer still runs after the
            // dialog is dismissed. Each tap that gets past the debounce calls logOff again and
            // registers another observer.
            requestLoginViewModel?.logOff()?.observeForever {
                if (it) {
                    try {
                        // Local stores are cleared before the tips screen is launched. Any
                        // throwable from this block is swallowed, so a failure here leaves the
                        // dialog open with no message.
                        KvStore.clearAll()
                        LabelHolder.clearLabels()
                        var logOut =
                            Intent(
                                AppApplication.instance.applicationContext,
                                TipsLogOffActivity::class.java
                            )

                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an Activity.
                        logOut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppApplication.instance.applicationContext.startActivity(logOut)


                    } catch (e: Throwable) {

                    }
                } else {
                    // A false result leaves the dialog open and only shows the decoded toast.
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
            }
        }
    }

    /**
     * Runs only above LOLLIPOP (API 22 and up). It looks up a dimension resource by a decoded
     * name, type and package and pads the content view's top by that many pixels. It then lets the
     * window lay out in the full screen with no limits, so the background reaches the top edge
     * while the padding keeps views below it. If the lookup finds nothing, id is 0 and
     * getDimensionPixelSize throws.
     */
    private fun smoothScreen() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            var contentView =
                findViewById<View>(android.R.id.content) as ViewGroup
            val id: Int = this.context.resources
                .getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            val statusBarHeight = this.context.resources.getDimensionPixelSize(id)
            contentView.setPadding(0, statusBarHeight, 0, 0)
            var window = window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window = this.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Colours every regex match of word inside content. For example, content "a1b22" with word
     * "\\d+" gets spans over [1,2) and [3,5). A null or empty word, or an invalid pattern (whose
     * exception is caught), returns the text without any spans.
     */
    fun matcherTitle(content: CharSequence?, word: String?, @ColorInt color: Int): SpannableString {
        val textSpan = SpannableString(content)
        if (!TextUtils.isEmpty(word)) {
            try {
                val p = Pattern.compile(word)
                val m = p.matcher(textSpan)
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    textSpan.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {


            }
        }
        return textSpan
    }

    /**
     * setContentView must come before initView, because initView calls findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_off)
        initAttr()
        initView()
        smoothScreen()
    }
}

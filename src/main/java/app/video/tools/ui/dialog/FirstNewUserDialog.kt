/*
 * Shows a full-screen dialog that plays a looping PAG animation loaded from assets, with a confirm
 * button and a close icon; it cannot be closed with the back key or an outside touch. Both buttons
 * dismiss first and then run the lambda the caller passed in: onClickBtn for confirm and onClose
 * for close. The constructor takes an Activity, which is passed on as the dialog's context.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import util.text.codec.StringDecoder

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.libpag.PAGFile
import org.libpag.PAGView

class FirstNewUserDialog(
    activity: Activity,
    private val onClose: () -> Unit,
    private val onClickBtn: () -> Unit
) :
    BaseDialog(activity, R.style.BaseDialog) {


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


        val llTrue = findViewById<ShapeTextView>(R.id.btn_true)
        val closeBtn =
            findViewById<ImageView>(R.id.dialog_close)


        // Loads the animation file from the app's assets, using a decoded path.
        val activeD = PAGFile.Load(
            context.assets,
            StringDecoder.decode("", "")
        )

        val pagView = findViewById<PAGView>(R.id.pagview_1)
        pagView.setComposition(activeD)
        pagView.setRepeatCount(-1)
        // Playback starts as soon as onCreate builds the view.
        pagView.play()


        // setOnclickNoRepeat ignores rapid repeated taps. Dismissing before the lambda means the
        // caller's code runs once this dialog has already closed.
        setOnclickNoRepeat(llTrue) {
            dismiss()
            onClickBtn()
        }

        setOnclickNoRepeat(closeBtn) {
            dismiss()
            onClose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_first_new_user)
        initAttr()
        initView()

    }
}

/*
 * Shows a full-screen dialog that asks for a code. It hashes the entered text with MD5Util and
 * reports through ResultCallback whether the hash matches a value from StringDecoder. onCreate
 * must set the content view before initViewAndData, because that step looks up the input field and
 * the button by id. initAttr makes the window match its parent's size and lets the dialog be
 * cancelled by the back key or by a touch outside it.
 */
package amva.vltn.hcgtlttx.app.weidget.dialog

import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.elvetor.ad.utils.MD5Util
import com.tjxrrj.hcgtlttx.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import util.text.codec.StringDecoder

class OpenAboutMySettingDialog(
    context: Context,
    var callback: ResultCallback,
) : BaseDialog(context, com.tjxrrj.hcgtlttx.R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            /**设置弹窗属性 */
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // On API levels above 21, these two layout flags let the window extend past the screen
            // decor.
            if (Build.VERSION.SDK_INT > 21) {
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    private fun initViewAndData() {
        val number = findViewById<EditText>(R.id.edit_number)
        setOnclickNoRepeat(findViewById<Button>(R.id.btn_true)) {
            val md5 = MD5Util.getMD5(number.text.toString())
            if (md5 == StringDecoder.decode("", "")) {
                callback.onResult(true)
            } else {
                callback.onResult(false)
            }
            // The dialog closes after either result, so each confirming tap delivers exactly one
            // callback.
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_open_about_my_setting)
        initAttr()
        initViewAndData()
    }

    interface ResultCallback {
        fun onResult(v: Boolean)
    }
}

/*
 * Shows a full-screen dialog that lists permission descriptions for the type codes in typeList,
 * rendering them through PermissionDescriptionAdapter in the layout's RecyclerView. onCreate
 * requests no title, inflates dialog_permission_description, applies window settings in initAttr,
 * then attaches the adapter. The companion holds the type constants 1 and 2. The back key closes
 * the dialog but outside taps do not.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.ui.adapter.PermissionDescriptionAdapter
import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

class PermissionDescriptionDialog(val activity: Context, val typeList: ArrayList<Int>) : BaseDialog(activity, R.style.BaseDialog) {

    companion object {
        const val PERMISSION_TYPE_LOCATE = 1
        const val PERMISSION_TYPE_RECORD_AUDIO = 2

        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        // Every window call goes through ?., so if there is no window the layout changes are
        // skipped rather than throwing.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // On API levels above 21 the window is also allowed to lay out within the full screen and
        // extend past its usual limits.
        if (Build.VERSION.SDK_INT > 21) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permission_description)
        initAttr()
        // Any failure while building the adapter or finding the list is printed and swallowed, so
        // the dialog still shows but its list has no adapter.
        try {
            val adapter = PermissionDescriptionAdapter(typeList)
            findViewById<RecyclerView>(R.id.rv).adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}

/*
 * Shows a full-screen network-error dialog that cannot be closed with the back key or an outside
 * touch. Close only dismisses it, while retry dismisses it and then calls RetryCallback.onRetry.
 * Each time onCreate runs, a decoded event name is sent to StatsReporter.trackEvent.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import client.mobile.core.utils.StatsReporter
import util.text.codec.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

import me.hgj.jetpackmvvm.ext.util.setOnclick

class NetErrorDialog(context: Context, private var mCallBack: RetryCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Zero decor padding together with MATCH_PARENT lets the layout fill the window from edge
        // to edge.
        window.decorView.setPadding(0, 0, 0, 0)
        // Makes the window an application panel type instead of the default dialog type.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        // On API 28 and up, the window may draw into display cutouts on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_net_error)
        initAttr()
        // These views exist only after setContentView has run above.
        val btClose: ImageView = findViewById(R.id.bt_close)
        val btRetry: ShapeTextView = findViewById(R.id.bt_retry)
        setOnclick(btClose) {
            dismiss()
        }
        setOnclick(btRetry) {
            dismiss()
            mCallBack.onRetry()
        }
        // The event is sent when the dialog is created, before the user taps anything.
        StatsReporter.trackEvent(StringDecoder.decode("", ""))
    }

    /**
     * onRetry runs after the dialog has already been dismissed.
     */
    interface RetryCallback {
        fun onRetry()
    }

}

/*
 * Keeps one app-wide loading dialog in a file-level variable, so these functions manage at most
 * one at a time across activities and fragments. The show functions build the dialog only when
 * none is held, set its tips text and progress tint, then show it. Later calls reuse the held
 * dialog. The dismiss functions and an ON_DESTROY observer dismiss the dialog and clear the
 * variable, so the next show builds a fresh one.
 */
package amva.vltn.hcgtlttx.app.ext

import amva.vltn.hcgtlttx.app.util.ThemeColors

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.tjxrrj.hcgtlttx.R

/**
 * 描述　: 这个类写弹窗
 */

/**
 * 封装加载圈，避免忘记关闭
 */
private var loadingDialog: MaterialDialog? = null

fun getLoadingDialog(): MaterialDialog? {
    return loadingDialog
}

/**
 * Replaces the shared dialog without dismissing the one held before.
 */
fun setLoadingDialog(dialog: MaterialDialog?) {
    loadingDialog = dialog
}


/**
 * Dismisses the shared dialog if one is held, then always clears the variable; with no dialog held
 * it only sets null.
 */
fun dismissLoadingDialog(activity: Activity) {
    if (loadingDialog != null) {
        loadingDialog!!.dismiss()
    }
    loadingDialog = null
}
fun dismissFragmentLoadingDialog(activity: Fragment) {
    if (loadingDialog != null) {
        loadingDialog!!.dismiss()
    }
    loadingDialog = null
}
/**
 * 打开等待框
 */
fun showLoadingDialog(activity: AppCompatActivity, tips: String) {
    // Returns without showing anything when the activity is finishing or destroyed, so no dialog
    // is put on a window that is going away.
    if (activity.isFinishing||activity.isDestroyed) return
    // A held dialog is reused as it is, so its tips text stays whatever the call that created it
    // set.
    if (loadingDialog == null) {
        loadingDialog = activity.let {


            MaterialDialog(it)
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(12f)
                .customView(R.layout.layout_custom_progress_dialog_view)
                .lifecycleOwner(activity)
                .apply {
                    // The custom view is read after customView has inflated the layout. The layout
                    // must contain loading_tips and progressBar, or the lookup yields null and the
                    // assignment throws.
                    getCustomView()?.let{
                        it.findViewById<TextView>(R.id.loading_tips).text = tips

                        it.findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
                            ThemeColors.getPrimaryTintList(activity)
                    }
                }
        }
    }
    // This observer is added on every call, including when the dialog was reused. On ON_DESTROY it
    // dismisses and clears whatever dialog is shared at that moment, which another screen may have
    // created.
    activity.lifecycle.addObserver(LifecycleEventObserver {
        owner, event -> if (event == Lifecycle.Event.ON_DESTROY) {
            loadingDialog?.let { it.dismiss() }
            loadingDialog = null
    }

    })
    loadingDialog?.show()
}
fun showFragmentLoadingDialog(fragment: Fragment, tips: String) {
    // Returns quietly when the fragment is not attached to an activity.
    val activity = fragment.activity ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    if (loadingDialog == null) {
        loadingDialog = activity.let {
           val materialDialog = MaterialDialog(it)
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(12f)
                .customView(R.layout.layout_custom_progress_dialog_view)
            materialDialog.apply {
                // Binds the dialog to the fragment's lifecycle through the library's
                // lifecycleOwner extension, while the observer below watches the host activity.
                lifecycleOwner(fragment)

                getCustomView()?.let{
                    it.findViewById<TextView>(R.id.loading_tips).text = tips

                    it.findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList =
                        ThemeColors.getPrimaryTintList(activity)
                }
            }
        }
        // Unlike showLoadingDialog, this observer is registered only when a new dialog is created,
        // and it watches the activity rather than the fragment.
        activity.lifecycle.addObserver(LifecycleEventObserver {
            owner, event -> if (event == Lifecycle.Event.ON_DESTROY) {
            loadingDialog?.let { it.dismiss() }
            loadingDialog = null
        }
        })
    }

    loadingDialog?.show()
}

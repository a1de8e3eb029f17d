/*
 * Dialog base whose show and dismiss overrides write true, then false, to the shared loadingLive
 * value, each only after the platform call returns.
 */
package amva.vltn.hcgtlttx.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import mobile.client.main.app.getEventViewModel

// 显示/关闭时同步全局的弹窗可见状态
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun show() {
        super.show()
        getEventViewModel().loadingLive.value= true
    }

    override fun dismiss() {
        super.dismiss()
        getEventViewModel().loadingLive.value= false
    }
}

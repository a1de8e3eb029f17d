/*
 * Base for DataBinding fragments that routes the framework's loading-dialog calls to shared
 * extension helpers and hides the soft keyboard each time the fragment pauses.
 */
package amva.vltn.hcgtlttx.app.base

import amva.vltn.hcgtlttx.app.ext.dismissFragmentLoadingDialog
import amva.vltn.hcgtlttx.app.ext.hideSoftKeyboard
import amva.vltn.hcgtlttx.app.ext.showFragmentLoadingDialog
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment基类（DataBinding），加载框做了统一封装
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * Left empty so subclasses with nothing to observe need not override it.
     */
    override fun createObserver() {

    }

    override fun showLoading(message: String) {
        showFragmentLoadingDialog(this, message)
    }

    override fun dismissLoading() {
        dismissFragmentLoadingDialog(this)
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard(activity)
    }

}

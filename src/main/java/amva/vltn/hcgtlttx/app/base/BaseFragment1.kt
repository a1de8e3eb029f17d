/*
 * An abstract view-binding fragment base that gives empty defaults for the observer, data and
 * lazy-load hooks, shows loading through the fragment dialog helpers, and hides the soft keyboard
 * whenever the fragment pauses.
 */
package amva.vltn.hcgtlttx.app.base

import amva.vltn.hcgtlttx.app.ext.dismissFragmentLoadingDialog
import amva.vltn.hcgtlttx.app.ext.hideSoftKeyboard
import amva.vltn.hcgtlttx.app.ext.showFragmentLoadingDialog
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment基类，加载框做了统一封装
 */
abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    override fun createObserver() {

    }

    /**初始化数据*/
    override fun initData() {

    }

    /**懒加载数据*/
    override fun lazyLoadData() {

    }

    override fun showLoading(message: String) {
        showFragmentLoadingDialog(this, message)
    }

    override fun dismissLoading() {
        dismissFragmentLoadingDialog(this)
    }

    /**
     * Returns 300 as the lazy-load delay that the base fragment uses.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun onPause() {
        super.onPause()
        // Runs after super.onPause, so the keyboard is closed each time the fragment leaves the
        // foreground.
        hideSoftKeyboard(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Mirrors BaseActivity for view-binding screens instead of data-binding ones: subclasses must
 * implement initView, and loading requests go to the shared dialog helpers with this activity as
 * host.
 */
package amva.vltn.hcgtlttx.app.base

import amva.vltn.hcgtlttx.app.ext.dismissLoadingDialog
import amva.vltn.hcgtlttx.app.ext.showLoadingDialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Activity基类，加载框做了统一封装
 */
abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> :
    BaseVmVbActivity<VM, VB>() {

    /**
     * The default is empty, so override it only when the screen observes LiveData.
     */
    override fun createObserver() {

    }

    /**初始化view*/
    abstract override fun initView(savedInstanceState: Bundle?)

    /**显示loading弹窗*/
    override fun showLoading(message: String) {
        showLoadingDialog(this, message)
    }

    /**当关闭loading显示的状态*/
    override fun dismissLoading() {
        dismissLoadingDialog(this)
    }

}

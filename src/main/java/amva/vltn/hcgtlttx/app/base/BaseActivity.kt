/*
 * An abstract activity base for data-binding screens that makes subclasses implement initView and
 * sends the framework's loading hooks to the shared loading-dialog helpers, with this activity as
 * host.
 */
package amva.vltn.hcgtlttx.app.base

import amva.vltn.hcgtlttx.app.ext.dismissLoadingDialog
import amva.vltn.hcgtlttx.app.ext.showLoadingDialog
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Activity基类，加载框做了统一封装
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>() {

    /**
     * The default is empty, so subclasses that observe no LiveData need not override it.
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

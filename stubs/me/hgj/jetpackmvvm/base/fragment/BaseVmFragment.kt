// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the base fragments. The ViewModel is created from the
// page's generic ViewModel type, the view binding (or data binding) is inflated from its generic binding type;
// lazyLoadData runs once, lazyLoadTime() ms after the fragment is first resumed.
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.inflateBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/**
 * Builds the ViewModel and the loading observers each time a view is created. Then, 300 ms by
 * default after the first resume, it runs lazyLoadData and starts network updates. If the view is
 * gone or the fragment is stopped when that delay ends, both are skipped until a new view is
 * created, because isFirst is already false by then.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    private var isFirst = true

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "")

    abstract fun dismissLoading()

    /** Loads the page's data the first time it is shown. */
    open fun lazyLoadData() {}

    open fun initData() {}

    /** Delay before lazyLoadData, in ms. */
    open fun lazyLoadTime(): Long = 300

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(typeArgument(this, BaseViewModel::class.java)) as VM
        initView(savedInstanceState)
        createObserver()
        mViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            handler.postDelayed({
                if (view != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    lazyLoadData()
                    NetworkStateManager.instance.watch(mActivity.applicationContext)
                    NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) {
                        onNetworkStateChanged(it)
                    }
                }
            }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}

abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    private lateinit var binding: VB

    val mViewBind: VB get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(typeArgument(this, ViewBinding::class.java), inflater, container)
        return binding.root
    }
}

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = inflateBinding(typeArgument(this, ViewDataBinding::class.java), inflater, container)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}

// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the application base class with an app-wide
// ViewModelStore, and the global `appContext`.
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The running application, set as soon as the application gets its base context. */
lateinit var appContext: Application

open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    private val factory by lazy { ViewModelProvider.AndroidViewModelFactory.getInstance(this) }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appContext = this
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    /** Provider of the view models shared by the whole app. */
    fun getAppViewModelProvider(): ViewModelProvider = ViewModelProvider(this, factory)
}

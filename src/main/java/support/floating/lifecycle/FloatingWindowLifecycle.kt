/*
 * Supplies a LifecycleOwner whose lifecycle starts at RESUMED and stays there, since nothing moves
 * its state, so lifecycle-aware observers run at once.
 */
package support.floating.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * 悬浮窗的生命周期：悬浮窗没有 Activity，用它作 LifecycleOwner，创建时即处于 RESUMED
 */
class FloatingWindowLifecycle : LifecycleOwner {

    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

    override val lifecycle: Lifecycle
        get() = registry
}

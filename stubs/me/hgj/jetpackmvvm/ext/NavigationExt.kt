// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): navigation helpers on Jetpack Navigation.
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the navigation graph holding this fragment. */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

private var lastNavTime = 0L

/** Navigates to [resId], ignoring a second navigation within [interval] ms (double taps). */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (now - lastNavTime < interval) return
    lastNavTime = now
    runCatching { navigate(resId, bundle) }.onFailure { it.printStackTrace() }
}

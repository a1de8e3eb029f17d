/*
 * Counts activities that have started and not yet stopped, and publishes a value through
 * foreground only when that count leaves or returns to zero; it receives events only once
 * registered as the application's lifecycle callbacks.
 */
package com.zennoro.yoyoreport.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    private val mutableForeground = MutableLiveData<Boolean>()
    val foreground: LiveData<Boolean> = mutableForeground

    private var activityCount = 0

    override fun onActivityStarted(activity: Activity) {
        // When the count goes from 0 to 1 the value posted is false; the count's return to 0 in
        // onActivityStopped posts true.
        if (activityCount == 0) mutableForeground.value = false
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount--
        if (activityCount == 0) mutableForeground.value = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

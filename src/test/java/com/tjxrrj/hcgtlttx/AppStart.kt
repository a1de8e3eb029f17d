package com.tjxrrj.hcgtlttx

import amva.vltn.traininquiry.ui.activity.SplashActivity
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -B test -Dtest=AppStart`): starts the server stand-in, launches the manifest's launcher
 * activity in AppApplication, and prints what comes up with its texts, with screenshots under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("[app] server stand-in on port " + AppHost.startServer())
        val splash = AppHost.start<SplashActivity>(AppHost.launcherIntent())
        AppHost.idleUntil(1000) { false }
        AppHost.show(splash)
        assertTrue(AppHost.shownDialogs().any { it.findViewById<TextView>(R.id.btn_ok) != null })
    }
}

package com.tjxrrj.hcgtlttx

import amva.vltn.traininquiry.ui.activity.SplashActivity
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -B test -Dtest=AppStart`): starts the server stand-in, launches the manifest's launcher
 * activity in AppApplication, and prints what comes up with its texts, with screenshots under target/start/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("[app] server stand-in on port " + AppHost.startServer())
        val controller = Robolectric.buildActivity(SplashActivity::class.java, AppHost.launcherIntent())
        runCatching { controller.setup() }.exceptionOrNull()?.let { stop ->
            println("[app] the start stops: $stop at " + stop.stackTrace.first { !it.className.startsWith("java") && !it.className.startsWith("android") })
        }
        AppHost.idleUntil(1000) { false }
        AppHost.show(controller.get())
        assertTrue(controller.get().findViewById<View>(R.id.custom_progress_bar) != null)
    }
}

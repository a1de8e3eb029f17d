package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.UserInfoVo22
import amva.vltn.hcgtlttx.viewmodel.request.RequestLoginViewModel
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.zennoro.yoyoreport.util.YReporter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's host under Robolectric: gives the port of the server stand-in that [AppTestRunner] started and pointed
 * the app at (the `app.server` setting), launches the manifest's launcher activity in the app's own Application,
 * follows the activities the app starts, and shows what comes up: each activity and dialog with its visible texts,
 * and a screenshot of it.
 */
object AppHost {
    private var shots = 0
    private var providersStarted: android.app.Application? = null

    fun startServer(): Int {
        startProviders()
        return AppServer.start(0)
    }

    /**
     * Android creates the manifest's content providers as the app's process starts (utilcode's starts utilcode with
     * this app); Robolectric creates them only on first use. The report SDK is one instance for all tests: it waits
     * for consent again, as on a fresh install, since its uploader writes the launch count under the key that every
     * hidden store key shares (StatsReporter.java:65-73). A send already begun goes on through every queued batch
     * (YReporter.kt:324), so the host lets it end first. Once per test (each test has its own app).
     */
    fun startProviders() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (app === providersStarted) return
        providersStarted = app
        // FileProvider keeps each authority's folders for the process, and each test's app has folders of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        YReporter.setUserAgreed(false)
        do {
            val sent = AppServer.count("events")
            Thread.sleep(300)
        } while (AppServer.count("events") != sent)
    }

    /**
     * A store as on a fresh install: the answers to an earlier test's calls resume on the shared main looper and
     * write into the app-wide store, so they are let in first, then the store is emptied.
     */
    fun freshStore() {
        idleUntil(1000) { false }
        KvStore.clearAll()
    }

    /** Signs a visitor in through the app's own RequestLoginViewModel, as init does, and returns the server's user. */
    fun visitorLogin(): UserInfoVo22 {
        var user: UserInfoVo22? = null
        RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginCallback {
            override fun onSuccess(userInfo: UserInfoVo22?) { user = userInfo }
            override fun onFailed(msg: String) {}
        })
        idleUntil { user != null }
        return user!!
    }

    /** Runs the paused main looper (and lets background threads work) until [done] or [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** A user's tap: after the 500 ms in which the app's no-repeat click guard ignores a second one. */
    fun tap(view: View) {
        Thread.sleep(600)
        view.performClick()
        idleUntil(300) { false }
    }

    /** [idleUntil] through the exceptions that frames throw (rows that lay out in a hidden colour). */
    fun idleThrough(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) runCatching { idleUntil(100, done) }
    }

    /** Builds a screen through the exceptions that its steps and first frames throw (a hidden colour as it lays out). */
    fun <T : Activity> buildThrough(c: ActivityController<T>): T {
        listOf({ c.create() }, { c.start() }, { c.postCreate(null) }, { c.resume() }, { c.visible() }).forEach { runCatching(it) }
        idleThrough(300) { false }
        return c.get()
    }

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that [from] started last, started in turn; null when it started none. */
    fun <T : Activity> follow(from: Activity): T? = shadowOf(from).nextStartedActivity?.let { start(it) }

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Prints the activity and its showing dialogs with their texts, and saves a screenshot of each. */
    fun show(activity: Activity) {
        report(activity.javaClass.simpleName, activity.window.decorView)
        shownDialogs().forEach { report("  dialog " + it.javaClass.simpleName, it.window!!.decorView) }
    }

    private fun report(name: String, root: View) {
        println("[app] $name: ${texts(root)}")
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("user.dir"), "target/start/${++shots}-${name.trim().replace(' ', '-')}.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[app]   screenshot $out")
    }
}

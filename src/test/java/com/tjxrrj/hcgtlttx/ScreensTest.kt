package com.tjxrrj.hcgtlttx

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.InflateException
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import client.mobile.core.utils.WeChatShareUtil
import com.blankj.utilcode.util.PathUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** Every layout, binding and screen of the app can be had from its resources. */
@RunWith(AppTestRunner::class)
class ScreensTest {
    @Before
    fun providers() = AppHost.startProviders()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Every binding class of the app inflates its layout (data bindings through the app's DataBinderMapperImpl) in an
     * AppCompat activity of the app's theme; those that stop on a hidden string are listed with the app's line.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val inflater = host.layoutInflater
        val names = File("target/classes/com/peltenia/video/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { "com.peltenia.video.databinding." + it.removeSuffix(".class") }
        val failed = names.filter { name ->
            val type = Class.forName(name)
            val stop = runCatching {
                val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                val binding = inflate?.invoke(null, inflater) ?: type.getMethod("bind", View::class.java).invoke(null,
                    inflater.inflate(layoutOf(type.simpleName.removeSuffix("Binding")), FrameLayout(host), false))
                (binding as? ViewBinding)?.root ?: throw InflateException("no binding from the layout")
            }.exceptionOrNull()
            stop != null && stoppedOnMissingResource(type.simpleName, stop)
        }
        assertEquals(emptyList<String>(), failed)
    }

    /**
     * Every layout, laid out in the default window, keeps each text and list with an id inside the window (or
     * inside a scrolling parent), and each picture with an id shows a drawable (placeholder art until the app fills it).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyLayoutShowsItsTextsListsAndPictures() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val window = host.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
        val hidden = mutableListOf<String>()
        // [x], [y]: where the parent's content starts in the window
        fun check(layout: String, view: View, x: Int, y: Int, scrolled: Boolean): List<String> {
            if (view.visibility == View.GONE) return emptyList()
            val box = Rect(x + view.left, y + view.top, x + view.right, y + view.bottom)
            val name = if (view.id == View.NO_ID) null else runCatching { host.resources.getResourceEntryName(view.id) }.getOrNull()
            // a list that wraps its rows grows with them; one sized by its layout needs room now
            val room = view.height > 0 || view is RecyclerView && view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
            val out = name != null && ((view is TextView || view is RecyclerView) && !scrolled && !(room && window.contains(box)) ||
                view is ImageView && view.drawable == null)
            val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap {
                check(layout, g.getChildAt(it), box.left - view.scrollX, box.top - view.scrollY,
                    scrolled || view is ScrollView || view is NestedScrollView) } }
            return listOfNotNull("$layout/$name".takeIf { out }) + children.orEmpty()
        }
        val failed = File("src/main/res/layout").list()!!.sorted().map { it.removeSuffix(".xml") }.flatMap { layout ->
            val root = runCatching { host.layoutInflater.inflate(layoutOf(layout), FrameLayout(host), false) }
                .onFailure { if (!stoppedOnMissingResource(layout, it)) hidden += layout }.getOrNull() ?: return@flatMap listOf(layout)
            fun spec(size: Int, param: Int) =
                ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), 0, param)
            root.measure(spec(window.width(), root.layoutParams.width), spec(window.height(), root.layoutParams.height))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            check(layout, root, 0, 0, false)
        }
        assertEquals(emptyList<String>(), failed - hidden.toSet())
    }

    private fun layoutOf(name: String) = app.resources.getIdentifier(
        name.replace(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[a-z])(?=[0-9])"), "_").lowercase(), "layout", app.packageName)

    /**
     * Every activity of the manifest starts from a plain intent without a missing resource; those that stop on a
     * hidden string ("" keys, extras, colours) are listed with the app's line they stop at.
     */
    @Test
    fun everyActivityStartsWithoutAMissingResource() {
        AppHost.startServer()
        ShadowEnvironment.addExternalDir("sdcard") // Environment.isExternalStorageManager() reads the first one
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val failed = activities.map { it.name }.filter { name ->
            @Suppress("UNCHECKED_CAST") val type = Class.forName(name) as Class<Activity>
            val controller = Robolectric.buildActivity(type, Intent(app, type))
            // what the start leaves queued (and the server's answers) runs here too, so that a stop is told with its activity
            val stops = listOf({ controller.setup() }, { AppHost.idleUntil(300) { false } }, {}).mapNotNull { step ->
                runCatching { step(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }.exceptionOrNull()
            }
            stops.distinctBy { it.toString() }.map { stoppedOnMissingResource(type.simpleName, it) }.any { it }
        }
        assertEquals(emptyList<String>(), failed)
    }

    /**
     * The files the app shares to WeChat (the Word export in the files folder, the text in the cache folder) get a
     * content URI from the manifest's file provider under the authority the app builds, which resolves back to the file.
     */
    @Test
    fun sharedFilesGoThroughTheFileProvider() {
        for (dir in listOf(PathUtils.getFilesPathExternalFirst(), PathUtils.getCachePathExternalFirst())) {
            val file = File(dir, "shared.txt").apply { parentFile!!.mkdirs(); writeText(dir) }
            val uri = Uri.parse(WeChatShareUtil.getFileUri(app, file))
            assertEquals("content" to app.packageName, uri.scheme to uri.authority)
            val row = app.contentResolver.query(uri, null, null, null, null)!!.use { it.moveToFirst(); it.getString(0) to it.getLong(1) }
            assertEquals(file.name to file.length(), row)
            file.delete()
        }
    }

    /** Prints [stop] with the app's line it stopped at; true when it is a missing resource (not a hidden string). */
    private fun stoppedOnMissingResource(name: String, stop: Throwable): Boolean {
        val chain = generateSequence(stop) { it.cause }.toList()
        val frame = chain.asReversed().firstNotNullOfOrNull { t -> t.stackTrace.firstOrNull(::isAppFrame) }
        println("[screens] $name → ${chain.last()} at ${frame?.let { "${it.className}(${it.fileName}:${it.lineNumber})" }}")
        return missingResource(chain.last())
    }

    // An id below any package's (#0x1) comes from a hidden name (getIdentifier parses a bare number), not from res/.
    // A view binding names its missing view by its resource name (":id/"), its message's text being hidden.
    private fun missingResource(t: Throwable) = t is InflateException || t is ClassNotFoundException ||
        (t is NullPointerException && ":id/" in t.message.orEmpty()) ||
        (t is Resources.NotFoundException && !Regex("#0x[0-9a-f]{1,6}$").containsMatchIn(t.message.orEmpty())) ||
        (t is ClassCastException && Regex("View|Layout|widget").containsMatchIn(t.message.orEmpty())) ||
        Regex("Failed to resolve attribute|requires .*Theme|Theme\\.AppCompat").containsMatchIn(t.message.orEmpty())

    private fun isAppFrame(e: StackTraceElement) = e.fileName != null &&
        File("src/main/java/" + e.className.substringBeforeLast('.').replace('.', '/') + "/" + e.fileName).exists()
}

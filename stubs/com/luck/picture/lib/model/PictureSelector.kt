// Stand-in for PictureSelector (Kotlin edition, lucksiege): openGallery picks through Android's own picker
// (ACTION_GET_CONTENT via an activity result, in a headless fragment), copies each pick into the app's cache,
// filters it, optionally hands it to the CropEngine, and gives the LocalMedia list to the result callback;
// openPreview shows the given files full-screen. Only the members the app calls.
package com.luck.picture.lib.model

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.MediaType
import com.luck.picture.lib.config.SelectionMode
import com.luck.picture.lib.engine.CropEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.yalantis.ucrop.UCrop
import java.io.File

class PictureSelector private constructor(private val context: Context) {

    fun openGallery(mediaType: MediaType): SelectionModel = SelectionModel(context, mediaType)

    fun openPreview(): PreviewModel = PreviewModel(context)

    companion object {
        @JvmStatic
        fun create(context: Context): PictureSelector = PictureSelector(context)
    }
}

class SelectionModel internal constructor(private val context: Context, internal val mediaType: MediaType) {
    internal var maxSelectNum = 1
    internal var selectionMode = SelectionMode.MULTIPLE
    internal var filter: OnSelectFilterListener? = null
    internal var cropEngine: CropEngine? = null
    internal var gif = true
    internal var listener: OnResultCallbackListener? = null
    private var imageEngine: ImageEngine? = null

    fun setMaxSelectNum(num: Int) = apply { maxSelectNum = maxOf(1, num) }
    fun setSelectionMode(mode: SelectionMode) = apply { selectionMode = mode }
    fun setOnSelectFilterListener(l: OnSelectFilterListener?) = apply { filter = l }
    fun setCropEngine(engine: CropEngine?) = apply { cropEngine = engine }
    /**
     * The engine is stored but never read here, unlike the library, whose album screen loads its
     * thumbnails through it; Android's picker draws its own.
     */
    fun setImageEngine(engine: ImageEngine?) = apply { imageEngine = engine }
    fun isGif(enable: Boolean) = apply { gif = enable }

    // Settings of the library's own album screen; Android's picker has no such options.
    fun setImageSpanCount(count: Int) = this
    fun setPageSize(size: Int) = this
    fun registry(holder: Class<*>) = this
    fun isPreviewZoomEffect(enable: Boolean, fullScreen: Boolean) = this
    fun isWebp(enable: Boolean) = this
    fun isBmp(enable: Boolean) = this
    fun isHeic(enable: Boolean) = this
    fun isDisplayTimeAxis(enable: Boolean) = this
    fun isOriginalControl(enable: Boolean) = this
    fun isMaxSelectEnabledMask(enable: Boolean) = this
    fun isPreviewImage(enable: Boolean) = this
    fun isPreviewVideo(enable: Boolean) = this
    fun isAutoPlay(enable: Boolean) = this
    fun isDisplayCamera(enable: Boolean) = this
    fun isLoopAutoVideoPlay(enable: Boolean) = this
    fun isVideoPauseResumePlay(enable: Boolean) = this

    fun forResult(call: OnResultCallbackListener) {
        listener = call
        var c: Context? = context
        while (c is ContextWrapper && c !is FragmentActivity) c = c.baseContext
        val activity = c as? FragmentActivity ?: return call.onCancel()
        val fragment = PictureSelectorFragment()
        fragment.model = this
        activity.supportFragmentManager.beginTransaction().add(fragment, PictureSelectorFragment.TAG).commitNowAllowingStateLoss()
    }
}

/** Runs one pick (and crop) for a SelectionModel, then removes itself. */
class PictureSelectorFragment : Fragment() {
    internal var model: SelectionModel? = null
    private var launched = false
    private var picked: MutableList<LocalMedia> = ArrayList()
    private lateinit var single: ActivityResultLauncher<String>
    private lateinit var multiple: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        single = registerForActivityResult(ActivityResultContracts.GetContent()) { onPicked(listOfNotNull(it)) }
        multiple = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { onPicked(it ?: emptyList()) }
    }

    override fun onStart() {
        super.onStart()
        val m = model ?: return finish()
        if (launched) return
        launched = true
        val many = m.maxSelectNum > 1 && m.selectionMode == SelectionMode.MULTIPLE
        (if (many) multiple else single).launch(m.mediaType.mime)
    }

    private fun onPicked(uris: List<Uri>) {
        val m = model ?: return finish()
        val context = requireContext()
        // Android's picker lets the user choose any number of files, and take drops those past
        // maxSelectNum without a word, whereas the library's album refuses a choice beyond the
        // limit. Example: with a maximum of 3, five picks with none filtered out give the first
        // three.
        picked = uris.mapIndexedNotNull { i, uri -> toLocalMedia(context, uri, i) }
            .filter { m.gif || it.mimeType != "image/gif" }
            .filterNot { m.filter?.onSelectFilter(context, it) == true }
            .take(m.maxSelectNum).toMutableList()
        val crop = m.cropEngine
        when {
            picked.isEmpty() -> deliver(false)
            crop != null -> crop.onCrop(this, picked, REQUEST_CROP)
            else -> deliver(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CROP) return
        val output = data?.let { UCrop.getOutput(it) }
        if (resultCode == Activity.RESULT_OK && output != null) {
            picked.firstOrNull()?.cropPath = output.path
            deliver(true)
        } else {
            deliver(false)
        }
    }

    private fun deliver(ok: Boolean) {
        val listener = model?.listener
        finish()
        if (ok) listener?.onResult(picked) else listener?.onCancel()
    }

    private fun finish() {
        model = null
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /** Copies the pick into the cache so that LocalMedia has a real file path. */
    private fun toLocalMedia(context: Context, uri: Uri, index: Int): LocalMedia? = try {
        val mime = context.contentResolver.getType(uri)
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "jpg"
        val dir = File(context.cacheDir, "picture_selector").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}_$index.$ext")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?: throw IllegalStateException("unreadable $uri")
        // Unlike the library, realPath names a copy in the cache rather than the file's own place
        // on the device, and duration stays 0 even for a video; a pick that cannot be read or
        // copied yields null and is left out.
        LocalMedia(path = uri.toString(), realPath = file.absolutePath, mimeType = mime ?: "image/$ext").apply { size = file.length() }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val TAG = "PictureSelectorFragment"
        const val REQUEST_CROP = 69
    }
}

class PreviewModel internal constructor(private val context: Context) {
    private var imageEngine: ImageEngine? = null

    fun setImageEngine(engine: ImageEngine?) = apply { imageEngine = engine }
    /**
     * Both flags are ignored: unlike the library's preview, this dialog shows no delete button and
     * offers no long-press download.
     */
    fun isDisplayDelete(enable: Boolean) = this
    fun isLongPressDownload(enable: Boolean) = this

    /** Shows [list] full-screen from [position]; swipe between them, tap to close. */
    fun forPreview(position: Int, list: ArrayList<LocalMedia>) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager2(context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = list.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setBackgroundColor(Color.BLACK)
                    setOnClickListener { dialog.dismiss() }
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
                val view = holder.itemView as ImageView
                val url = list[index].availablePath
                imageEngine?.loadImage(view.context, url, view) ?: Glide.with(view).load(url).into(view)
            }
        }
        pager.setCurrentItem(position, false)
        dialog.setContentView(pager, ViewGroup.LayoutParams(-1, -1))
        dialog.show()
    }
}

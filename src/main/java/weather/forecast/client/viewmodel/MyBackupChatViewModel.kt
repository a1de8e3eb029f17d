/*
 * Loads backed-up chat files from the database, keeps track of which ones the user has selected,
 * and deletes or exports them. startScan reads four media types on the IO dispatcher and posts
 * each list to its own LiveData. Type codes 1 to 4 are used both in those queries and as keys of
 * selectedByType. toggleSelection, selectAll and updateSelectAllState change the selection lists
 * and publish the select-all state through allSelectedLiveData. The plain selectAll flag is
 * separate from that LiveData: only toggleSelectAll and clearSelection change it.
 */
package weather.forecast.client.viewmodel

import amva.vltn.hcgtlttx.data.BackUpChatFile
import app.files.viewer.data.repository.local.BackUpRecycleFileEntity
import app.files.viewer.data.repository.local.ScanAppDatabase
import client.mobile.core.utils.DownloadSaver
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.brv.BindingAdapter
import util.text.codec.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MyBackupChatViewModel : BaseViewModel() {
    private val photos = MutableLiveData<List<BackUpChatFile>>()
    private val videos = MutableLiveData<List<BackUpChatFile>>()
    private val audios = MutableLiveData<List<BackUpChatFile>>()
    private val docs = MutableLiveData<List<BackUpChatFile>>()
    private val emptyLiveData = MutableLiveData<Any>()
    private val allSelectedLiveData = MutableLiveData<Boolean>()

    private val totalCount = MutableLiveData<Int>()
    private val videoCount = MutableLiveData<Int>()
    private val audioCount = MutableLiveData<Int>()
    private val photoCount = MutableLiveData<Int>()
    private val docCount = MutableLiveData<Int>()
    private val otherCount = MutableLiveData<Int>()

    // Selected files per media type (1 = photos, 2 = videos, 3 = audios, 4 = docs)
    private val selectedByType = mapOf(1 to ArrayList<BackUpChatFile>(), 2 to ArrayList<BackUpChatFile>(), 3 to ArrayList<BackUpChatFile>(), 4 to ArrayList<BackUpChatFile>())
    fun docsLiveData(): MutableLiveData<List<BackUpChatFile>> {
        return docs
    }


    // Existing files are recorded in the recycle table before their backup entry is removed
    suspend fun deleteFiles(ctx: Context, toList: List<BackUpChatFile>) {


        // Each item is processed on the calling coroutine's dispatcher, in list order. The recycle
        // insert happens only for files still on disk, but the backup row is deleted either way.
        toList.forEach {
            if (File(it.path).exists()) {
                // The path is passed as both of the first two constructor arguments, and the
                // current time is stored alongside the file's original backup date.
                ScanAppDatabase.getInstance(ctx).backupChatDao().insertRecycleFile(
                    BackUpRecycleFileEntity(
                        it.path,
                        it.path,
                        it.duration,
                        it.type,
                        it.appType,
                        it.dateAdded,
                        it.mimeType,
                        it.size,
                        System.currentTimeMillis(),
                        2,
                        it.dateBackUp
                    )
                )
            }
            ScanAppDatabase.getInstance(ctx).backupChatDao().deleteBackupFile(it.path)

        }
    }

    private var selectAll = false
    fun isSelectAll(): Boolean {
        return selectAll
    }

    fun videosLiveData(): MutableLiveData<List<BackUpChatFile>> {
        return videos
    }

    fun audiosLiveData(): MutableLiveData<List<BackUpChatFile>> {
        return audios
    }

    fun photosLiveData(): MutableLiveData<List<BackUpChatFile>> {
        return photos
    }


    fun photoCountLiveData(): MutableLiveData<Int> {
        return photoCount
    }

    fun videoCountLiveData(): MutableLiveData<Int> {
        return videoCount
    }

    fun totalCountLiveData(): MutableLiveData<Int> {
        return totalCount
    }

    fun audioCountLiveData(): MutableLiveData<Int> {
        return audioCount
    }

    fun docCountLiveData(): MutableLiveData<Int> {
        return docCount
    }

    fun otherCountLiveData(): MutableLiveData<Int> {
        return otherCount
    }

    fun allSelectedLiveData(): MutableLiveData<Boolean> = allSelectedLiveData

    fun selectedLists(): Map<Int, ArrayList<BackUpChatFile>> = selectedByType


    /**
     * Empties every type's list in place, so the maps returned earlier by selectedLists stay
     * valid. It does not reset allSelectedLiveData or the selected flags of adapter items.
     */
    fun clearSelection() {
        selectAll = false
        selectedByType[1]?.clear()
        selectedByType[2]?.clear()
        selectedByType[3]?.clear()
        selectedByType[4]?.clear()


    }

    fun startScan(
        context: Context,
        from: Int
    ) {
        viewModelScope.launch {
            // All four queries run one after another on one IO thread, so postValue is used
            // instead of setting the value. Each list is posted separately, so observers may see
            // photos before videos.
            withContext(Dispatchers.IO) {
                val listImages =
                    ScanAppDatabase.getInstance(context).backupChatDao().queryBy(1,from)
                val listVideos =
                    ScanAppDatabase.getInstance(context).backupChatDao().queryBy(2,from)
                val listAudios =
                    ScanAppDatabase.getInstance(context).backupChatDao().queryBy(3,from)
                val listDoc =
                    ScanAppDatabase.getInstance(context).backupChatDao().queryBy(4,from)

                // Photos and docs are built without a duration, while videos and audios pass it
                // through. Every item is marked as having a backup.
                photosLiveData().postValue(listImages.map {
                    BackUpChatFile(
                        it.backUpPath,
                        1,
                        hasBackup = true,
                        dateAdded = it.dateAdded,
                        mimeType = it.mimeType,
                        appType = it.appType,
                        dateBackUp = it.dateBackup
                    )
                })
                videosLiveData().postValue(listVideos.map {
                    BackUpChatFile(
                        it.backUpPath,
                        2,
                        it.duration,
                        true,
                        it.dateAdded,
                        it.mimeType,
                        appType = it.appType,
                        dateBackUp = it.dateBackup
                    )
                })
                audiosLiveData().postValue(listAudios.map {
                    BackUpChatFile(
                        it.backUpPath,
                        3,
                        it.duration,
                        true,
                        it.dateAdded,
                        it.mimeType,
                        appType = it.appType,
                        dateBackUp = it.dateBackup
                    )
                })
                docsLiveData().postValue(listDoc.map {
                    BackUpChatFile(
                        it.backUpPath,
                        4,
                        hasBackup = true,
                        dateAdded = it.dateAdded,
                        mimeType = it.mimeType,
                        appType = it.appType,
                        dateBackUp = it.dateBackup
                    )
                })


            }

        }
    }

    /**
     * file.selected is read as the state before the toggle: selected items are removed and
     * unselected ones are added. Because copies are stored, the entry is found by path, and only
     * its last match is removed.
     */
    fun toggleSelection(type: Int, file: BackUpChatFile, totalSize: Int) {
        val list = selectedByType[type]
        if (file.selected) {
            val existingIndex = list?.indexOfLast { it.path == file.path } ?: -1
            if (existingIndex >= 0) list?.removeAt(existingIndex)
        } else {
            list?.add(file.copy())
        }
        // For example, with totalSize 3 and two stored entries, adding one more makes the size 3
        // and publishes true. A totalSize of 0 always gives false. Setting .value requires the
        // main thread.
        val all = totalSize > 0 && list?.size == totalSize
        allSelectedLiveData.value = all
    }



    /**
     * Re-publishes the select-all state after the visible list size changes, without changing any
     * selection.
     */
    fun updateSelectAllState(type: Int, totalSize: Int) {
        val list = selectedByType[type]
        val all = totalSize > 0 && list?.size == totalSize
        allSelectedLiveData.value = all
    }

    fun selectAll(type: Int, adapter: BindingAdapter) {
        // The result of adapter.r() is used as the item count. When it is zero the method returns
        // before changing any state.
        val totalSize = adapter.r()
        if (totalSize == 0) return
        val list = selectedByType[type]
        val allSelected = totalSize > 0 && list?.size == totalSize
        // When every item is already stored, the list is cleared and all items are unmarked.
        // Otherwise only unmarked items are added, so earlier entries are not duplicated. For
        // example, with 5 items and 2 selected, 3 copies are added and the list reaches 5.
        if (allSelected) {
            list?.clear()
            adapter.t()?.forEach { if (it is BackUpChatFile) it.selected = false }
        } else {
            adapter.t()?.forEach {
                if (it is BackUpChatFile && !it.selected) {
                    list?.add(it.copy())
                    (it as BackUpChatFile).selected = true
                }
            }
        }
        // The whole list is refreshed because any number of rows may have changed their selected
        // flag. The published state is the opposite of what was found on entry.
        adapter.notifyDataSetChanged()
        allSelectedLiveData.value = !allSelected
    }

    fun toggleSelectAll() {
        selectAll = !selectAll
    }

    /**
     * Keeps the text after the last match of the decoded separator and places it under a decoded
     * folder name inside the app cache directory. If there is no match, lastIndexOf gives -1, so
     * the whole path is kept.
     */
    private fun cachePath(ctx: Context, path: String): String {
        val fileNamePart = path.substring(path.lastIndexOf(StringDecoder.decode("", ""))+1)
        return ctx.cacheDir.absolutePath + File.separator + StringDecoder.decode("", "")+File.separator + fileNamePart
    }

    private fun timestampedName(ctx: Context, path: String): String {
        var base = path
        // The name part is split at the last match of the second decoded string, and the extension
        // keeps that separator. For example, name "clip" becomes "clip" followed by the current
        // millis, then the extension. If the name part has no match, substring(0, -1) throws.
        val fileNamePart = base.substring(base.lastIndexOf(StringDecoder.decode("", ""))+1)
        val nameOnly = fileNamePart.substring(0, fileNamePart.lastIndexOf(StringDecoder.decode("", "")))
        val ext = fileNamePart.substring(fileNamePart.lastIndexOf(StringDecoder.decode("", "")))
        return  "$nameOnly${System.currentTimeMillis()}${ext}"
    }
    private fun saveFile(ctx: Context,file:BackUpChatFile){
        val s = file.path
        val cacheFile = cachePath(ctx, s)
        val timestamped = timestampedName(ctx, s)

        // Exports the original file at its stored path under the timestamped name and the stored
        // MIME type, so repeated exports do not reuse a name.
        DownloadSaver.saveImageToDownloads(ctx, File(s), file.mimeType, timestamped)
    }
    /**
     * Files are exported one at a time on the calling thread. An exception from one file stops the
     * remaining ones.
     */
    fun saveFiles(ctx:Context,files:List<BackUpChatFile>){
        files.forEach {
            saveFile(ctx,it)
        }

    }

}

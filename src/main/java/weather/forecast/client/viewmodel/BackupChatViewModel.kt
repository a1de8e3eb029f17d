/*
 * Scans device media into four typed lists, tracks which files are selected in each list, and
 * copies chosen files into the app cache while recording them in a local database. startScan runs
 * on the IO dispatcher and builds BackUpChatFile items for images (1), videos (2), audios (3) and
 * other files (4). It marks each item with whether the database already holds a backup row for its
 * path, then posts the lists and their sizes through LiveData. The selection methods keep
 * selectedFiles[type] in step with the on-screen items and publish allSelected. backupFiles and
 * deleteFiles insert a database row only after copyToCache succeeds.
 */
package weather.forecast.client.viewmodel

import amva.vltn.hcgtlttx.data.BackUpChatFile
import app.files.viewer.data.repository.local.BackUpChatEntity
import app.files.viewer.data.repository.local.BackUpRecycleFileEntity
import app.files.viewer.data.repository.local.ScanAppDatabase
import client.mobile.core.utils.MediaFileScanner
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.brv.BindingAdapter
import com.luck.picture.lib.utils.FileUtils
import util.text.codec.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BackupChatViewModel : BaseViewModel() {
    /**
     * Scan results per type, posted from the IO thread by startScan; the type number matches the
     * type field given to each BackUpChatFile.
     */
    val type1Files = MutableLiveData<List<BackUpChatFile>>()
    val type2Files = MutableLiveData<List<BackUpChatFile>>()
    val type3Files = MutableLiveData<List<BackUpChatFile>>()
    val type4Files = MutableLiveData<List<BackUpChatFile>>()
    val scanCounts = MutableLiveData<ScanCounts>()
    val allSelected = MutableLiveData<Boolean>()
    val type1Count = MutableLiveData<Int>()
    val type2Count = MutableLiveData<Int>()
    val type3Count = MutableLiveData<Int>()
    val type4Count = MutableLiveData<Int>()

    /**
     * Selected copies keyed by type 1 to 4. The toggle methods change each list in place; any
     * other key gives null, and every ?. step then does nothing.
     */
    val selectedFiles = mapOf(
        1 to ArrayList<BackUpChatFile>(),
        2 to ArrayList<BackUpChatFile>(),
        3 to ArrayList<BackUpChatFile>(),
        4 to ArrayList<BackUpChatFile>()
    )

    /**
     * Sizes of the raw scanner lists, posted once after all four typed lists.
     */
    data class ScanCounts(
        val count1: Int = 0,
        val count2: Int = 0,
        val count3: Int = 0,
        val count4: Int = 0
    )

    /**
     * Inserts a BackUpChatEntity only when the cache copy produced a non-empty file, so a failed
     * copy is skipped and gets no row. versionId is stored as appType, and dateBackup is the time
     * of each insert.
     */
    suspend fun backupFiles(context: Context, files: List<BackUpChatFile>, versionId: Int) {
        files.forEach { file ->
            if (copyToCache(context, file)) {
                val backup = BackUpChatEntity(
                    originalPath = file.path,
                    backUpPath = cachePath(context, file.path),
                    duration = file.duration,
                    type = file.type,
                    appType = versionId,
                    dateAdded = file.dateAdded,
                    mimeType = file.mimeType,
                    size = file.size,
                    dateBackup = System.currentTimeMillis()
                )
                val db = ScanAppDatabase.getInstance(context)
                db.backupChatDao()
                    .insertFile(backup)
            }
        }
    }

    /**
     * The source must exist and be copied before its BackUpRecycleFileEntity is inserted.
     * Arguments are positional, so their order must follow the entity's constructor.
     */
    suspend fun deleteFiles(context: Context, files: List<BackUpChatFile>, versionId: Int) {
        files.forEach { file ->
            val src = File(file.path)
            if (src.exists() && copyToCache(context, file)) {
                val db = ScanAppDatabase.getInstance(context)
                val backupFile = BackUpRecycleFileEntity(
                    file.path,
                    cachePath(context, file.path),
                    file.duration,
                    file.type,
                    versionId,
                    file.dateAdded,
                    file.mimeType,
                    file.size,
                    System.currentTimeMillis(),
                    1,
                    file.dateBackUp
                )
                db.backupChatDao()
                    .insertRecycleFile(backupFile)
                // Runs after the insert, so the recycle record and its cache copy exist before the
                // original is removed.
                src.delete()
            }
        }
    }

    /**
     * Reads file.selected as the state before the toggle but does not set it. A selected file is
     * removed by path and an unselected one is added as a copy. allSelected is true only when the
     * list size equals totalCount, e.g. 5 of 5 gives true, 0 of 0 gives false.
     */
    fun toggleFileSelection(type: Int, file: BackUpChatFile, totalCount: Int) {
        val selectedList = this.selectedFiles[type]
        if (file.selected) {
            // Takes the last entry with the same path; -1 means no list or no match, so nothing is
            // removed.
            val index = selectedList?.indexOfLast { it.path == file.path } ?: -1
            if (index >= 0) {
                selectedList?.removeAt(index)
            }
        } else {
            selectedList?.add(file.copy())
        }
        val isAllSelected = totalCount > 0 && (selectedList?.size == totalCount)
        allSelected.value = isAllSelected
    }


    /**
     * from goes straight to MediaFileScanner. All four scans finish before any list is posted, and
     * every item makes one database lookup, so the IO block takes longer as the number of files
     * grows.
     */
    fun startScan(context: Context, from: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val scanner = MediaFileScanner(from)
                val images = scanner.getImages(context)
                val videos = scanner.getVideos(context)
                val audios = scanner.getAudios(context)
                val files = scanner.getAllFiles(context)

                // Images and plain files get duration 0; only videos and audio are read with
                // MediaMetadataRetriever.
                type1Files.postValue(images.map {
                    val hasBackUp = hasBackUp(context, it.absolutePath)
                    BackUpChatFile(
                        it.absolutePath,
                        1,
                        0L,
                        hasBackUp,
                        it.time,
                        mimeType = it.mimeType,
                        size = it.size
                    )
                })

                type2Files.postValue(videos.map {
                    // The absolute path is parsed as a Uri, and any exception while reading it
                    // ends as duration 0.
                    val duration = getMediaDuration(context, Uri.parse(it.absolutePath))
                    val hasBackUp = hasBackUp(context, it.absolutePath)
                    BackUpChatFile(
                        it.absolutePath,
                        2,
                        duration,
                        hasBackUp,
                        it.time,
                        mimeType = it.mimeType,
                        size = it.size
                    )
                })

                type3Files.postValue(audios.map {
                    val duration = getMediaDuration(context, Uri.parse(it.absolutePath))
                    val hasBackUp = hasBackUp(context, it.absolutePath)
                    BackUpChatFile(
                        it.absolutePath,
                        3,
                        duration,
                        hasBackUp,
                        it.time,
                        mimeType = it.mimeType,
                        size = it.size
                    )
                })

                type4Files.postValue(files.map {
                    val hasBackUp = hasBackUp(context, it.absolutePath)
                    BackUpChatFile(
                        it.absolutePath,
                        4,
                        0L,
                        hasBackUp,
                        it.time,
                        mimeType = it.mimeType,
                        size = it.size
                    )
                })

                // Counts come from the same scanner lists that were mapped above, so they match
                // the posted list sizes.
                scanCounts.postValue(
                    ScanCounts(
                        count1 = images.size,
                        count2 = videos.size,
                        count3 = audios.size,
                        count4 = files.size
                    )
                )
            }
        }
    }

    /**
     * True when getFileByPath returns a non-empty result for this exact path string; both null and
     * empty mean no backup.
     */
    private suspend fun hasBackUp(context: Context, path: String): Boolean{
        val db = ScanAppDatabase.getInstance(context)
        return db.backupChatDao().getFileByPath(path).isNullOrEmpty().not()
    }

    /**
     * Returns the value under METADATA_KEY_DURATION, which is in milliseconds. It returns 0 when
     * the key is absent, the value is not a number, or setDataSource fails, and it releases the
     * retriever in every case.
     */
    private fun getMediaDuration(context: Context, uri: Uri): Long {
        val mmr = MediaMetadataRetriever()
        var duration = 0L
        try {
            mmr.setDataSource(context, uri)
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = durationStr?.toLong() ?: 0
        } catch (e: Exception) {
            duration = 0L
        } finally {
            mmr.release()
        }
        return duration
    }

    /**
     * Recomputes allSelected for the given totalCount without changing the list, e.g. 3 selected
     * with a total of 3 gives true.
     */
    fun updateSelectState(type: Int, totalCount: Int) {
        val selectedList = this.selectedFiles[type]
        val isAllSelected = totalCount > 0 && (selectedList?.size == totalCount)
        allSelected.value = isAllSelected
    }

    private fun cachePath(context: Context, path: String): String {
        // If the first decoded string is not in the path, lastIndexOf gives -1 and the whole path
        // becomes the file name.
        val fileName = path.substring(path.lastIndexOf(StringDecoder.decode("","")) + 1)
        // Joins the cache dir, a decoded segment, the source's parent directory and the file name,
        // so the cache tree mirrors the source path.
        return context.cacheDir.absolutePath + File.separator + StringDecoder.decode("","") + File(path).parent + File.separator + fileName
    }

    /**
     * Deletes any earlier copy first so the length check reflects this copy, then creates the
     * parent directories. Success needs an existing file of more than 0 bytes, so an empty source
     * counts as a failure.
     */
    private fun copyToCache(context: Context, item: BackUpChatFile): Boolean {
        val originalPath = item.path
        val cacheFilePath = cachePath(context, originalPath)
        val backupFile = File(cacheFilePath)
        if (backupFile.exists()) {
            backupFile.delete()
        }
        backupFile.parentFile?.mkdirs()
        FileUtils.copyFile(context, originalPath, cacheFilePath)
        return backupFile.exists() && backupFile.length() > 0
    }

    /**
     * The total comes from adapter.r(), and with 0 the method returns without changing
     * allSelected. When the selection size equals the total, the list is cleared and each
     * BackUpChatFile from t() is unselected. Otherwise only unselected items are copied in and
     * marked, so entries already in the list are not added twice.
     */
    fun toggleSelectAll(type: Int, adapter: BindingAdapter) {
        val total = adapter.r()
        if (total == 0) return
        val current = this.selectedFiles[type]
        val isAllSelected = total > 0 && (current?.size == total)

        Log.d(StringDecoder.decode("",""), StringDecoder.decode("","") + total + StringDecoder.decode("","") + current?.size)
        if (isAllSelected) {
            current?.clear()
            adapter.t()?.forEach {
                if (it is BackUpChatFile) it.selected = false
            }
        } else {
            // select all
            adapter.t()?.forEach { item ->
                if (item is BackUpChatFile && !item.selected) {
                    // copy
                    current?.add(item.copy())
                    item.selected = true
                }
            }
        }
        // Rebinds every row because the selected flags of many items may have changed at once.
        adapter.notifyDataSetChanged()
        // Set to the opposite of the state found on entry, not recounted after the loop.
        allSelected.value = !isAllSelected
    }
}

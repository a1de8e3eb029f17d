/*
 * Adds up the stored backup records for three app types and publishes the totals through LiveData.
 * queryBackUpSize reads ScanAppDatabase on the IO dispatcher and builds one BackupSizeStats. It
 * posts the result to backupSizes for observers.
 */
package weather.forecast.client.viewmodel

import app.files.viewer.data.repository.local.ScanAppDatabase

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BackupHome3ViewModel : BaseViewModel() {
    val backupSizes = MutableLiveData<BackupSizeStats>()

    // 数据类定义
    data class BackupSizeStats(
        val size1: Long,
        val date1: Long,
        val size2: Long,
        val date2: Long,
        val size3: Long,
        val date3: Long,
        val totalSize: Long
    )

    /**
     * The work is launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
     * The query runs off the main thread, and that is why the result is sent with postValue rather
     * than setValue.
     */
    fun queryBackUpSize(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val backupChatList1 = ScanAppDatabase.getInstance(context).backupChatDao().queryByAppType(1)
            val backupChatList2 = ScanAppDatabase.getInstance(context).backupChatDao().queryByAppType(2)
            val backupChatList3 = ScanAppDatabase.getInstance(context).backupChatDao().queryByAppType(3)

            // sumOf adds the size of every record in the list. For example, sizes 10 and 20 give
            // 30, and an empty list gives 0.
            val size1 = backupChatList1.sumOf { it.size }
            // The date comes only from the first record that the DAO returns. An empty list gives
            // 0L, so a zero date means there are no backups of that type.
            val dataBackUpTime1 = backupChatList1.firstOrNull()?.dateBackup ?: 0L

            val size2 = backupChatList2.sumOf { it.size }
            val dataBackUpTime2 = backupChatList2.firstOrNull()?.dateBackup ?: 0L

            val size3 = backupChatList3.sumOf { it.size }
            val dataBackUpTime3 = backupChatList3.firstOrNull()?.dateBackup ?: 0L

            // The total is the sum of the three per-type sizes, so with 30, 0 and 5 it is 35.
            val total = size1 + size2 + size3

            backupSizes.postValue(
                BackupSizeStats(
                    size1 = size1,
                    date1 = dataBackUpTime1,
                    size2 = size2,
                    date2 = dataBackUpTime2,
                    size3 = size3,
                    date3 = dataBackUpTime3,
                    totalSize = total
                )
            )
        }
    }
}

/*
 * Reads all stored documents from the local database, maps them to beans and publishes them
 * through a read-only LiveData; it also deletes documents by id. Deleting does not republish the
 * list, so callers must call getMyDocumentList again to see the change.
 */
package weather.forecast.client.viewmodel

import amva.vltn.hcgtlttx.data.model.bean.MyDocumentBean
import amva.vltn.hcgtlttx.data.model.bean.toMyDocumentBean
import app.files.viewer.data.repository.local.DocumentDao
import app.files.viewer.data.repository.local.ScanAppDatabase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils

import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MyDocumentViewModel : BaseViewModel() {

    private val mutableDocuments = MutableLiveData<List<MyDocumentBean>>()
    val documents: LiveData<List<MyDocumentBean>> = mutableDocuments

    /**
     * The DAO is created on first use from the shared database instance.
     */
    private val documentDao: DocumentDao by lazy {
        ScanAppDatabase.getInstance(Utils.getApp()).documentDao()
    }

    fun getMyDocumentList() {
        viewModelScope.launch {
            val list = documentDao.getAllDocuments()
            mutableDocuments.postValue(list.map { it.toMyDocumentBean() })
        }
    }

    fun removeMyDocument(docId: Int) {
        viewModelScope.launch {
            documentDao.deleteDocument(docId)
        }
    }

}

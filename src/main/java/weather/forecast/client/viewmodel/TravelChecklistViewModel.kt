/*
 * Keeps the checklist for a category and sends every change to TravelChecklistRepository on the IO
 * dispatcher. Each changing method first updates the repository, then reloads the whole category
 * and posts that list to items. The list therefore shows what the repository returns after the
 * change, not a copy edited in place. addItem also posts the repository's AddResult through
 * addResultEvent.
 */
package weather.forecast.client.viewmodel

import app.core.data.dao.TravelChecklistItem
import amva.vltn.hcgtlttx.data.repository.TravelChecklistRepository

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class TravelChecklistViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = TravelChecklistRepository(application)
    private val itemsData = MutableLiveData<List<TravelChecklistItem>>()

    val items: LiveData<List<TravelChecklistItem>>
        get() = itemsData

    /**
     * Posted once per addItem call, before the reloaded list, so the UI can react to the add's
     * outcome apart from the list refresh.
     */
    val addResultEvent = EventLiveData<TravelChecklistRepository.AddResult>()

    fun loadItems(categoryKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this code runs on an IO thread, not the main thread.
            itemsData.postValue(repository.loadItems(categoryKey))
        }
    }

    fun addItem(categoryKey: String, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.addItem(categoryKey, name)
            addResultEvent.postValue(result)
            // The reload runs whatever AddResult came back, so the list is refreshed even if the
            // add did not change anything.
            itemsData.postValue(repository.loadItems(categoryKey))
        }
    }

    fun deleteItem(categoryKey: String, item: TravelChecklistItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteItem(item)
            itemsData.postValue(repository.loadItems(categoryKey))
        }
    }

    fun resetDefault(categoryKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.resetDefault(categoryKey)
            itemsData.postValue(repository.loadItems(categoryKey))
        }
    }

    fun updateChecked(categoryKey: String, item: TravelChecklistItem, checked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateChecked(item, checked)
            itemsData.postValue(repository.loadItems(categoryKey))
        }
    }
}

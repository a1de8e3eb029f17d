/*
 * Stores packing-list items per category key through a DAO, plus a SharedPreferences flag per key
 * marking that the category has been loaded once. loadItems seeds default names only on the first
 * load of an empty category. addItem rejects blank or repeated names, and resetDefault replaces a
 * category with its defaults whatever the flag says.
 */
package amva.vltn.hcgtlttx.data.repository

import amva.vltn.hcgtlttx.data.TravelChecklistCategories
import app.core.data.dao.RecordDao
import app.core.data.dao.TravelChecklistItem
import app.files.viewer.data.repository.local.ScanAppDatabase
import android.content.Context

/**
 * 行李清单仓库：分类第一次打开时写入默认物品；同一分类下不能添加空名或重名物品
 */
class TravelChecklistRepository(context: Context) {

    enum class AddResult { SUCCESS, EMPTY, DUPLICATE }

    /**
     * Stored as the application context, so an Activity passed in is not held by the repository.
     */
    private val appContext = context.applicationContext
    private val dao: RecordDao by lazy { ScanAppDatabase.getInstance(appContext).travelChecklistDao() }
    private val seededPrefs by lazy { appContext.getSharedPreferences("travel_checklist_seeded", Context.MODE_PRIVATE) }

    fun loadItems(categoryKey: String): List<TravelChecklistItem> {
        val items = dao.getItems(categoryKey)
        val seeded = seededPrefs.getBoolean(categoryKey, false)
        if (!seeded) seededPrefs.edit().putBoolean(categoryKey, true).apply()
        // A category the user empties after its first load stays empty, because the flag is
        // already set by then.
        if (items.isNotEmpty() || seeded) return items
        insertDefaults(categoryKey)
        return dao.getItems(categoryKey)
    }

    fun addItem(categoryKey: String, name: String): AddResult {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return AddResult.EMPTY
        // The duplicate check uses the trimmed name, so " Passport " collides with an existing
        // "Passport".
        if (dao.countByName(categoryKey, trimmed) > 0) return AddResult.DUPLICATE
        dao.insertAll(listOf(TravelChecklistItem(categoryKey = categoryKey, name = trimmed)))
        return AddResult.SUCCESS
    }

    fun deleteItem(item: TravelChecklistItem) = dao.deleteById(item.id)

    fun updateChecked(item: TravelChecklistItem, checked: Boolean) = dao.updateChecked(item.id, checked)

    fun resetDefault(categoryKey: String) {
        dao.deleteByCategory(categoryKey)
        insertDefaults(categoryKey)
    }

    private fun insertDefaults(categoryKey: String) {
        // Keys with no known category have no defaults, so nothing is inserted.
        val names = TravelChecklistCategories.findByKey(categoryKey)?.items ?: return
        dao.insertAll(names.map { TravelChecklistItem(categoryKey = categoryKey, name = it, isDefault = true) })
    }
}

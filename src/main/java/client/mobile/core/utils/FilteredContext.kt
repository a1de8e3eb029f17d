/*
 * Wraps a Context so that the two-argument registerReceiver removes the package added, removed and
 * replaced actions from the filter before delegating. Other registerReceiver overloads are not
 * overridden and go straight through ContextWrapper.
 */
package client.mobile.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter

/**
 * 注册广播时去掉应用安装/卸载/替换类动作；没有剩余动作时不注册
 */
class FilteredContext(base: Context) : ContextWrapper(base) {

    private val packageActions = setOf(
        Intent.ACTION_PACKAGE_ADDED,
        Intent.ACTION_PACKAGE_REMOVED,
        Intent.ACTION_PACKAGE_REPLACED
    )

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        if (filter == null) return super.registerReceiver(receiver, filter)
        // Builds a new filter instead of changing the caller's, so the caller's filter keeps all
        // its actions.
        val kept = IntentFilter()
        for (i in 0 until filter.countActions()) {
            val action = filter.getAction(i)
            if (action !in packageActions) kept.addAction(action)
        }
        // Returns null without registering when every action was a package action, for example a
        // filter holding only ACTION_PACKAGE_ADDED.
        if (kept.countActions() == 0) return null
        // Categories, data schemes and priority are copied onto the rebuilt filter after the
        // action check has passed.
        for (i in 0 until filter.countCategories()) kept.addCategory(filter.getCategory(i))
        for (i in 0 until filter.countDataSchemes()) kept.addDataScheme(filter.getDataScheme(i))
        kept.priority = filter.priority
        return super.registerReceiver(receiver, kept)
    }
}

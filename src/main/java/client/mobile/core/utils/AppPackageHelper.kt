/*
 * Returns the running application's package name, or null if reading it from the application
 * instance throws.
 */
package client.mobile.core.utils

import mobile.client.main.app.AppApplication

/**
 * 当前产品包的标识：应用包名
 */
object AppPackageHelper {

    fun getPackageKey(): String? = runCatching { AppApplication.instance.packageName }.getOrNull()
}

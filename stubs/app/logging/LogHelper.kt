// Stand-in for the app's version log line: logs the package's version name and code.
package app.logging

import android.content.Context
import android.util.Log

object LogHelper {
    fun logVersion(context: Context) {
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            Log.i("LogHelper", "${context.packageName} ${info.versionName} (${info.longVersionCode})")
        } catch (e: Exception) {
            Log.i("LogHelper", context.packageName)
        }
    }
}

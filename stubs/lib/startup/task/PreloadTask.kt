// Stand-in for the startup preload task (it warmed the third-party SDKs, none of which is bundled), so there is
// nothing to preload.
package lib.startup.task

import android.app.Application

object PreloadTask {
    fun run(app: Application) {
    }
}

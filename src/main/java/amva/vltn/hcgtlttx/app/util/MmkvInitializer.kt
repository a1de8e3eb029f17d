/*
 * Starts MMKV once, loading its native library through ReLinker and turning MMKV logging off.
 */
package amva.vltn.hcgtlttx.app.util

import android.app.Application
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MmkvInitializer {

	private var libraryLoaded = false

	private fun loadNativeLibrary(application: Application, name: String) {
		// MMKV calls this loader with the library name; the flag is set only after the load
		// returns without throwing.
		ReLinker.loadLibrary(application, name)
		libraryLoaded = true
	}

	fun initIfNeeded(application: Application) {
		// The flag stays false until a load succeeds, so a failed start is tried again on the next
		// call.
		if (!libraryLoaded) {
			initialize(application)
		}
	}

	fun initialize(application: Application) {
		try {
			MMKV.initialize(
				application, { loadNativeLibrary(application, it) }, MMKVLogLevel.LevelNone
			)
		} catch (t: Throwable) {
			// Any failure is printed and swallowed, so callers get no signal that MMKV failed to
			// start.
			t.printStackTrace()
		}
	}
}

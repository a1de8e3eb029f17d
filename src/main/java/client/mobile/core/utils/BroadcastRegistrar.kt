/*
 * Wraps one broadcast receiver for the system-dialog-close action and passes the intent's "reason"
 * extra to a single listener. Callers set the listener through the chainable setListener and then
 * call register. Events that arrive before a listener is set are dropped.
 */
package client.mobile.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * 监听系统对话框关闭广播：按 Home 键回调 onFirstEvent，打开最近任务回调 onSecondEvent
 */
class BroadcastRegistrar(private val context: Context) {

    interface Listener {
        fun onFirstEvent()
        fun onSecondEvent()
    }

    private var listener: Listener? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
            // Only the exact reasons "homekey" and "recentapps" trigger a callback. Any other
            // reason, or a missing one, does nothing.
            when (intent.getStringExtra("reason")) {
                "homekey" -> listener?.onFirstEvent()
                "recentapps" -> listener?.onSecondEvent()
            }
        }
    }

    fun setListener(listener: Listener): BroadcastRegistrar {
        this.listener = listener
        return this
    }

    fun register() {
        @Suppress("DEPRECATION")
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
}

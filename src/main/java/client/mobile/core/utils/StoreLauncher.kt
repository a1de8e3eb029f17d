/*
 * Opens an app-store or app-details page for this app's package, choosing a route from the ROM
 * vendor reported by RomUtils. Each route starts an Intent that carries the package name. When
 * startActivity throws, the route passes control to the next one: the action intent goes to
 * openComponentStore, which goes to openVendorStore, which ends at the system app-details
 * settings. openSettingsComponent falls back to the action intent. Every chain runs forward into
 * openVendorStore, whose catch goes straight to settings, so the fallbacks cannot loop.
 */
package client.mobile.core.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder

object StoreLauncher {
    @JvmField
    val logTag = StringDecoder.a("", "")

    /**
     * Any exception from startActivity, such as no handler for the action, moves on to
     * openComponentStore.
     */
    private fun openActionIntent(activity: FragmentActivity) {
        val intent = Intent(
            StringDecoder.a("", "")
        )
        intent.addCategory(StringDecoder.a("", ""))
        intent.putExtra(StringDecoder.a("", ""), activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openComponentStore(activity)
        }
    }

    fun openAppMarket(activity: FragmentActivity) {
        // The checks run in order (Oppo, Huawei, Vivo, Xiaomi), so a ROM matching more than one
        // takes the first route; any other ROM goes straight to the app details settings page.
        val manufacturer = RomUtils.isOppo()
        when {
            manufacturer -> {
                openActionIntent(activity)
            }

            RomUtils.isHuawei() -> {
                openComponentStore(activity)
            }

            RomUtils.isVivo() -> {
                openVendorStore(activity)
            }

            RomUtils.isXiaomi() -> {
                openSettingsComponent(activity)
            }

            else -> {
                // This path tries no store at all; it opens the system settings page and logs that
                // it did.
                AppUtils.launchAppDetailsSettings(activity.packageName)
                YLog.i(
                    logTag,
                    StringDecoder.a(
                        "",
                        ""
                    )
                )
            }
        }
    }

    /**
     * Picks the store component by device model; falls back to the app details settings.
     */
    fun openVendorStore(activity: FragmentActivity) {
        try {
            val model: String = Build.MODEL
            // The first explicit Intent is used only when the model lacks the first marker or
            // contains the second one, and also lacks the third. Every other model falls through
            // to the second explicit Intent below.
            if (!model.contains(StringDecoder.a("", ""))
                    || model.contains(
                    StringDecoder.a("", "")
                )
            ) {
                if (!model.contains(
                        StringDecoder.a("", "")
                    )
                ) {
                    val intent = Intent()
                    intent.setClassName(
                        StringDecoder.a(
                            "",
                            ""
                        ), StringDecoder.a(
                            "",
                            ""
                        )
                    )
                    intent.setAction(
                        StringDecoder.a(
                            "",
                            ""
                        )
                    )
                    intent.putExtra(
                        StringDecoder.a(
                            "",
                            ""
                        ), activity.packageName
                    )
                    // The return keeps the second Intent from launching as well. If this start
                    // throws, the catch goes directly to app details settings without trying the
                    // second Intent.
                    activity.startActivity(intent)
                    return
                }
            }
            val intent = Intent()
            intent.setClassName(
                StringDecoder.a(
                    "",
                    ""
                ), StringDecoder.a(
                    "",
                    ""
                )
            )
            intent.putExtra(
                StringDecoder.a(
                    "",
                    ""
                ), activity.packageName
            )
            // Besides the package name, the second Intent carries one extra with a fixed value.
            intent.putExtra(
                StringDecoder.a(
                    "",
                    ""
                ), StringDecoder.a(
                    "",
                    ""
                )
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // This is the last fallback in the whole chain; no further route is tried if it fails.
            AppUtils.launchAppDetailsSettings(activity.packageName)
        }
    }

    fun openComponentStore(activity: FragmentActivity) {
        try {
            val intent = Intent()
            // FLAG_ACTIVITY_NEW_TASK starts the store component in its own task rather than the
            // caller's.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = ComponentName(
                StringDecoder.a(
                    "",
                    ""
                ),
                StringDecoder.a(
                    "",
                    ""
                )
            )
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure this hands off to the model-based vendor route, which ends at app details
            // settings.
            openVendorStore(activity)
        }
    }

    fun openSettingsComponent(activity: FragmentActivity) {
        val intent = Intent(
            StringDecoder.a("", "")
        )
        intent.component = ComponentName(
            StringDecoder.a(
                "",
                ""
            ),
            StringDecoder.a("", "")
        )
        // The package name is passed as an extra next to the action and the explicit component set
        // above.
        intent.putExtra(StringDecoder.a("", ""), activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure this falls back to the generic action intent, which can continue down the
            // chain to openComponentStore and openVendorStore.
            openActionIntent(activity)
        }
    }
}

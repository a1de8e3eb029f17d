/*
 * Lazily built singleton on the application context that lists displays from DisplayManager, reads
 * each one's type through reflection and answers whether a non-default display of a requested type
 * exists. While checking, it reports each valid non-default display through
 * InitModeUtil.reportEvent, but only during the first call that finds any, after which
 * reportedVirtualDisplay suppresses further reports.
 */
package com.yy.common.safe

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import com.blankj.utilcode.util.Utils

class DisplayUtils private constructor(private val context: Context) {

    private var displayManager: DisplayManager? = null
    /**
     * Set once a non-default display has been seen and never cleared, so reporting happens for at
     * most one call per instance.
     */
    private var reportedVirtualDisplay: Boolean = false

    init {
        val dm = context.getSystemService(Context.DISPLAY_SERVICE)
        displayManager = dm as? DisplayManager

        if (displayManager == null) {
            SafeLog.i("===YYDisplayUtils===", "初始化失败: 无法获取DisplayManager")
        }
    }

    companion object {
        private var instance: DisplayUtils? = null

        /**
         * Double-checked creation bound to Utils.getApp(), so the instance holds the application
         * context rather than an activity.
         */
        fun getInstance(): DisplayUtils {
            return instance ?: synchronized(DisplayUtils::class.java) {
                instance ?: DisplayUtils(Utils.getApp()).also { instance = it }
            }
        }
    }

    /**
     * 获取显示器的显示类型。
     * 通过反射调用 Display.getType()，失败时读取 Display.mDisplayType 或 Display.mType 的值。
     * @param display 要检查的Display对象。
     * @return 返回显示类型整型ID，如果获取失败则返回 -1。
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private fun getDisplayType(display: Display): Int {
        // Tries getType() first, then the fields mDisplayType and mType in that order, returning
        // the first value that reads successfully.
        try {
            // 优先尝试通过反射调用 getType()
            val getTypeMethod = Display::class.java.getDeclaredMethod("getType")
            getTypeMethod.isAccessible = true
            return getTypeMethod.invoke(display) as Int
        } catch (e: Exception) {
            // 尝试通过反射获取 mDisplayType 或 mType 字段的值
            val typeFieldNames = listOf("mDisplayType", "mType") // 优先尝试 mDisplayType 然后是 mType
            for (fieldName in typeFieldNames) {
                try {
                    val field = Display::class.java.getDeclaredField(fieldName)
                    field.isAccessible = true
                    return field.getInt(display)
                } catch (e2: Exception) {
                    // 当前字段名尝试失败，继续尝试下一个名称
                }
            }
        }
        // Reached only when the method and both fields fail; -1 is not expected in any caller's
        // type list.
        return -1
    }

    /**
     * 检查当前系统中是否存在指定类型的显示器。
     * 如果检测到非默认显示器，会上传一次事件。
     *
     * @param displayTypes 可选参数，用于检查是否存在其中**任意一种**显示器类型。
     * @return 当 [displayTypes] 中指定的任意显示器类型存在时返回 true。
     */
    fun hasDisplayOfTypes(displayTypes: List<Int>? = null): Boolean {
        // Without a DisplayManager, nothing is checked or reported.
        val dm = displayManager ?: return false

        // Only hasSpecifiedType is returned; hasVirtual only decides whether reporting stops.
        var hasVirtual = false
        var hasSpecifiedType = false

        // Numbers each reported display within the call; with displays 0, 2 and 5 all valid, two
        // events are sent, display_number 1 and 2, each with display_size 3.
        var reportCount = 0

        val displays = dm.displays
        // A null or empty list makes the result always false, though reporting still happens.
        val typeSet = displayTypes?.toSet() ?: emptySet() // 转换为Set

        // With only one display there can be no non-default display, so the loop and reporting are
        // skipped.
        if ((displays?.size ?: 0) > 1) {
            // 遍历所有显示器进行检查
            displays.forEach { display ->
                SafeLog.i("===YYDisplayUtils===", "发现显示器: id=${display.displayId}, name=${display.name}")

                // 过滤无效或默认显示器
                if (display.isValid && display.displayId != 0) {

                    // 1. 记录存在非默认显示器
                    hasVirtual = true

                    // 2. 检查是否存在特定的显示器类型
                    if (typeSet.isNotEmpty() && !hasSpecifiedType) {
                        // Type lookup stops once a match is found, though reporting still reads
                        // the type again for each display.
                        val type = getDisplayType(display)
                        if (typeSet.contains(type)) {
                            hasSpecifiedType = true
                        }
                    }

                    // 如果检测到虚拟显示器，且尚未上传过事件
                    if (!reportedVirtualDisplay) {
                        // 增加计数器（用于 display_number 字段）
                        reportCount++

                        // 上传事件
                        InitModeUtil.instanceLazy.reportEvent(
                            "have_virtual_display",
                            mapOf(
                                "display_id" to display.displayId.toString(),
                                "display_name" to display.name.toString(),
                                "display_type" to getDisplayType(display).toString(),
                                "display_size" to displays.size.toString(),
                                "display_number" to reportCount.toString()
                            )
                        )
                    }
                }
            }

            // 存在非默认显示器时标记为已上报，之后不再上报
            if (hasVirtual) {
                // Set after the loop, so every non-default display in this call gets reported
                // before reporting stops.
                reportedVirtualDisplay = true
            }
        }

        // 返回检测结果
        return hasSpecifiedType
    }
}

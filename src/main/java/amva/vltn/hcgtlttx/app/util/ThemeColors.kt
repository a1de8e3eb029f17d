/*
 * Works out the theme's primary color and builds ColorStateLists from it; it also reads a stored
 * theme mode from a named MMKV instance.
 */
package amva.vltn.hcgtlttx.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

/**
 * 主题颜色工具类
 */
object ThemeColors {

    fun getPrimaryColor(context: Context): Int {
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)

        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        return sp.getInt(StringDecoder.decode("", ""), defaultColor).let {
            // A stored color that is not fully opaque gives way to the resource default, e.g.
            // 0x80FF0000 (alpha 128) falls back while 0xFFFF0000 is kept; 0 passes through
            // unchanged.
            if (it != 0 && Color.alpha(it) != 255) defaultColor else it
        }
    }

    // 创建颜色选择器
    fun createTintList(primaryColor: Int): ColorStateList {
        val colors = intArrayOf(
            primaryColor, // 选中状态
            ContextCompat.getColor(Utils.getApp(), R.color.colorGray) // 未选中状态

        )
        // ColorStateList uses the first matching state set: checked gets the primary color, and
        // the empty set matches every other state, giving gray. Listing state_checked twice
        // matches the same states as listing it once.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }

    fun getDefaultTintList(context: Context): ColorStateList {
        val primaryColor = getPrimaryColor(context)
        val colors = intArrayOf(
            primaryColor, // 选中状态
            ContextCompat.getColor(context, R.color.colorGray) // 未选中状态
        )
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }
    fun getPrimaryTintList(context: Context): ColorStateList {
        val primaryColor = getPrimaryColor(context)
        val colors = intArrayOf(
            primaryColor // 选中状态
        )
        // A single empty state set applies the primary color in every state.
        val states = arrayOf(
            intArrayOf()

        )
        return ColorStateList(states, colors)
    }

    fun getStoredThemeMode(): Int {
        // Returns 2 when the key is absent.
        return MMKV.mmkvWithID(StringDecoder.decode("", ""))
            .decodeInt(StringDecoder.decode("", ""), 2)
    }
}

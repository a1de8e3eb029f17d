// Stand-in for HighlightPro's dp helper under its shrunk name c.a: a(dp) = dp converted to px.
package com.hyy.highlightpro.c

import android.content.res.Resources

object a {
    @JvmStatic
    fun a(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

// Stand-in for HighlightPro's second dp helper under its shrunk name c.a_2: a(dp) = dp converted to px.
package com.hyy.highlightpro.c

object a_2 {
    @JvmStatic
    fun a(dp: Int): Int = com.hyy.highlightpro.c.a.a(dp)
}

// Stand-in for viewpagerindicator's IndicatorOptions (zhpanvip) under its shrunk name b.b: the slider sizes and
// colours of a dot indicator; f() = normal slider width, l() = slider gap (as c.a_2 uses them).
package com.zhpan.indicator.b

class b {
    var normalSliderWidth = 0f
    var sliderGap = 0f
    var normalSliderColor = 0
    var checkedSliderColor = 0

    fun f(): Float = normalSliderWidth

    fun l(): Float = sliderGap
}

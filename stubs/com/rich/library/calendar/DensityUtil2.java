// Stand-in for the calendar library's dp helper (com.rich.library.calendar).
package com.rich.library.calendar;

import android.content.Context;

public final class DensityUtil2 {
    private DensityUtil2() {
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

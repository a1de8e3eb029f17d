// Stand-in for MagicIndicator's UIUtil under its shrunk name d.b: a(ctx, dp) = dip2px.
package net.lucode.hackware.magicindicator.d;

import android.content.Context;

public final class b {
    private b() {
    }

    public static int a(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}

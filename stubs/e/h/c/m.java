// Stand-in for Toaster (com.hjq.toast, not served; this app names it e.h.c.m): k = show. Shows a Toast on the
// main thread, plain or with a custom layout whose first TextView gets the text. The app's other toast names
// (common.ui.toast, ext.ui.toast, core.ui.toast) hand on to this class.
package e.h.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import me.hgj.jetpackmvvm.base.BaseAppKt;

public final class m {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private m() {
    }

    public static void k(CharSequence text) {
        show(text, 0);
    }

    /** Shows [text]; with a [layout] other than 0, in that layout at the centre of the screen. */
    public static void show(CharSequence text, int layout) {
        if (TextUtils.isEmpty(text)) return;
        MAIN.post(() -> {
            Context context = BaseAppKt.getAppContext();
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (layout != 0) {
                View view = LayoutInflater.from(context).inflate(layout, null, false);
                TextView label = firstText(view);
                if (label != null) label.setText(text);
                toast.setView(view);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        });
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

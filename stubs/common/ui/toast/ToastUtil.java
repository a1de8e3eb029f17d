// Stand-in for a toast helper name this app uses (Toaster): hands on to e.h.c.m.
package common.ui.toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        e.h.c.m.k(text);
    }
}

// Stand-in for a centred custom-layout toast name this app uses (Toaster with a view): setLayout picks the
// layout, show shows the text in it. Hands on to e.h.c.m.
package ext.ui.toast;

public final class ToastHelper {

    private static int layout;

    private ToastHelper() {
    }

    public static void setLayout(int layoutId) {
        layout = layoutId;
    }

    public static void show(CharSequence text) {
        e.h.c.m.show(text, layout);
    }
}

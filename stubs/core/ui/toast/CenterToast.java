// Stand-in for a centred custom-layout toast name this app uses (Toaster with a view): setLayout picks the
// layout, show shows the text in it. Hands on to e.h.c.m.
package core.ui.toast;

public final class CenterToast {

    private static int layout;

    private CenterToast() {
    }

    public static void setLayout(int layoutId) {
        layout = layoutId;
    }

    public static void show(CharSequence text) {
        e.h.c.m.show(text, layout);
    }
}

// Stand-in for LoadSir (com.kingja.loadsir, not served): a page state (loading, error, empty, ...) shown by its layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    /** The layout of this state; 0 for the page's own content. */
    protected abstract int onCreateView();

    /** Inflates this state's layout, or returns null when it has none. */
    public View obtainRootView(Context context) {
        int layout = onCreateView();
        return layout == 0 ? null : LayoutInflater.from(context).inflate(layout, null, false);
    }
}

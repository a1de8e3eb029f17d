// Stand-in for the ad mediation SDK's YyMediaView: the container a native ad plays its media in. The stand-in
// SDK has no ads, so it stays an empty frame.
package com.elvetor.ad.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YyMediaView extends FrameLayout {
    public YyMediaView(Context context) {
        super(context);
    }

    public YyMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

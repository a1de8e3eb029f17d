/*
 * Binds a layout whose root is a LinearLayout and that exposes no child views. inflate always
 * inflates without attaching, then adds the root to the parent only when attachToParent is true.
 * bind wraps the root after a null check.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityAbout2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityAbout2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, not the parent, so bind receives the
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_about2, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAbout2Binding bind(@NonNull View rootView) {
        // This guards Java callers that pass null despite @NonNull; the message is decoded only
        // when it is thrown.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }

        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new ActivityAbout2Binding((LinearLayout) rootView);
    }
}

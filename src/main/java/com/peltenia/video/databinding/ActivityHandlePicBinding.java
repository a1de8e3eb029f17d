/*
 * Binds the activity_handle_pic layout, whose FrameLayout root is the only view it holds; inflate
 * builds the tree detached, optionally adds it to a parent, and hands it to bind, which checks for
 * null and wraps the root.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityHandlePicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityHandlePicBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHandlePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHandlePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while the branch
        // below does the attaching, so the root is added at most once; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_handle_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHandlePicBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }

        // The cast throws ClassCastException if the given view is not a FrameLayout.
        return new ActivityHandlePicBinding((FrameLayout) rootView);
    }
}

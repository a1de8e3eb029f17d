/*
 * Binds the fragment_chat_file_list layout, whose root is a FrameLayout holding a RecyclerView and
 * an empty-state LinearLayout. inflate delegates to bind, which finds both views by id and throws
 * naming the first one absent.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * getRoot narrows the ViewBinding return type to FrameLayout, so callers get FrameLayout methods
 * without casting.
 */
public final class FragmentChatFileListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyView;

    private FragmentChatFileListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatFileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the FrameLayout itself; addView on a null parent
        // fails when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_chat_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatFileListBinding bind(@NonNull View rootView) {
        int id;
        // recycler_view is checked before empty_view, so if both are missing only recycler_view
        // appears in the exception.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw even though both children
            // were found.
            return new FragmentChatFileListBinding((FrameLayout) rootView, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

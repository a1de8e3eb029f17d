/*
 * Binds the activity_tips_log_off layout to typed fields. Both inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up four children by ID and wraps
 * them, with the RelativeLayout root, in a holder whose fields cannot be reassigned. The lookups
 * run in a fixed order and stop at the first child not found, which ends in a NullPointerException
 * naming that ID, so a returned binding never has a null field.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTipsLogOffBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView tvBg;

    @NonNull
    public final ShapeTextView tvBtn;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    private ActivityTipsLogOffBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeTextView tvBg, @NonNull ShapeTextView tvBtn, @NonNull TextView tvText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBg = tvBg;
        this.tvBtn = tvBtn;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTipsLogOffBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no layout params
        // from a parent until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTipsLogOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false, so the parent only supplies layout params.
        // Attaching happens through addView below, so a non-null parent is required whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tips_log_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTipsLogOffBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before calling findViewById, so a break leaves id naming
        // the exact view that was not found.
        missingId: {
            id = R.id.tv_bg;
            ShapeTextView tvBg = rootView.findViewById(id);
            if (tvBg == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            ShapeTextView tvBtn = rootView.findViewById(id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type fails here
            // with ClassCastException instead of the missing-ID exception.
            return new ActivityTipsLogOffBinding((RelativeLayout) rootView, tvBg, tvBtn, tvText,
                    tvTitle);
        }
        // getResourceName turns the numeric ID into its full name, such as package:id/tv_btn when
        // tvBtn was not found. The message is a StringDecoder prefix with that name appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

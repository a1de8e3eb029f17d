/*
 * Holds typed references to the views of the dialog_share_style layout so callers use fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which looks up the ten child views by id and hands them to the private constructor. bind
 * can also be called directly on a tree inflated elsewhere. Every field is final and is set only
 * after all lookups succeed, so a returned binding never holds a missing view.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogShareStyleBinding implements ViewBinding {
    /**
     * Exposed only through getRoot to satisfy ViewBinding; the cast in bind requires the layout's
     * top element to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout layoutNormal;

    @NonNull
    public final TextView tvDefaultOption;

    @NonNull
    public final LinearLayout layoutAlternate;

    @NonNull
    public final TextView tvOption1;

    @NonNull
    public final TextView tvOption2;

    @NonNull
    public final TextView tvOption3;

    @NonNull
    public final TextView tvOption4;

    @NonNull
    public final TextView tvOption5;

    @NonNull
    public final TextView btnCancel;

    private DialogShareStyleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull LinearLayout layoutNormal, @NonNull TextView tvDefaultOption,
            @NonNull LinearLayout layoutAlternate, @NonNull TextView tvOption1,
            @NonNull TextView tvOption2, @NonNull TextView tvOption3, @NonNull TextView tvOption4,
            @NonNull TextView tvOption5, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.layoutNormal = layoutNormal;
        this.tvDefaultOption = tvDefaultOption;
        this.layoutAlternate = layoutAlternate;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOption4 = tvOption4;
        this.tvOption5 = tvOption5;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout parameters
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind receives the layout's own root rather than the
        // parent. The parent, when given, still supplies layout parameters, and addView then needs
        // it non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_share_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareStyleBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends every failed lookup to one error path while id still holds the
        // id being searched. Lookups run in field order, so only the first missing view is
        // reported. Example: if tv_option3 is absent, six lookups succeed, id stays
        // R.id.tv_option3, and its resource name ends the exception message.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.layout_normal;
            LinearLayout layoutNormal = rootView.findViewById(id);
            if (layoutNormal == null) {
                break missingId;
            }

            id = R.id.tv_default_option;
            TextView tvDefaultOption = rootView.findViewById(id);
            if (tvDefaultOption == null) {
                break missingId;
            }

            id = R.id.layout_alternate;
            LinearLayout layoutAlternate = rootView.findViewById(id);
            if (layoutAlternate == null) {
                break missingId;
            }

            id = R.id.tv_option1;
            TextView tvOption1 = rootView.findViewById(id);
            if (tvOption1 == null) {
                break missingId;
            }

            id = R.id.tv_option2;
            TextView tvOption2 = rootView.findViewById(id);
            if (tvOption2 == null) {
                break missingId;
            }

            id = R.id.tv_option3;
            TextView tvOption3 = rootView.findViewById(id);
            if (tvOption3 == null) {
                break missingId;
            }

            id = R.id.tv_option4;
            TextView tvOption4 = rootView.findViewById(id);
            if (tvOption4 == null) {
                break missingId;
            }

            id = R.id.tv_option5;
            TextView tvOption5 = rootView.findViewById(id);
            if (tvOption5 == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new DialogShareStyleBinding((LinearLayout) rootView, tvTitle, layoutNormal,
                    tvDefaultOption, layoutAlternate, tvOption1, tvOption2, tvOption3, tvOption4,
                    tvOption5, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

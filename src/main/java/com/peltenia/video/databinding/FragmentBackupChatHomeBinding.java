/*
 * Holds the views of the fragment_backup_chat_home layout: two LinearLayout entries, two date and
 * two size text views, and two more text views. inflate produces the tree, and bind collects the
 * eight children by id, building the binding only if all are present. Nothing is cached beyond the
 * final fields, so binding the same tree again yields a separate object pointing at the same
 * views.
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

public final class FragmentBackupChatHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the LinearLayout container despite the button-style name. tvDate1 and tvSize1 are
     * looked up from the whole root, not from inside this view.
     */
    @NonNull
    public final LinearLayout btnChatMode1;

    @NonNull
    public final TextView tvDate1;

    @NonNull
    public final TextView tvSize1;

    @NonNull
    public final LinearLayout btnChatMode2;

    @NonNull
    public final TextView tvDate2;

    @NonNull
    public final TextView tvSize2;

    @NonNull
    public final TextView btnChat2Mode1;

    @NonNull
    public final TextView btnChat2Mode2;

    private FragmentBackupChatHomeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnChatMode1, @NonNull TextView tvDate1,
            @NonNull TextView tvSize1, @NonNull LinearLayout btnChatMode2,
            @NonNull TextView tvDate2, @NonNull TextView tvSize2, @NonNull TextView btnChat2Mode1,
            @NonNull TextView btnChat2Mode2) {
        this.rootView = rootView;
        this.btnChatMode1 = btnChatMode1;
        this.tvDate1 = tvDate1;
        this.tvSize1 = tvSize1;
        this.btnChatMode2 = btnChatMode2;
        this.tvDate2 = tvDate2;
        this.tvSize2 = tvSize2;
        this.btnChat2Mode1 = btnChat2Mode1;
        this.btnChat2Mode2 = btnChat2Mode2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackupChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackupChatHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the layout's root as the object passed to bind. The caller's
        // parent only affects layout parameters unless attachToParent requests addView.
        View root = inflater.inflate(R.layout.fragment_backup_chat_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackupChatHomeBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in field order, and the label jumps past the constructor on the first
        // miss. Example: a tree with btn_chat_mode1, tv_date1 and tv_size1 but no btn_chat_mode2
        // fails on the fourth lookup. The message then names btn_chat_mode2 even if tv_date2 is
        // missing too.
        missingId: {
            id = R.id.btn_chat_mode1;
            LinearLayout btnChatMode1 = rootView.findViewById(id);
            if (btnChatMode1 == null) {
                break missingId;
            }

            id = R.id.tv_date1;
            TextView tvDate1 = rootView.findViewById(id);
            if (tvDate1 == null) {
                break missingId;
            }

            id = R.id.tv_size1;
            TextView tvSize1 = rootView.findViewById(id);
            if (tvSize1 == null) {
                break missingId;
            }

            id = R.id.btn_chat_mode2;
            LinearLayout btnChatMode2 = rootView.findViewById(id);
            if (btnChatMode2 == null) {
                break missingId;
            }

            id = R.id.tv_date2;
            TextView tvDate2 = rootView.findViewById(id);
            if (tvDate2 == null) {
                break missingId;
            }

            id = R.id.tv_size2;
            TextView tvSize2 = rootView.findViewById(id);
            if (tvSize2 == null) {
                break missingId;
            }

            id = R.id.btn_chat2_mode1;
            TextView btnChat2Mode1 = rootView.findViewById(id);
            if (btnChat2Mode1 == null) {
                break missingId;
            }

            id = R.id.btn_chat2_mode2;
            TextView btnChat2Mode2 = rootView.findViewById(id);
            if (btnChat2Mode2 == null) {
                break missingId;
            }

            // Requires rootView to be a LinearLayout; any other root type fails with
            // ClassCastException only after all lookups have succeeded.
            return new FragmentBackupChatHomeBinding((LinearLayout) rootView, btnChatMode1, tvDate1,
                    tvSize1, btnChatMode2, tvDate2, tvSize2, btnChat2Mode1, btnChat2Mode2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

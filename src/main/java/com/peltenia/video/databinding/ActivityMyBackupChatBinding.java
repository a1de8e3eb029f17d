/*
 * View binding for activity_my_backup_chat, a LinearLayout root holding nine looked-up child
 * views. inflate builds the tree detached, optionally adds it to a parent, then bind resolves each
 * child by id in a fixed order. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that resource, so a returned binding has every field set.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityMyBackupChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSelectMode;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvExport;

    private ActivityMyBackupChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvTitle, @NonNull TextView tvSelectMode, @NonNull RecyclerView rvTab,
            @NonNull ViewPager2 viewPager, @NonNull TextView tvSelectAll,
            @NonNull LinearLayout layoutActions, @NonNull TextView tvDelete,
            @NonNull TextView tvExport) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvSelectMode = tvSelectMode;
        this.rvTab = rvTab;
        this.viewPager = viewPager;
        this.tvSelectAll = tvSelectAll;
        this.layoutActions = layoutActions;
        this.tvDelete = tvDelete;
        this.tvExport = tvExport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyBackupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyBackupChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_backup_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyBackupChatBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so when a lookup fails it identifies the missing view for
        // the error below.
        int id;
        // Each break leaves this labeled block early; reaching its end means all nine views were
        // found and the method returns.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_mode;
            TextView tvSelectMode = rootView.findViewById(id);
            if (tvSelectMode == null) {
                break missingId;
            }

            // Lookups run in this order; for example, if rv_tab is absent the first four succeed
            // and the exception names rv_tab, even if later ids are also missing.
            id = R.id.rv_tab;
            RecyclerView rvTab = rootView.findViewById(id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.layout_actions;
            LinearLayout layoutActions = rootView.findViewById(id);
            if (layoutActions == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_export;
            TextView tvExport = rootView.findViewById(id);
            if (tvExport == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view given is not a LinearLayout.
            return new ActivityMyBackupChatBinding((LinearLayout) rootView, ivBack, tvTitle,
                    tvSelectMode, rvTab, viewPager, tvSelectAll, layoutActions, tvDelete, tvExport);
        }
        // Only reached after a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix is joined with that name and thrown, so callers never receive a
        // partly filled binding.
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

/*
 * Binds the backup-chat layout: a LinearLayout root holding a back button, title and tip texts, a
 * tab RecyclerView, a ViewPager2 and three action texts. bind looks up each view by id in a fixed
 * order and stops at the first one it cannot find, then throws NullPointerException naming that
 * id's resource. inflate never attaches during inflation and adds the root to the parent
 * afterwards only when asked.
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

public final class ActivityBackupChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnBackup;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so every field
     * holds a real view.
     */
    private ActivityBackupChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView tvTitle, @NonNull TextView tvTip, @NonNull RecyclerView rvTab,
            @NonNull ViewPager2 viewPager, @NonNull TextView tvSelectAll,
            @NonNull TextView btnDelete, @NonNull TextView btnBackup) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
        this.rvTab = rvTab;
        this.viewPager = viewPager;
        this.tvSelectAll = tvSelectAll;
        this.btnDelete = btnDelete;
        this.btnBackup = btnBackup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackupChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, so bind searches that root and not
        // the parent.
        View root = inflater.inflate(R.layout.activity_backup_chat, parent, false);
        // A null parent with attachToParent true fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackupChatBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // The labeled block lets any failed lookup skip past the constructor call and fall through
        // to the error path below it.
        missingId: {
            id = R.id.btn_back;
            // findViewById checks the root and all its descendants, so each view can sit at any
            // depth in the layout.
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.rv_tab;
            RecyclerView rvTab = rootView.findViewById(id);
            if (rvTab == null) {
                break missingId;
            }

            // Lookups run in field order, so when several views are missing the error names only
            // the first one, and the views after it are never searched.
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

            id = R.id.btn_delete;
            TextView btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_backup;
            TextView btnBackup = rootView.findViewById(id);
            if (btnBackup == null) {
                break missingId;
            }

            // The root cast assumes the layout's root is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBackupChatBinding((LinearLayout) rootView, btnBack, tvTitle, tvTip,
                    rvTab, viewPager, tvSelectAll, btnDelete, btnBackup);
        }
        // getResourceName returns the full package:type/entry form, so a missing tv_tip gives a
        // name ending in id/tv_tip. It throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix is joined with the resource name into the message text.
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

/*
 * Binds the fragment_account_logout layout: a back image, an agreement CheckBox and two text views
 * used as actions. Inflation always goes through bind, which requires all four ids to resolve
 * beneath the LinearLayout root before it creates the binding. The fields then stay fixed for the
 * binding's lifetime.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentAccountLogoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as CheckBox so callers can read its checked state directly; the assignment in bind
     * casts whatever view sits under cb_agree to CheckBox.
     */
    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView btnLogOff;

    private FragmentAccountLogoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull CheckBox cbAgree, @NonNull TextView tvCancel, @NonNull TextView btnLogOff) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.cbAgree = cbAgree;
        this.tvCancel = tvCancel;
        this.btnLogOff = btnLogOff;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of the flag, so bind always receives the inflated
        // root. A requested attach then adds that root to parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_account_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountLogoutBinding bind(@NonNull View rootView) {
        int id;
        // The order is iv_back, cb_agree, tv_cancel, btn_log_off. For example, a tree missing
        // cb_agree breaks out after the first lookup with id set to R.id.cb_agree, and the last
        // two are never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.btn_log_off;
            TextView btnLogOff = rootView.findViewById(id);
            if (btnLogOff == null) {
                break missingId;
            }

            return new FragmentAccountLogoutBinding((LinearLayout) rootView, ivBack, cbAgree,
                    tvCancel, btnLogOff);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

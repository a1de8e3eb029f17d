/*
 * Gives typed access to the seven child views of the fragment_about_us layout: a back image and
 * six text views. Callers inflate through either overload or call bind on an existing tree. bind
 * resolves every id under the root and only then builds the immutable binding, so no field is ever
 * null. getRoot returns the LinearLayout that was inflated or passed to bind.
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
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvAboutUsContent;

    @NonNull
    public final TextView openSetting;

    @NonNull
    public final TextView tvDebugMode;

    @NonNull
    public final TextView tvClearInitMode;

    private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull TextView tvAppName, @NonNull TextView tvVersion,
            @NonNull TextView tvAboutUsContent, @NonNull TextView openSetting,
            @NonNull TextView tvDebugMode, @NonNull TextView tvClearInitMode) {
        this.rootView = rootView;
        this.back = back;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
        this.tvAboutUsContent = tvAboutUsContent;
        this.openSetting = openSetting;
        this.tvDebugMode = tvDebugMode;
        this.tvClearInitMode = tvClearInitMode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when no container is known; the result is unattached, and its root gets no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the object handed to bind is this layout's LinearLayout and
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups proceed through back, tv_app_name, tv_version, tv_about_us_content,
        // open_setting, tv_debug_mode and tv_clear_init_mode, and the first null stops the rest.
        // Example: if only tv_debug_mode and tv_clear_init_mode are absent, five lookups succeed
        // and the exception names tv_debug_mode alone.
        missingId: {
            id = R.id.back;
            // findViewById is generic, so assigning to ImageView inserts a cast. A view of another
            // type under R.id.back throws ClassCastException here rather than reaching the null
            // check.
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_about_us_content;
            TextView tvAboutUsContent = rootView.findViewById(id);
            if (tvAboutUsContent == null) {
                break missingId;
            }

            id = R.id.open_setting;
            TextView openSetting = rootView.findViewById(id);
            if (openSetting == null) {
                break missingId;
            }

            id = R.id.tv_debug_mode;
            TextView tvDebugMode = rootView.findViewById(id);
            if (tvDebugMode == null) {
                break missingId;
            }

            id = R.id.tv_clear_init_mode;
            TextView tvClearInitMode = rootView.findViewById(id);
            if (tvClearInitMode == null) {
                break missingId;
            }

            return new FragmentAboutUsBinding((LinearLayout) rootView, back, tvAppName, tvVersion,
                    tvAboutUsContent, openSetting, tvDebugMode, tvClearInitMode);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to the root's
        // resources; otherwise the full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

/*
 * Binds the views of the fragment_private_setting layout to typed fields so callers need no
 * lookups of their own. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id and either returns a holder whose fields are all non-null or
 * throws. A caller keeps the returned object, shows getRoot, and reads ivBack, rlWebPage and
 * rlOptionalWebPage from it.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentPrivateSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlWebPage;

    @NonNull
    public final RelativeLayout rlOptionalWebPage;

    /**
     * The constructor is private, so every instance comes from bind, and each field is assigned
     * once from a view that bind has already checked for null.
     */
    private FragmentPrivateSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlWebPage, @NonNull RelativeLayout rlOptionalWebPage) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlWebPage = rlWebPage;
        this.rlOptionalWebPage = rlOptionalWebPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take its layout params from parent,
        // while the result is still the layout's own root. With true, inflate would return parent,
        // and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_private_setting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id in id before searching, so after a break, id names the first
        // view that was absent. The return inside the block is reached only when all three lookups
        // succeed.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_web_page;
            RelativeLayout rlWebPage = rootView.findViewById(id);
            if (rlWebPage == null) {
                break missingId;
            }

            id = R.id.rl_optional_web_page;
            RelativeLayout rlOptionalWebPage = rootView.findViewById(id);
            if (rlOptionalWebPage == null) {
                break missingId;
            }

            return new FragmentPrivateSettingBinding((LinearLayout) rootView, ivBack, rlWebPage,
                    rlOptionalWebPage);
        }
        // getResourceName turns the failed id into its full resource name, and that name is
        // appended to the decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

/*
 * Plain view binding for fragment_personal_recommend. inflate builds the tree and passes it to
 * bind, which finds four child views by id in a fixed order. It stores them, with the root cast to
 * LinearLayout, in one immutable holder. The first id not found ends the search, and bind throws a
 * NullPointerException whose message ends with that resource's full name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentPersonalRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final Switch switchRecommend;

    @NonNull
    public final CheckBox checkBox;

    private FragmentPersonalRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView imgBack, @NonNull Switch switchRecommend,
            @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.imgBack = imgBack;
        this.switchRecommend = switchRecommend;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes cannot become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false gives the root layout params from that
        // parent. The root is added below only if asked. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_personal_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalRecommendBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.switch_recommend;
            Switch switchRecommend = rootView.findViewById(id);
            if (switchRecommend == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast fails if the root is not a
            // LinearLayout.
            return new FragmentPersonalRecommendBinding((LinearLayout) rootView, ivBack, imgBack,
                    switchRecommend, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing resource name is appended to the string StringDecoder.decode returns.
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

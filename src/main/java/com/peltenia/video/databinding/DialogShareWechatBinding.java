/*
 * Binds the three views of the dialog_share_wechat layout, a text view and two text views used as
 * buttons, to final fields. inflate builds the tree and delegates to bind, which finds each view
 * by id beneath the root. It constructs the binding only when all three exist, and otherwise
 * throws naming the missing id.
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

public final class DialogShareWechatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvShareText;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnShare;

    private DialogShareWechatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShareText,
            @NonNull TextView btnCancel, @NonNull TextView btnShare) {
        this.rootView = rootView;
        this.tvShareText = tvShareText;
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareWechatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens separately so that
        // bind sees the inflated root, and attachToParent set to true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_share_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareWechatBinding bind(@NonNull View rootView) {
        int id;
        // Checks tv_share_text, btn_cancel and btn_share in that order, and the first null breaks
        // out with id still set. For example, a layout lacking btn_share reaches the throw with id
        // equal to R.id.btn_share.
        missingId: {
            id = R.id.tv_share_text;
            TextView tvShareText = rootView.findViewById(id);
            if (tvShareText == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_share;
            TextView btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            return new DialogShareWechatBinding((LinearLayout) rootView, tvShareText, btnCancel,
                    btnShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

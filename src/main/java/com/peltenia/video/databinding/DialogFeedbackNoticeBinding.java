/*
 * Gives typed access to the dialog_feedback_notice layout: a RelativeLayout holding title and
 * content text, cancel and OK buttons, a close icon, a plain View and two shape views. inflate
 * builds the tree and passes it to bind, and bind can also take a tree built elsewhere. bind
 * resolves eight children one after another. The constructor receives only views that were found,
 * so every public field is non-null once an instance exists. If a child is missing, no holder is
 * built and a NullPointerException carrying its resource name is thrown instead.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogFeedbackNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ShapeTextView btnOk;

    @NonNull
    public final ImageView dialogClose;

    @NonNull
    public final View middleHorizontalLine;

    @NonNull
    public final ShapeRelativeLayout slContent;

    @NonNull
    public final ShapeTextView slTopBg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogFeedbackNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull ShapeTextView btnOk, @NonNull ImageView dialogClose, @NonNull View middleHorizontalLine,
            @NonNull ShapeRelativeLayout slContent, @NonNull ShapeTextView slTopBg, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.dialogClose = dialogClose;
        this.middleHorizontalLine = middleHorizontalLine;
        this.slContent = slContent;
        this.slTopBg = slTopBg;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.dialog_feedback_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackNoticeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            ShapeTextView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.dialog_close;
            ImageView dialogClose = rootView.findViewById(id);
            if (dialogClose == null) {
                break missingId;
            }
            id = R.id.middle_horizontal_line;
            // This view is typed as a plain View, so a view of any kind with this id passes the
            // check; only its absence fails.
            View middleHorizontalLine = rootView.findViewById(id);
            if (middleHorizontalLine == null) {
                break missingId;
            }
            // slContent is read from the id sl_cotent, so the layout must use that exact id.
            id = R.id.sl_cotent;
            ShapeRelativeLayout slContent = rootView.findViewById(id);
            if (slContent == null) {
                break missingId;
            }
            id = R.id.sl_top_bg;
            ShapeTextView slTopBg = rootView.findViewById(id);
            if (slTopBg == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reaching this line means all eight lookups succeeded. A root that is not a
            // RelativeLayout throws ClassCastException in the cast here.
            return new DialogFeedbackNoticeBinding((RelativeLayout) rootView, btnCancel, btnOk, dialogClose, middleHorizontalLine, slContent, slTopBg, tvContent, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // For a missing btn_ok, id holds R.id.btn_ok and getResourceName returns its full
        // package:type/name form. That text is appended to the result of StringDecoder.decode to
        // form the message.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}

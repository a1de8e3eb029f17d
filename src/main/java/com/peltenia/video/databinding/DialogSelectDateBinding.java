/*
 * View binding for dialog_select_date, a LinearLayout root holding cancel and confirm text views,
 * a close image and a CalendarSelectView. inflate builds the tree detached, optionally attaches
 * it, and passes it to bind. bind resolves tv_cancel, iv_close, tv_confirm and calendar_view in
 * that order and throws a NullPointerException naming the first id missing.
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

import com.rich.library.CalendarSelectView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class DialogSelectDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final CalendarSelectView calendarView;

    private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
            @NonNull CalendarSelectView calendarView) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent only supplies layout params and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectDateBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the failure path can name the missing view.
        int id;
        // Any null lookup breaks out of this block to the throw; only a full pass reaches the
        // return.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // If only calendar_view is missing, the three lookups before it succeed and the
            // message carries its resource name.
            id = R.id.calendar_view;
            CalendarSelectView calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            // Parameter order matters: tvCancel and tvConfirm are both TextViews, so swapping them
            // would compile and silently swap the two fields.
            return new DialogSelectDateBinding((LinearLayout) rootView, tvCancel, ivClose,
                    tvConfirm, calendarView);
        }
        // Only reached by a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than returned, so callers never get a partly filled
        // binding.
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

/*
 * Binds the activity_train_grab_tickets_schedule layout to typed fields. Both inflate overloads
 * build the view tree and hand its root to bind, which looks up six children by ID. Lookups run in
 * a fixed order and stop at the first one not found, throwing a NullPointerException that names
 * it. containerLayout is the only field not found by ID. It is taken from the root, and the
 * constructor receives that one object for two parameters.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTrainGrabTicketsScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBar;

    /**
     * Same object as rootView, so the value returned by getRoot() and this field refer to one
     * ConstraintLayout, and changes through either affect the same view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeTextView tvAdd;

    @NonNull
    public final AppCompatTextView tvRemindTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ActivityTrainGrabTicketsScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout containerLayout,
            @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ShapeTextView tvAdd,
            @NonNull AppCompatTextView tvRemindTime, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBar = clBar;
        this.containerLayout = containerLayout;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.tvAdd = tvAdd;
        this.tvRemindTime = tvRemindTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainGrabTicketsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, which is the only combination the
        // two-argument path can use without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainGrabTicketsScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so inflation only uses the parent for
        // layout params. addView below does the attaching and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_train_grab_tickets_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainGrabTicketsScheduleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. When a lookup breaks out of this block, id still
        // holds the ID of the missing view, and the code after the block names it.
        missingId: {
            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(id);
            if (clBar == null) {
                break missingId;
            }

            // The root view itself also serves as the container layout
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            // The root cast above runs before these lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException even when every child ID exists.
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_add;
            ShapeTextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_remind_time;
            AppCompatTextView tvRemindTime = rootView.findViewById(id);
            if (tvRemindTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // containerLayout fills both the rootView and containerLayout parameters, so it is
            // passed twice.
            return new ActivityTrainGrabTicketsScheduleBinding(containerLayout, clBar,
                    containerLayout, etContent, ivBack, tvAdd, tvRemindTime, tvTitle);
        }
        // Resolves the failing numeric ID to its resource name, for example package:id/et_content
        // when the edit field is absent. That name is appended to a prefix from StringDecoder for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

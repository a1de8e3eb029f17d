/*
 * Exposes the views of the fragment_train_inquiry_train_number layout as typed fields, including
 * an editable text field and a container layout. inflate builds the tree and delegates to bind.
 * bind resolves seven ids in order and returns a fully populated binding, or throws on the first
 * id it cannot find. All fields are final and set once through the private constructor.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * FragmentTrainInquiryTrainNumber的ViewBinding类。
 */
public final class FragmentTrainInquiryTrainNumberBinding implements ViewBinding {

    /**
     * The root view as passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RatioImageView button;

    @NonNull
    public final ConstraintLayout clBar;

    @NonNull
    public final ShapeEditText etTrainNo;

    @NonNull
    public final ImageView ivBack;

    /**
     * Filled from the id ll rather than an id matching this field's name; see the lookup in bind.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ShapeTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Called by bind alone, after each of the seven lookups has returned a non-null view.
     */
    private FragmentTrainInquiryTrainNumberBinding(@NonNull NestedScrollView rootView,
                                                   @NonNull RatioImageView button, @NonNull ConstraintLayout clBar,
                                                   @NonNull ShapeEditText etTrainNo, @NonNull ImageView ivBack,
                                                   @NonNull LinearLayout llContainer, @NonNull ShapeTextView tvSubtitle,
                                                   @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.clBar = clBar;
        this.etTrainNo = etTrainNo;
        this.ivBack = ivBack;
        this.llContainer = llContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment.
     */
    @NonNull
    public static FragmentTrainInquiryTrainNumberBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTrainNumberBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false keeps the parent's layout params while delaying
        // attachment to the addView call.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_train_number, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTrainNumberBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name.
        int id;
        // Every null check below breaks out of this block; the code after it reads id, which holds
        // the lookup that failed.
        missingId:
        {
            id = R.id.button;
            RatioImageView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.cl_bar;
            ConstraintLayout clBar = rootView.findViewById(id);
            if (clBar == null) {
                break missingId;
            }

            id = R.id.et_train_no;
            ShapeEditText etTrainNo = rootView.findViewById(id);
            if (etTrainNo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The layout id is ll, although the field is named llContainer; renaming either one
            // means updating this line to match.
            id = R.id.ll;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            ShapeTextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven views exist at this point; the cast fails with ClassCastException if the
            // root is not a NestedScrollView.
            return new FragmentTrainInquiryTrainNumberBinding((NestedScrollView) rootView, button,
                    clBar, etTrainNo, ivBack, llContainer, tvSubtitle, tvTitle);
        }
        // Looks up the resource name of the failing id so that the exception message identifies
        // the view by name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId2));
    }
}

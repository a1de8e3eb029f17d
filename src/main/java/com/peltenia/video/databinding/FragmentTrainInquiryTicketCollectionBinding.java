/*
 * Maps the fragment_train_inquiry_ticket_collection layout to seven typed view fields. inflate
 * creates the view tree and passes it to bind. bind can also be used on its own with an existing
 * root. bind looks up each id in turn and fails at the first missing one. Unlike some sibling
 * layouts, it expects no title bar, back button or title text, so a layout that lacks those ids
 * still binds.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * FragmentTrainInquiryTicketCollection的ViewBinding类。
 */
public final class FragmentTrainInquiryTicketCollectionBinding implements ViewBinding {

    /**
     * Keeps the root passed into bind; getRoot returns this same object.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RatioImageView ivBackground;

    @NonNull
    public final RatioImageView ivNetworkError;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final RecyclerView rvSite;

    @NonNull
    public final ShapeTextView tvAdd;

    @NonNull
    public final ShapeTextView tvAdd2;

    /**
     * Only bind calls this constructor, and only after all seven lookups have returned views.
     */
    private FragmentTrainInquiryTicketCollectionBinding(@NonNull NestedScrollView rootView,
                                                        @NonNull RatioImageView ivBackground, @NonNull RatioImageView ivNetworkError,
                                                        @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRecord,
                                                        @NonNull RecyclerView rvSite, @NonNull ShapeTextView tvAdd,
                                                        @NonNull ShapeTextView tvAdd2) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivNetworkError = ivNetworkError;
        this.llEmpty = llEmpty;
        this.llRecord = llRecord;
        this.rvSite = rvSite;
        this.tvAdd = tvAdd;
        this.tvAdd2 = tvAdd2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; attaching and sizing in a container are left to the caller.
     */
    @NonNull
    public static FragmentTrainInquiryTicketCollectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryTicketCollectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params even though attachment is handled
        // separately below.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_ticket_collection, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryTicketCollectionBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name.
        int id;
        // Leaving this block early means a lookup returned null; the code after it uses id, which
        // still holds the id that failed.
        missingId:
        {
            id = R.id.iv_background;
            RatioImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_network_error;
            RatioImageView ivNetworkError = rootView.findViewById(id);
            if (ivNetworkError == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = rootView.findViewById(id);
            if (llRecord == null) {
                break missingId;
            }

            // The list view is found under the rv_site id here as well, so this layout must define
            // that id.
            id = R.id.rv_site;
            RecyclerView rvSite = rootView.findViewById(id);
            if (rvSite == null) {
                break missingId;
            }

            id = R.id.tv_add;
            ShapeTextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_add2;
            ShapeTextView tvAdd2 = rootView.findViewById(id);
            if (tvAdd2 == null) {
                break missingId;
            }

            // Reached only when all seven views are found; the root must be a NestedScrollView or
            // the cast throws ClassCastException.
            return new FragmentTrainInquiryTicketCollectionBinding((NestedScrollView) rootView,
                    ivBackground, ivNetworkError, llEmpty, llRecord, rvSite, tvAdd, tvAdd2);
        }
        // The failing id is converted to its resource name and appended to the message of the
        // exception thrown next.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId2));
    }
}

/*
 * Binds the fragment_travel_check_in layout to four typed views under a LinearLayout root: back
 * and add images, a RecyclerView, and a container named emptyView. inflate creates the tree and
 * calls bind, which checks each child in turn and either returns the complete holder or throws
 * naming the first missing id. The holder only stores references; it does not decide when
 * rvCheckIn or emptyView is shown.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTravelCheckInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final RecyclerView rvCheckIn;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Only bind calls this constructor, after all four lookups have returned non-null views.
     */
    private FragmentTravelCheckInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivAdd, @NonNull RecyclerView rvCheckIn,
            @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivAdd = ivAdd;
        this.rvCheckIn = rvCheckIn;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTravelCheckInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout root as the return value, and parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_travel_check_in, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelCheckInBinding bind(@NonNull View rootView) {
        int id;
        // The search order is iv_back, iv_add, rv_check_in, then empty_view. If only empty_view
        // were missing, id would hold R.id.empty_view when the block is left.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.rv_check_in;
            RecyclerView rvCheckIn = rootView.findViewById(id);
            if (rvCheckIn == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, matching getRoot.
            return new FragmentTravelCheckInBinding((LinearLayout) rootView, ivBack, ivAdd,
                    rvCheckIn, emptyView);
        }
        // Looks up the failed id's resource name and appends it to the decoded prefix for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

/*
 * View binding for activity_subway_station_select, a LinearLayout root with four looked-up
 * children held in fields u, y, x and w. inflate builds the tree detached, optionally adds it to a
 * parent, and hands it to bind. bind resolves iv_back, tv_title, tv_cancel and rv_station in that
 * order and throws a NullPointerException naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivitySubwayStationSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView u;

    @NonNull
    public final TextView y;

    @NonNull
    public final TextView x;

    @NonNull
    public final RecyclerView w;

    private ActivitySubwayStationSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView u,
            @NonNull TextView y, @NonNull TextView x, @NonNull RecyclerView w) {
        this.rootView = rootView;
        this.u = u;
        this.y = y;
        this.x = x;
        this.w = w;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubwayStationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubwayStationSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent only supplies layout params and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_subway_station_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field names differ from the ids: u comes from iv_back, y from tv_title, x from tv_cancel and
     * w from rv_station.
     */
    @NonNull
    public static ActivitySubwayStationSelectBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the failure path can report which view was missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView u = rootView.findViewById(id);
            if (u == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView y = rootView.findViewById(id);
            if (y == null) {
                break missingId;
            }

            // If tv_cancel is absent, u and y are found first and the exception names tv_cancel;
            // rv_station is not checked.
            id = R.id.tv_cancel;
            TextView x = rootView.findViewById(id);
            if (x == null) {
                break missingId;
            }

            id = R.id.rv_station;
            RecyclerView w = rootView.findViewById(id);
            if (w == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivitySubwayStationSelectBinding((LinearLayout) rootView, u, y, x, w);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

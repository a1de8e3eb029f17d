/*
 * Binds the fragment_train_inquiry_weather layout, whose root is a FrameLayout rather than a
 * LinearLayout, to fifteen short-named fields. inflate builds the tree and passes it to bind. bind
 * finds each child by its resource id and passes the results positionally to the private
 * constructor. The field names do not follow the ids. The only link between a field and its view
 * is the order of lookups in bind and of the constructor's parameters.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class FragmentTrainInquiryWeatherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Per bind, z is filled from R.id.iv_background, r from R.id.ll_bar, y from R.id.iv_back, K
     * from R.id.tv_location_city and x from R.id.iv_add_address.
     */
    @NonNull
    public final ImageView z;

    @NonNull
    public final LinearLayout r;

    @NonNull
    public final ImageView y;

    @NonNull
    public final TextView K;

    @NonNull
    public final ImageView x;

    @NonNull
    public final TextView J;

    /**
     * Per bind, P comes from R.id.tv_permission_hint, v from R.id.ll_weather_info, G from
     * R.id.iv_weather, Q from R.id.tv_temp and Y from R.id.tv_weather.
     */
    @NonNull
    public final TextView P;

    @NonNull
    public final LinearLayout v;

    @NonNull
    public final ImageView G;

    @NonNull
    public final TextView Q;

    @NonNull
    public final TextView Y;

    @NonNull
    public final TextView M;

    @NonNull
    public final TextView Z;

    @NonNull
    public final TextView V;

    @NonNull
    public final RecyclerView I;

    /**
     * Nine of the parameters are TextViews or ImageViews of the same type. A reordered argument
     * list would still compile while silently mapping a field to the wrong view.
     */
    private FragmentTrainInquiryWeatherBinding(@NonNull FrameLayout rootView, @NonNull ImageView z,
            @NonNull LinearLayout r, @NonNull ImageView y, @NonNull TextView K,
            @NonNull ImageView x, @NonNull TextView J, @NonNull TextView P, @NonNull LinearLayout v,
            @NonNull ImageView G, @NonNull TextView Q, @NonNull TextView Y, @NonNull TextView M,
            @NonNull TextView Z, @NonNull TextView V, @NonNull RecyclerView I) {
        this.rootView = rootView;
        this.z = z;
        this.r = r;
        this.y = y;
        this.K = K;
        this.x = x;
        this.J = J;
        this.P = P;
        this.v = v;
        this.G = G;
        this.Q = Q;
        this.Y = Y;
        this.M = M;
        this.Z = Z;
        this.V = V;
        this.I = I;
    }

    /**
     * The return type is FrameLayout, so the cast in bind requires the layout's top element to be
     * a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately so that bind receives the inflated root, not the parent
        // that inflate would return with attachToRoot true.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_weather, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryWeatherBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves the id of the first absent view. For
        // example, a layout without tv_uv would pass the first thirteen checks and report
        // R.id.tv_uv.
        missingId: {
            id = R.id.iv_background;
            ImageView z = rootView.findViewById(id);
            if (z == null) {
                break missingId;
            }

            id = R.id.ll_bar;
            LinearLayout r = rootView.findViewById(id);
            if (r == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView y = rootView.findViewById(id);
            if (y == null) {
                break missingId;
            }

            id = R.id.tv_location_city;
            TextView K = rootView.findViewById(id);
            if (K == null) {
                break missingId;
            }

            id = R.id.iv_add_address;
            ImageView x = rootView.findViewById(id);
            if (x == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView J = rootView.findViewById(id);
            if (J == null) {
                break missingId;
            }

            id = R.id.tv_permission_hint;
            TextView P = rootView.findViewById(id);
            if (P == null) {
                break missingId;
            }

            id = R.id.ll_weather_info;
            LinearLayout v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            id = R.id.iv_weather;
            ImageView G = rootView.findViewById(id);
            if (G == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView Q = rootView.findViewById(id);
            if (Q == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView Y = rootView.findViewById(id);
            if (Y == null) {
                break missingId;
            }

            id = R.id.tv_moisture;
            TextView M = rootView.findViewById(id);
            if (M == null) {
                break missingId;
            }

            id = R.id.tv_wind;
            TextView Z = rootView.findViewById(id);
            if (Z == null) {
                break missingId;
            }

            id = R.id.tv_uv;
            TextView V = rootView.findViewById(id);
            if (V == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The RecyclerView is only found here. Its adapter and layout manager are not set by
            // this class.
            RecyclerView I = rootView.findViewById(id);
            if (I == null) {
                break missingId;
            }

            // The arguments repeat the lookup order exactly, so each field receives the view found
            // under the id listed for it above.
            return new FragmentTrainInquiryWeatherBinding((FrameLayout) rootView, z, r, y, K, x, J,
                    P, v, G, Q, Y, M, Z, V, I);
        }
        // The exception text is the decoded prefix joined with the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

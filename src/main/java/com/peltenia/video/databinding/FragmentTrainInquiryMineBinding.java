/*
 * Gives typed access to the fragment_train_inquiry_mine layout: three text views and five row
 * containers under a LinearLayout root. Callers obtain an instance through inflate, which inflates
 * the layout and delegates to bind, or by calling bind on a tree they already hold. bind resolves
 * the eight children in declaration order and throws naming the first id it cannot find. The
 * holder keeps no other state, and its fields never change after construction.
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

public final class FragmentTrainInquiryMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView activityRuleText;

    /**
     * Each item field is a LinearLayout container as found in bind. If the layout declares another
     * class under that id, the lookup fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout personalRecommendItem;

    @NonNull
    public final LinearLayout complaintItem;

    @NonNull
    public final LinearLayout webPageItem;

    @NonNull
    public final LinearLayout privateSettingItem;

    @NonNull
    public final LinearLayout aboutUsItem;

    /**
     * Reachable only from bind, so a caller can rely on all eight fields being non-null.
     */
    private FragmentTrainInquiryMineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull TextView userNameText,
            @NonNull TextView activityRuleText, @NonNull LinearLayout personalRecommendItem,
            @NonNull LinearLayout complaintItem, @NonNull LinearLayout webPageItem,
            @NonNull LinearLayout privateSettingItem, @NonNull LinearLayout aboutUsItem) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.userNameText = userNameText;
        this.activityRuleText = activityRuleText;
        this.personalRecommendItem = personalRecommendItem;
        this.complaintItem = complaintItem;
        this.webPageItem = webPageItem;
        this.privateSettingItem = privateSettingItem;
        this.aboutUsItem = aboutUsItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainInquiryMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainInquiryMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that the returned view is the layout's own root. Inflating with
        // attachToRoot true would return parent, and bind would look in the wrong place.
        View root = inflater.inflate(R.layout.fragment_train_inquiry_mine, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrainInquiryMineBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so it always holds the id that was last searched.
        // Breaking out leaves it pointing at the missing view, e.g. R.id.complaint_item if that
        // row were absent while the first four were found.
        missingId: {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.user_name_text;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.activity_rule_text;
            TextView activityRuleText = rootView.findViewById(id);
            if (activityRuleText == null) {
                break missingId;
            }

            id = R.id.personal_recommend_item;
            LinearLayout personalRecommendItem = rootView.findViewById(id);
            if (personalRecommendItem == null) {
                break missingId;
            }

            id = R.id.complaint_item;
            LinearLayout complaintItem = rootView.findViewById(id);
            if (complaintItem == null) {
                break missingId;
            }

            id = R.id.web_page_item;
            LinearLayout webPageItem = rootView.findViewById(id);
            if (webPageItem == null) {
                break missingId;
            }

            id = R.id.private_setting_item;
            LinearLayout privateSettingItem = rootView.findViewById(id);
            if (privateSettingItem == null) {
                break missingId;
            }

            id = R.id.about_us_item;
            LinearLayout aboutUsItem = rootView.findViewById(id);
            if (aboutUsItem == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, matching the type that getRoot returns.
            return new FragmentTrainInquiryMineBinding((LinearLayout) rootView, titleText,
                    userNameText, activityRuleText, personalRecommendItem, complaintItem,
                    webPageItem, privateSettingItem, aboutUsItem);
        }
        // The message is the decoded prefix followed by the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

/*
 * View binding for activity_tips_exit_app: a LinearLayout root with a message text view and an
 * exit text view. inflate builds the tree detached, optionally adds it to a parent and passes it
 * to bind. bind finds tv_message and then btn_exit, and fails with a NullPointerException naming
 * the first id that is absent.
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

public final class ActivityTipsExitAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    /**
     * Held as a TextView; a view of another class under btn_exit makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final TextView btnExit;

    private ActivityTipsExitAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
            @NonNull TextView btnExit) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.btnExit = btnExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tips_exit_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTipsExitAppBinding bind(@NonNull View rootView) {
        // When tv_message is found but btn_exit is not, id still holds btn_exit, and that name
        // goes into the message.
        int id;
        missingId: {
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.btn_exit;
            TextView btnExit = rootView.findViewById(id);
            if (btnExit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityTipsExitAppBinding((LinearLayout) rootView, tvMessage, btnExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
    }
}

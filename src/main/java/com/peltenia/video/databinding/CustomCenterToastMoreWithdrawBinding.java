/*
 * View binding for a centred toast layout with a single TextView under a ConstraintLayout root.
 * inflate always routes through bind, which finds the text view and throws a NullPointerException
 * naming the id when it is absent. The resulting binding holds just the root and that text view.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class CustomCenterToastMoreWithdrawBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  private CustomCenterToastMoreWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastMoreWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastMoreWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is what gets bound. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_center_toast_more_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastMoreWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the framework's android.R.id.message, not an id from the app's R, so the layout's
      // TextView must be declared with @android:id/message for the lookup to succeed.
      id = android.R.id.message;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout fails with ClassCastException.
      return new CustomCenterToastMoreWithdrawBinding((ConstraintLayout) rootView, textView);
    }
    // Reached only on a failed lookup. id still holds android.R.id.message, so its name resolves
    // to the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

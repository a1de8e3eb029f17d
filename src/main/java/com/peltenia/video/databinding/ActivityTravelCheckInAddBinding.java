/*
 * Wraps the travel check-in form layout, exposing its save button, location and message inputs,
 * photo and time pickers, rating bar, background image and title as typed fields. Callers either
 * inflate the layout through one of the inflate overloads, which ends in bind, or call bind on a
 * view inflated from the same layout. bind searches for the twelve children in a fixed order and
 * constructs the object only when all are found, so each public field is non-null. The first id
 * that is missing is turned into a resource name and reported through a NullPointerException.
 */
package com.peltenia.video.databinding;

import amva.vltn.hcgtlttx.ui.widget.RatioImageView;
import client.mobile.core.utils.RatingBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class ActivityTravelCheckInAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final ConstraintLayout barLayout;

  /**
   * Looked up as a plain EditText, while the message field below uses ShapeEditText; each view in
   * the layout must match the type it is assigned to, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText locationInput;

  @NonNull
  public final ShapeEditText messageInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RatioImageView backgroundImage;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView title;

  private ActivityTravelCheckInAddBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeTextView saveButton, @NonNull ConstraintLayout barLayout,
      @NonNull EditText locationInput, @NonNull ShapeEditText messageInput,
      @NonNull ImageView backButton, @NonNull RatioImageView backgroundImage,
      @NonNull LinearLayout photoLayout, @NonNull LinearLayout timeLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView photoText, @NonNull TextView timeText,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.saveButton = saveButton;
    this.barLayout = barLayout;
    this.locationInput = locationInput;
    this.messageInput = messageInput;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.photoLayout = photoLayout;
    this.timeLayout = timeLayout;
    this.ratingBar = ratingBar;
    this.photoText = photoText;
    this.timeText = timeText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTravelCheckInAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelCheckInAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params; when
    // attachToParent is true parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_travel_check_in_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelCheckInAddBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // A null from any lookup breaks to the throw with id still set to that lookup; if btnSave
    // through etMessage are found but iv_back is missing, the exception names R.id.iv_back.
    missingId: {
      id = R.id.btnSave;
      ShapeTextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText locationInput = rootView.findViewById(id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.etMessage;
      ShapeEditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_background;
      RatioImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.layoutSelectPhoto;
      LinearLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // RatingBar here is the type imported from client.mobile.core.utils, and the view under this
      // id must be that class for the assignment to succeed.
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView photoText = rootView.findViewById(id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Several parameters share a type, two LinearLayout and two TextView in a row, so this order
      // must match the constructor; swapping photoText and timeText would compile but bind each to
      // the other view.
      return new ActivityTravelCheckInAddBinding((ConstraintLayout) rootView, saveButton, barLayout,
          locationInput, messageInput, backButton, backgroundImage, photoLayout, timeLayout,
          ratingBar, photoText, timeText, title);
    }
    // getResourceName maps the failed id back to its full resource name, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

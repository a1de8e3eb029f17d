/*
 * Holds direct references to the views of the jz_play_video_layout layout, so callers do not have
 * to look them up again. inflate builds the view tree from that layout resource, adds it to a
 * parent if asked, and hands it to bind. bind finds each of the twenty-one child views by id in a
 * fixed order and fails on the first one that is absent. The constructor is private, so bind is
 * the only way to get an instance, and bind sets every field once. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

/**
 * Each instance keeps the views that bind found when it ran; the fields are final, so a view
 * swapped into the tree later is not reflected here.
 */
public final class JzPlayVideoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to RelativeLayout; getRoot returns it, and every public
   * field below was found under it with findViewById.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backTinyButton;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarityText;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView startButton;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView videoCurrentTimeText;

  /**
   * Private, so instances only come from bind, which has already checked that no argument is null.
   */
  private JzPlayVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView backTinyButton, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarityText,
      @NonNull TextView currentText, @NonNull ImageView fullscreenButton,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView posterImage,
      @NonNull TextView replayText, @NonNull TextView retryButton,
      @NonNull LinearLayout retryLayout, @NonNull ImageView startButton,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView titleText,
      @NonNull TextView totalText, @NonNull TextView videoCurrentTimeText) {
    // Plain assignments; no view is looked up or checked again here.
    this.rootView = rootView;
    this.backButton = backButton;
    this.backTinyButton = backTinyButton;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarityText = clarityText;
    this.currentText = currentText;
    this.fullscreenButton = fullscreenButton;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loadingProgress = loadingProgress;
    this.posterImage = posterImage;
    this.replayText = replayText;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.startButton = startButton;
    this.surfaceContainer = surfaceContainer;
    this.titleText = titleText;
    this.totalText = totalText;
    this.videoCurrentTimeText = videoCurrentTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static JzPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached,
    // so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent only supplies
    // layout params here, and inflate returns the layout's own root instead of the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.jz_play_video_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is only reported once the root is already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Returns a binding only if all twenty-one views are found. Otherwise it throws
   * NullPointerException for the first missing id. A view that has the right id but the wrong
   * class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static JzPlayVideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set just before each lookup, so when a lookup returns null and the break leaves the
    // block, id still holds that lookup's id. For example, if back and back_tiny are present but
    // battery_level is missing, id is R.id.battery_level at the throw.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTinyButton = rootView.findViewById(id);
      if (backTinyButton == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = rootView.findViewById(id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = rootView.findViewById(id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarityText = rootView.findViewById(id);
      if (clarityText == null) {
        break missingId;
      }

      id = R.id.current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenButton = rootView.findViewById(id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView posterImage = rootView.findViewById(id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = com.tjxrrj.hcgtlttx.R.id.start;
      ImageView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.tjxrrj.hcgtlttx.R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTimeText = rootView.findViewById(id);
      if (videoCurrentTimeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast comes after all lookups, so a root
      // that is not a RelativeLayout throws ClassCastException only when no child is missing.
      return new JzPlayVideoLayoutBinding((RelativeLayout) rootView, backButton, backTinyButton,
          batteryLevel, batteryTimeLayout, bottomProgress, bottomSeekProgress, clarityText,
          currentText, fullscreenButton, layoutBottom, layoutTop, loadingProgress, posterImage,
          replayText, retryButton, retryLayout, startButton, surfaceContainer, titleText, totalText,
          videoCurrentTimeText);
    }
    // Turns the numeric id into its resource name so the exception message can identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name found above.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}

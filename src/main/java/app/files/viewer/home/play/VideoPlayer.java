/*
 * Customizes the JzvdStd video player with its own layout, tap-to-pause behaviour and progress
 * fallbacks. Taps on the video surface or poster call toggleStartButton, which reads the player
 * state and chooses whether to pause or resume. Progress callbacks cache the last position and
 * duration, which the position and duration getters return when the media interface reports zero.
 * Two static flags are shared by every instance: one gates all control toggling, and one ensures
 * the non-Wi-Fi toast appears at most once. updateStartImage sets the start and replay views from
 * the current state after every control visibility change.
 */
package app.files.viewer.home.play;

import mobile.client.main.app.AppApplication;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public class VideoPlayer extends JzvdStd {

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so it applies to every player at once; when false, onClickUiToggle returns before
     * any toggling.
     */
    public static boolean controlsEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.jz_play_video_layout;
    }

    public int bufferProgress = 0;


    /**
     * Returns true only in state 5, after making the start button visible; state 0 hides the
     * button; every other state leaves it unchanged and returns false. The click handlers treat
     * true as pause and false as resume.
     */
    private boolean toggleStartButton() {
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + state);
        if (state == 5) {
            startButton.setVisibility(View.VISIBLE);
            return true;
        } else if (state == 0) {
            startButton.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Both values are updated on each onProgress callback and serve as fallbacks when the media
     * interface returns zero.
     */
    private long currentPosition;
    private long totalDuration;

    @Override
    public void init(Context context) {
        super.init(context);
        // A static Jzvd setting, so it affects every player in the process, not only this one.
        Jzvd.setVideoImageDisplayType(2);
        // Any exception while attaching listeners is only logged, and init still completes with
        // the parent's setup.
        try {
            if (textureViewContainer != null) {
                // The surface and the poster share the same logic, so tapping either one toggles
                // playback.
                textureViewContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toggleStartButton()) {
                            Jzvd.goOnPlayOnPause();
                            startButton.setVisibility(View.VISIBLE);
                        } else {
                            Jzvd.goOnPlayOnResume();
                            startButton.setVisibility(GONE);
                        }
                    }
                });
            }
            if (posterImageView != null) {
                posterImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toggleStartButton()) {
                            Jzvd.goOnPlayOnPause();
                            startButton.setVisibility(View.VISIBLE);
                        } else {
                            Jzvd.goOnPlayOnResume();
                            startButton.setVisibility(GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
        }

    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        currentPosition = position;
        totalDuration = duration;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void setAllControlsVisiblity(int total, int remaining, int loss, int released_count, int height, int width, int sarDen) {
       super.setAllControlsVisiblity(total, remaining, loss, released_count, height, width ,sarDen);
        // Whatever visibilities the parent set, the bottom progress bar is forced visible and the
        // loading spinner hidden, then the start image is recomputed.
        bottomProgressBar.setVisibility(VISIBLE);
        loadingProgressBar.setVisibility(GONE);
        updateStartImage();
    }

    @Override
    public void onClickUiToggle() {
      try {
          LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + state);
          // No state check runs while controls are disabled.
          if (!controlsEnabled) return;
          // In states 1 to 5 the default toggle runs only while the start button is visible. For
          // example, in state 4 with the button GONE a tap does nothing; in any other state every
          // tap goes to the parent.
          if (state == 1
                  || state == 2
                  || state == 3
                  || state == 4
                  || state == 5) {
              if (startButton.getVisibility() == View.VISIBLE) {
                  super.onClickUiToggle();
              }
          } else {
              super.onClickUiToggle();
          }
      }catch (Exception e) {
          LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "")+e.getMessage());
      }
    }
    @Override
    public void changeUiToComplete() {


        super.changeUiToComplete();

    }

    @Override
    public void onStateError() {
        super.onStateError();
        Log.e(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        Log.e(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        Log.e(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
    }

    @Override
    public void onPrepared() {
        super.onPrepared();

    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        // Stored after the parent call so the field holds the latest value passed in.
        this.bufferProgress = bufferProgress;
    }


    /**
     * Static and only ever set to true here, so the tip shows at most once per process across all
     * players. It is also skipped when the library's own Wi-Fi dialog flag is set.
     */
    public static boolean netTipShown;

    @Override
    public void showWifiDialog() {
        try {
            if (!JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED && !netTipShown) {
                netTipShown = true;
                // Built from the application context, so no Activity is needed; the custom view is
                // centered and shown briefly.
                Toast toast = new Toast(AppApplication.instance.getApplicationContext());
                View view = LayoutInflater.from(AppApplication.instance.getApplicationContext()).inflate(R.layout.video_net_tips,null);
                TextView tv_desc = view.findViewById(R.id.tv_desc);
                tv_desc.setText(StringDecoder.decode("", ""));
                toast.setGravity(Gravity.CENTER,0,0);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        }catch (Exception e) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "")+e.getMessage());
        }
    }





    @Override
    public long getCurrentPositionWhenPlaying() {
        // The media interface is queried only in states 5, 6 and 3; in other states position stays
        // 0 and the cached value is returned. For example, state 5 reporting 0 while 12000 is
        // cached yields 12000. An exception returns 0, not the cached value.
        long position = 0;
        if (state == 5 ||
                state == 6 ||
                state == 3) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        if (position == 0) {
            return currentPosition;
        }
        return position;
    }

    @Override
    public long getDuration() {
        // A zero from the player falls back to the cached duration. An IllegalStateException
        // returns 0, and other exceptions propagate to the caller.
        long duration = 0;
        try {
            duration = mediaInterface.getDuration();
            if (duration == 0) {
                return totalDuration;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
        return duration;
    }

    @Override
    public void updateStartImage() {
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + state);
        // States 5 and 3 hide the start button. State 8 makes it INVISIBLE, keeping its layout
        // space, and state 7 makes it GONE. Every other state resets the play image and shows the
        // button only in state 6. The replay text is hidden in all branches.
        switch (state) {
            case 5:
            case 3:
                startButton.setVisibility(View.GONE);
                replayTextView.setVisibility(View.GONE);
                break;
            case 8:
                startButton.setVisibility(View.INVISIBLE);
                replayTextView.setVisibility(View.GONE);
                break;
            case 7:
                startButton.setVisibility(GONE);
                replayTextView.setVisibility(View.GONE);
                break;
            default:
                startButton.setImageResource(R.drawable.jz_click_play_selector);
                if (state == 6) {
                    startButton.setVisibility(View.VISIBLE);
                }
                replayTextView.setVisibility(View.GONE);
                break;
        }
    }


}

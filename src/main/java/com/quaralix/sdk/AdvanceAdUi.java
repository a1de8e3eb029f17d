/*
 * Builds and drives the view for an "advance" ad inside a host ViewGroup. bindAdView reads the ad
 * type, style and material from a YoDataProxy and takes one of two paths: a TextureView fed by the
 * proxy's media player, or a centre-cropped cover image. Either way it sizes the content with an
 * aspect ratio, then adds a close button and a voice/duration bar to the extend container. The
 * lifecycle callbacks then bind, pause, resume and tear down the media player and the optional
 * countdown timer that bindAdView leaves in the fields.
 */
package com.quaralix.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralix.sdk.base.image.ImageLoader;
import com.quaralix.sdk.base.utils.ThreadUtils;
import com.quaralix.sdk.base.utils.ViewUtil;
import com.quaralix.sdk.core.impl.view.YoDataProxy;
import com.quaralix.sdk.core.video.MediaHelper;
import com.quaralix.sdk.core.video.YoMediaPlayer;
import com.quaralix.sdk.core.view.YoAdvanceLayout;
import com.tjxrrj.hcgtlttx.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdvanceAdUi implements AdUiLifecycle {
    /**
     * Created only on the image path for ad type 3; it is resumed at the end of bindAdView, paused
     * and resumed with the activity, and cancelled and cleared in onDestroy.
     */
    public CountdownTimer countdownTimer;
    public AdListener listener;
    /**
     * Set only on the video path; passed to the media player with videoView when the view is
     * shown.
     */
    public ViewGroup advanceContainer;
    public ImageView coverImage;
    public YoMediaPlayer mediaPlayer;
    public TextureView videoView;
    /**
     * The view given to the click handler: the video mask on the video path, or the cover
     * ImageView itself on the image path.
     */
    public View videoCoverMaskView;
    public View duration_mask;
    public ImageView voiceImageView;
    public TextView durationTView;

    public AdvanceAdUi(AdListener adListener) {
        this.listener = adListener;
    }

    @Override // com.quaralix.sdk.AdUiLifecycle
    public void onViewShow(Activity activity) {
        Logger.debug(new Object[]{"YoAdAdvanceUi.doViewShow mediaPlayer=", this.mediaPlayer, ", adAdvanceVideoView=", this.videoView});
        // Nothing to bind when bindAdView took the image path or has not run yet.
        if (this.mediaPlayer == null || this.videoView == null) {
            return;
        }
        this.mediaPlayer.bindTextureView(this.videoView, this.advanceContainer);
    }

    @Override // com.quaralix.sdk.AdUiLifecycle
    public void onViewChanged(View view, int i) {
    }

    @Override // com.quaralix.sdk.AdUiLifecycle
    public void onDestroy() {
        // The player reference and timer are nulled after release, so later pause or resume calls
        // reach MediaHelper with null and skip the timer.
        MediaHelper.destroyMediaPlayer(this.mediaPlayer);
        this.mediaPlayer = null;
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
    }

    @Override // com.quaralix.sdk.AdUiLifecycle
    public void onPause(Activity activity) {
        Logger.debug(new Object[]{"YoAdvanceUi.onPause"});
        MediaHelper.pauseMediaPlayer(this.mediaPlayer);
        if (this.countdownTimer != null) {
            this.countdownTimer.pause();
        }
    }

    @Override // com.quaralix.sdk.AdUiLifecycle
    public void onResume(Activity activity) {
        MediaHelper.resumeMediaPlayer(this.mediaPlayer);
        if (this.countdownTimer != null) {
            this.countdownTimer.resume();
        }
    }

    /**
     * Fills the fields this object later drives from its lifecycle callbacks, so it must run
     * before onViewShow. Returns null on every path shown, so callers cannot use the result.
     */
    public View bindAdView(Activity activity, ViewGroup viewGroup, YoDataProxy yoDataProxy) {
        if (viewGroup == null) {
            return null;
        }
        // With no activity nothing is inflated, and every field stays as it was.
        if (activity != null) {
            int adType = AdInfoUtil.getAdType(yoDataProxy);
            int adStyle = AdInfoUtil.getAdStyle(yoDataProxy);
            // Video is used only when the proxy reports material type 2 and the ad is not type 5
            // style 504. A null proxy defaults the material to 1, so it always falls through to
            // the image path.
            boolean isVideo = !(adType == 5 && adStyle == 504) && 2 == (yoDataProxy != null ? yoDataProxy.getMaterialType() : 1);
            FrameLayout frameLayout = (FrameLayout) viewGroup.findViewById(R.id.yo_view_extend_container);
            if (isVideo) {
                this.mediaPlayer = null;
                float f = 0.0f;
                if (yoDataProxy != null) {
                    this.mediaPlayer = yoDataProxy.getMediaPlayer();
                }
                YoAdvanceLayout videoLayout = AdLayoutFactory.getAdvanceLayout(activity, viewGroup);
                View view = null;
                if (videoLayout != null) {
                    if (adType != 2) {
                        if (adType == 1) {
                            // Ratios are 16/9 (1.7777778) or 9/16 (0.5625); 0 is passed for styles
                            // 103 and 104. Example: type 1 style 102 gives 1.7777778, style 105
                            // gives 0.5625.
                            f = (adStyle == 101 || adStyle == 102) ? 1.7777778f : (adStyle == 103 || adStyle == 104) ? 0.0f : 0.5625f;
                        } else if (adType == 5) {
                            // Type 5 uses wider ratios: style 501 gives 6.0, 502 and 503 give
                            // 16/9, 504 gives 1.0 and any other style gives 6.4.
                            f = adStyle == 501 ? 6.0f : (adStyle == 502 || adStyle == 503) ? 1.7777778f : adStyle == 504 ? 1.0f : 6.4f;
                        } else if (adType == 6) {
                            f = (yoDataProxy != null ? yoDataProxy.getAdNativeStyle() : -1) == 1 ? 1.7777778f : 0.5625f;
                        } else if (adType == 3 || adType == 4) {
                            f = (adStyle == 301 || adStyle == 401) ? 1.7777778f : (adStyle == 302 || adStyle == 402) ? 0.5625f : (adStyle == 303 || adStyle == 403 || adStyle == 304 || adStyle == 404) ? 0.0f : 0.5625f;
                        } else {
                            f = 0.5625f;
                        }
                    } else {
                        // For type 2, only styles 6 and 7 give 9/16; every other style, including
                        // 1, 2 and 3, ends at 16/9.
                        f = (adStyle == 2 || adStyle == 1) ? 1.7777778f : adStyle == 3 ? 1.7777778f : (adStyle == 6 || adStyle == 7) ? 0.5625f : 1.7777778f;
                    }
                    videoLayout.setRatio(f);
                    view = LayoutInflater.from(activity).inflate(R.layout.yo_view_texture, videoLayout, false);
                    ViewUtil.addToFrameLayout(videoLayout, view);
                }
                // Listeners and view lookups are attached only when both a player and an inflated
                // texture exist. Otherwise the player is dropped so the image fallback below runs.
                if (this.mediaPlayer != null && view != null) {
                    this.mediaPlayer.setVideoListener(new VideoListenerImpl(this, yoDataProxy));
                    this.mediaPlayer.setProgressListener(new ProgressListenerImpl(this, yoDataProxy));
                    this.advanceContainer = (ViewGroup) viewGroup.findViewById(R.id.yo_advance_layout);
                    this.videoView = (TextureView) view.findViewById(R.id.yo_texture);
                    this.videoCoverMaskView = view.findViewById(R.id.yo_video_mask);
                } else {
                    this.mediaPlayer = null;
                }
            }
            // This also catches a video ad whose layout or player was missing, so such an ad still
            // shows its cover image.
            if (this.mediaPlayer == null || this.videoView == null) {
                YoAdvanceLayout imageLayout = AdLayoutFactory.getAdvanceLayout(activity, viewGroup);
                ImageView imageView = null;
                if (imageLayout != null) {
                    float f2 = 0.0f;
                    // These image ratios differ from the video ones. Types other than 1 to 6 stay
                    // at 0, and type 3/4 styles not listed give 0 rather than 9/16. Example: type
                    // 3 style 305 gives 0.5625 for video but 0 here.
                    if (adType != 2) {
                        if (adType != 1) {
                            if (adType == 5) {
                                f2 = adStyle == 501 ? 6.0f : (adStyle == 502 || adStyle == 503) ? 1.7777778f : adStyle == 504 ? 1.0f : 6.4f;
                            } else if (adType == 6) {
                                f2 = (yoDataProxy != null ? yoDataProxy.getAdNativeStyle() : -1) == 1 ? 1.7777778f : 0.5625f;
                            } else if (adType == 3 || adType == 4) {
                                f2 = (adStyle == 301 || adStyle == 401) ? 1.7777778f : (adStyle == 302 || adStyle == 402) ? 0.5625f : 0.0f;
                            }
                        } else {
                            f2 = (adStyle == 101 || adStyle == 102) ? 1.7777778f : 0.0f;
                        }
                    } else {
                        f2 = 1.7777778f;
                    }
                    imageLayout.setRatio(f2);
                    imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ViewUtil.addToFrameLayout(imageLayout, imageView);
                }
                // If no layout was found, both fields become null. noCover below then treats the
                // ad like a video for the bar.
                this.coverImage = imageView;
                this.videoCoverMaskView = imageView;
                String str = null;
                // Type 5 style 504 prefers the product icon. An empty or missing icon URL falls
                // back to the main image URL.
                if (adType == 5 && adStyle == 504 && yoDataProxy != null) {
                    str = yoDataProxy.getProductIconUrl();
                }
                if (TextUtils.isEmpty(str)) {
                    str = yoDataProxy != null ? yoDataProxy.getImageUrl() : null;
                }
                ImageLoader.load(str).into(this.coverImage);
                if (adType == 3) {
                    // The ad's play duration plus one second; with no proxy, 15000 is used.
                    // Example: 5000 ms becomes 6000, handed to PlayDurationTask.
                    int playDuration = (yoDataProxy != null ? yoDataProxy.getPlayDuration() : 15000) + 1000;
                    this.countdownTimer = new CountdownTimer();
                    // The timer is only set up here; it starts when resumed near the end of this
                    // method.
                    this.countdownTimer.setup(0, -1000, 1000L, new PlayDurationTask(this, yoDataProxy, playDuration));
                }
            }
            // True on the video path, so video gets the voice button and a duration label by
            // default, and images get the close button only.
            boolean noCover = this.coverImage == null;
            AdListener adListener = this.listener;
            // 0: no bar, 1: voice button only, 2: close button only, 3: both
            int barMode = noCover ? 3 : 2;
            boolean showDuration = noCover;
            // Passed to the skip listener; set true only for ad types 3 and 4.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            boolean closeOnRight = true;
            boolean barOnLeft = true;
            int closeSize = 0;
            int edgeMargin = 4;
            int closeOffset = 8;
            int barOffset = 8;
            // Per-type layout tweaks. Margins and offsets go to the ViewUtil placement calls
            // below; type 1 moves the close slot to the left.
            if (adType == 2) {
                showDuration = false;
                if (adStyle == 7) {
                    barOnLeft = false;
                    closeOffset = 4;
                    barOffset = 40;
                } else if (adStyle == 2) {
                    edgeMargin = 48;
                }
            } else if (adType == 5) {
                showDuration = false;
                if (adStyle == 503 || adStyle == 504) {
                    closeSize = 18;
                    closeOffset = 4;
                    barMode = 2;
                }
            } else if (adType == 1) {
                // Type 1 never gets a close button: a video (unless style 102) gets the voice
                // button only, and an image gets no bar at all.
                barMode = (noCover && adStyle != 102) ? 1 : 0;
                edgeMargin = 40;
                showDuration = false;
                closeOnRight = false;
            } else if (adType == 3) {
                showDuration = true;
                edgeMargin = adStyle == 304 ? 16 : 40;
                atomicBoolean.set(true);
            } else if (adType == 4) {
                if (adStyle == 303 || adStyle == 304) {
                    edgeMargin = 16;
                } else if (AdStyleUtil.isLargeStyle(adStyle)) {
                    edgeMargin = 40;
                } else if (adStyle == 404) {
                    edgeMargin = 16;
                }
                atomicBoolean.set(true);
            } else if (adType == 6 || adType == 21) {
                showDuration = false;
                barMode = 0;
            }
            if (barMode == 2 || barMode == 3) {
                View inflate = LayoutInflater.from(activity).inflate(R.layout.yo_view_bar_img, frameLayout, false);
                ImageView imageView = null;
                if (inflate instanceof ImageView) {
                    imageView = (ImageView) inflate;
                    imageView.setImageResource(R.mipmap.yo_close_white);
                }
                if (imageView != null) {
                    imageView.setOnClickListener(new SkipClickListener(atomicBoolean, adListener));
                    // The skip delay is read in seconds. Example: 3 gives 3000 ms, so the button
                    // starts hidden and HideViewTask is posted after that delay on the UI thread.
                    long skipDelayMs = (yoDataProxy != null ? yoDataProxy.getSkipDealy() : 0L) * 1000L;
                    if (skipDelayMs > 0) {
                        ViewUtil.hideView(imageView);
                        ThreadUtils.runInUIThreadDelayed(new HideViewTask(imageView), skipDelayMs);
                    } else {
                        ViewUtil.showView(imageView);
                    }
                }
                if (inflate != null) {
                    if (closeOnRight) {
                        if (closeSize > 0) {
                            // 8388661 is Gravity.TOP | Gravity.END, so the square close button of
                            // closeSize sits in the top-end corner.
                            ViewUtil.addToFrameLayoutCustom(frameLayout, inflate, closeSize, closeSize, 8388661, edgeMargin, 0, 0, closeOffset);
                        } else {
                            ViewUtil.addToFrameLayoutTopRight(frameLayout, inflate, edgeMargin, closeOffset);
                        }
                    } else {
                        ViewUtil.addToFrameLayoutTopLeft(frameLayout, inflate, edgeMargin, 8);
                    }
                }
            }
            // One inflated bar holds the voice and duration views. It is added when either part is
            // needed, and its duration line is always hidden at first.
            if (barMode == 1 || barMode == 3 || showDuration) {
                View inflate2 = LayoutInflater.from(activity).inflate(R.layout.yo_view_bar_voice_duration, frameLayout, false);
                if (inflate2 != null) {
                    if (barMode == 1 || barMode == 3) {
                        this.voiceImageView = (ImageView) inflate2.findViewById(R.id.yo_video_voice);
                        ImageView imageView2 = this.voiceImageView;
                        if (imageView2 != null) {
                            // 0 is View.VISIBLE; the voice button is shown only for bar modes 1
                            // and 3.
                            imageView2.setVisibility(0);
                            this.voiceImageView.setOnClickListener(new VoiceClickListener(this));
                        }
                    }
                    if (showDuration) {
                        this.durationTView = (TextView) inflate2.findViewById(R.id.yo_video_duration);
                        // The duration label starts hidden here; this method never shows it.
                        ViewUtil.hideView(this.durationTView);
                    }
                    this.duration_mask = inflate2.findViewById(R.id.yo_video_duration_line);
                    ViewUtil.hideView(this.duration_mask);
                    if (barOnLeft) {
                        ViewUtil.addToFrameLayoutTopLeft(frameLayout, inflate2, edgeMargin, barOffset);
                    } else {
                        ViewUtil.addToFrameLayoutTopRight(frameLayout, inflate2, edgeMargin, barOffset);
                    }
                }
            }
            // The timer starts only after all views are attached.
            if (this.countdownTimer != null) {
                this.countdownTimer.resume();
            }
            // The listener must also implement AdClickHandler, or this cast throws
            // ClassCastException. A null listener skips the click binding.
            AdClickHandler adClickHandler = (AdClickHandler) this.listener;
            if (adClickHandler != null) {
                adClickHandler.bindClickView(this.videoCoverMaskView, false, true);
            }
            return null;
        }
        return null;
    }
}

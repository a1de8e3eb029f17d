/*
 * Provides a frame-layout button that draws attention by animating itself on a schedule.
 * BaseFrameLayout inflates the layout, and onViewInflated fills in the wave, text and icon views.
 * The constructor then applies styled attributes and may start animating at once. startWave either
 * starts the WaveView (mode 1) or plays a scale or rotate animation now and repeats it through an
 * RxTimers countdown. stopWave disposes that countdown, and it is called before each restart and
 * on detach, so only one schedule runs at a time.
 */
package amva.vltn.hcgtlttx.ui.widget;

import client.mobile.core.utils.RxTimers;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 通用动画按钮
 */
public class AnimButton extends BaseFrameLayout {
    /**
     * These view fields have no initializers on purpose: onViewInflated assigns them during the
     * superclass constructor, and an explicit "= null" would run afterwards and wipe them.
     */
    private WaveView waveView;
    private ImageView iconView;
    private TextView textView;

    /**
     * Animation style: 1 uses the WaveView, 2 a scale pulse, 3 a small rotation shake; any other
     * value plays nothing.
     */
    private int mode;

    private int repeatCount;

    private int textSize;
    private int textColor;
    private String text;

    private boolean waving;
    private Disposable timerDisposable;

    public AnimButton(Context context) {
        this(context, null);
    }

    public AnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, com.tjxrrj.hcgtlttx.R.styleable.AnimButton);
            // Styleable indices: 0 repeat count, 1 mode, 2 text, 3 text color, 4 text size. Color
            // and size are only read when text is present and the text view exists.
            text = ta.getString(2);
            if (!TextUtils.isEmpty(text) && textView != null) {
                textView.setText(text);
                textColor = ta.getColor(3, getResources().getColor(com.tjxrrj.hcgtlttx.R.color.white));
                textView.setTextColor(textColor);
                // Falls back to 12 raw pixels, not sp, because the size is applied with
                // COMPLEX_UNIT_PX.
                textSize = ta.getDimensionPixelSize(4, 12);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            mode = ta.getInteger(1, 0);
            repeatCount = ta.getInteger(0, 0);
            // A zero mode or zero repeat count leaves the button static until startWave is called
            // by hand.
            if (mode != 0 && repeatCount != 0) {
                startDefaultWave(mode, repeatCount);
            }
            ta.recycle();
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onViewInflated(View view) {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        waveView = (WaveView) view.findViewById(R.id.wave_view);
        textView = (TextView) view.findViewById(com.tjxrrj.hcgtlttx.R.id.text);
        iconView = (ImageView) view.findViewById(com.tjxrrj.hcgtlttx.R.id.icon);
    }

    private void onTimerTick(int mode, Long second) throws Exception {
        // A tick value of 0 is skipped so it does not replay the animation already started by
        // startWave.
        if (second != 0) {
            playAnimation(mode);
        }
    }

    public void playAnimation(int mode) {
        // The scale grows 5% around the centre. Over 2000 ms, CycleInterpolator(4) swings it
        // through four full pulses.
        if (mode == 2) {
            clearAnimation();
            ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(2000);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setInterpolator(new CycleInterpolator(4f));
            setAnimation(scaleAnim);
        } else if (mode == 3) {
            // The 10-degree shake lasts 500 ms with two cycles and is played only on API 23 and
            // above; older devices get no animation for mode 3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                clearAnimation();
                RotateAnimation rotateAnim = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnim.setDuration(500);
                rotateAnim.setRepeatMode(Animation.REVERSE);
                rotateAnim.setInterpolator(new CycleInterpolator(2f));
                setAnimation(rotateAnim);
            }
        }
    }

    public void startDefaultWave(int mode, int repeatCount) {
        startWave(mode, repeatCount, 6);
    }

    public TextView getTextView() {
        return textView;
    }

    public void startWave(int mode, int repeatCount, int diffuse) {
        // Stopping first disposes any running countdown, so repeated calls never stack timers.
        stopWave();
        waving = true;
        // Mode 1 without a WaveView in the layout falls through to the timer path, where
        // playAnimation ignores it.
        if (waveView != null && mode == 1) {
            waveView.setVisibility(View.VISIBLE);
            waveView.setDiffuseSpeed(diffuse);
            waveView.start();
            waveView.setRepeatCount(repeatCount);
            return;
        }
        // Copied into a local that is never reassigned, so the lambda below can capture it.
        int strongerMode = mode;
        playAnimation(strongerMode);
        // The first play already happened above, so repeatCount 3 passes 2 to the countdown. A
        // repeatCount of 0 or less passes Integer.MAX_VALUE, effectively repeating until stopWave.
        // Timer errors are only logged.
        timerDisposable = RxTimers.countdown(3L, repeatCount > 0 ? repeatCount - 1 : Integer.MAX_VALUE, TimeUnit.SECONDS)
                .subscribe(second -> onTimerTick(strongerMode, second),
                        throwable -> LogUtils.e(StringDecoder.decode("", "")));
    }

    public void stopWave() {
        if (waveView != null) {
            waveView.stop();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        waving = false;
    }

    public void setLoading(int round) {
        if (iconView == null) {
            return;
        }
        // Round 0 picks the first loading icon; any other value picks the second.
        iconView.setImageResource(round == 0 ? R.mipmap.ic_reward_video_loading : R.mipmap.ic_reward_video_loading2);
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The icon spins a full turn each second at constant speed until its animation is cleared.
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.scaleCurrentDuration(1);
        rotateAnim.setDuration(1000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        iconView.setVisibility(View.VISIBLE);
        iconView.startAnimation(rotateAnim);
    }

    public void setText(String newText) {
        if (textView != null) {
            textView.setText(newText);
        }
    }

    public void setText(int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }


    public void setTextColor(int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing the countdown here keeps the timer from calling playAnimation on a view that
        // has left the window.
        stopWave();
        super.onDetachedFromWindow();
    }

    @Override
    protected int getLayoutId() {
        // The layout is expected to hold wave_view, text and icon ids; a missing one leaves its
        // field null, which the setters check for.
        return R.layout.layout_anim_button;
    }
}

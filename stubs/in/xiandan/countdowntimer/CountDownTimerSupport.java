// Stand-in for CountDownTimerSupport (xiandanin/CountDownTimer): a count-down that can be paused and resumed,
// on android.os.CountDownTimer; stop reports onCancel, reset is silent.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private long mMillisUntilFinished;
    private CountDownTimer mTimer;
    private boolean mPaused;
    private OnCountDownTimerListener mListener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mMillisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        cancelTimer();
        mPaused = false;
        if (mMillisUntilFinished <= 0) mMillisUntilFinished = mMillisInFuture;
        mTimer = new CountDownTimer(mMillisUntilFinished, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                if (mListener != null) mListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                mMillisUntilFinished = 0;
                if (mListener != null) mListener.onFinish();
            }
        };
        mTimer.start();
    }

    public void pause() {
        if (mTimer == null) return;
        cancelTimer();
        mPaused = true;
    }

    public void resume() {
        if (mPaused) start();
    }

    public void stop() {
        boolean running = mTimer != null || mPaused;
        reset();
        if (running && mListener != null) mListener.onCancel();
    }

    public void reset() {
        cancelTimer();
        mPaused = false;
        mMillisUntilFinished = mMillisInFuture;
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}

// Stand-in for CountDownTimerSupport (xiandanin/CountDownTimer): a count-down that can be paused and resumed,
// on android.os.CountDownTimer. The app calls its controls by their shrunk names:
// o = start, i = pause, k = resume, p = stop (reports onCancel), j = reset (silent).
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

    /** start */
    public void o() {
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

    /** pause */
    public void i() {
        if (mTimer == null) return;
        cancelTimer();
        mPaused = true;
    }

    /** resume */
    public void k() {
        if (mPaused) o();
    }

    /** stop */
    public void p() {
        boolean running = mTimer != null || mPaused;
        j();
        if (running && mListener != null) mListener.onCancel();
    }

    /** reset */
    public void j() {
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

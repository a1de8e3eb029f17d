// Stand-in for CountDownTimerSupport under its shrunk name a_2; n(listener) = setOnCountDownTimerListener.
package in.xiandan.countdowntimer;

public class a_2 extends CountDownTimerSupport {
    public a_2(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void n(final b listener) {
        setOnCountDownTimerListener(listener == null ? null : new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.a(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}

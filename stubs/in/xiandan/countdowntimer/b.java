// Stand-in for CountDownTimerSupport's listener under its shrunk name b; a(ms) = onTick.
package in.xiandan.countdowntimer;

public interface b {
    void a(long millisUntilFinished);

    void onFinish();

    void onCancel();
}

/*
 * Extends SwipeRefreshLayout so that a gesture judged horizontal is left to child views instead of
 * being intercepted for pull-to-refresh. onInterceptTouchEvent records the down point. A gesture
 * is flagged horizontal once its x travel passes the touch slop and exceeds its y travel, and from
 * then on the layout declines to intercept. Other events go to the parent's own interception
 * logic.
 */
package amva.vltn.hcgtlttx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 水平滑动超过阈值时不拦截触摸事件，交给子控件处理
 */

public class VSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downX;
    private float downY;

    /**
     * This is the device-scaled touch slop; x travel at or below it never counts as horizontal.
     */
    private final int touchSlop;
    private boolean horizontalSwipe;

    public VSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VSwipeRefreshLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is flagged, every later move in it passes through without being
                // measured again.
                if (horizontalSwipe) {
                    return false;
                }

                float moveX = ev.getX();
                float moveY = ev.getY();

                float disX = Math.abs(downX - moveX);
                float disY = Math.abs(downY - moveY);

                // With slop 24, a down at (100,100) and a move to (130,110) give disX 30 and disY
                // 10, so the gesture becomes horizontal. A move to (110,140) stays with the
                // parent.
                if (disX > touchSlop && disX > disY) {
                    horizontalSwipe = true;
                    return false;
                }
            case MotionEvent.ACTION_CANCEL:
                horizontalSwipe = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

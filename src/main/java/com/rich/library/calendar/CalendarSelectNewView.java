/*
 * Hosts a month flipper with a draggable panel and a grab handle laid over it, and turns vertical
 * drags into matched translations of the panel, the handle and the current item's content.
 * dispatchTouchEvent picks a target on ACTION_DOWN and decides from the first move whether the
 * gesture is vertical. It then either forwards events or drags, and on release animates to one end
 * state through animateExpand or animateCollapse. The animations write the flipper's mode, which
 * dispatchTouchEvent reads to block touches while mode 3 is set and to treat a panel press
 * differently in mode 2.
 */
package com.rich.library.calendar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;

import com.tjxrrj.hcgtlttx.R;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

public class CalendarSelectNewView extends RelativeLayout {

    private CalendarViewFlipper viewFlipper;
    private FrameLayout draggableContainer;
    private LinearLayout handleContainer;      //操作手柄

    //动画
    private AnimatorSet animatorSet;

    //触摸点击
    private float containerStartTranslateY;
    /**
     * Translations captured at ACTION_DOWN; dragWithTouch adds the finger's offset to these, so a
     * drag continues from wherever the previous gesture or animation left the views.
     */
    private float flipperStartTranslateY;
    private float touchDownX;
    private float touchDownY;
    /**
     * firstMove makes the direction test run only on the first ACTION_MOVE of a gesture, and
     * verticalDrag keeps that result until the next ACTION_DOWN.
     */
    private boolean firstMove;
    private boolean verticalDrag;
    /**
     * Holds touchFlipper, touchContainer or -1 for neither; the constructors set it to -1 before
     * any touch, and every ACTION_DOWN resets it.
     */
    private int touchTarget;
    private boolean touchInFlipper;
    /**
     * Degrees above horizontal that the first move must exceed to count as vertical.
     */
    private final float angleThreshold = 45.0F;
    private int touchFlipper = 1;
    private int touchContainer = 2;

    /**
     * Observers receive each Calendar set here; CalendarTotalView passes it on to the header
     * title.
     */
    public MutableLiveData<Calendar> selectedDate = new MutableLiveData<>();

    public CalendarSelectNewView(Context context) {
        super(context);
        touchTarget = -1;
        initViews(context);
    }

    //判断手势方向
    private boolean isVerticalSwipe(MotionEvent event) {
        // angle1 is the first move's angle from horizontal in degrees. Example: dx 10 and dy 20
        // give a distance of about 22.36 and asin(0.894) of about 63.4, which rounds to 63 and is
        // above 45, so the move is vertical. With no movement dis is 0, the ratio is NaN and
        // Math.round yields 0, so the move counts as not vertical.
        float curX = event.getX();
        float curY = event.getY();
        float diffx = Math.abs(curX - touchDownX);
        float diffy = Math.abs(curY - touchDownY);
        double dis = Math.sqrt(diffx * diffx + diffy * diffy);
        double a1 = Math.abs(diffy / dis);
        int angle1 = Math.round((float) (Math.asin(a1) / Math.PI * 180));
        double a2 = Math.abs(diffx / dis);
        int angle2 = Math.round((float) (Math.asin(a2) / Math.PI * 180));
        boolean moveUp = angle1 > angleThreshold && curY < touchDownY;
        boolean moveDown = angle1 > angleThreshold && curY > touchDownY;
        return moveUp || moveDown;
    }

    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds up after adding half a pixel: 40dp at density 3 gives ceil(120.5) = 121, and 20dp
        // at density 2.75 gives 56.
        return (int) Math.ceil(dp * scale + 0.5f);
    }

    //动画：折叠
    private void animateCollapse(final boolean resetAfter) {
        // Cancelling a running set still delivers its onAnimationEnd, which sets mode 2 or 1 from
        // wherever the views stopped, before this new set starts.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        ViewFlipperItemView itemView = (ViewFlipperItemView) viewFlipper.getCurrentView();
        int translateMax = itemView.getMaxTranslateY();       //移动距离

        float containerTranslationY = draggableContainer.getTranslationY();             //容器滑动距离；

        // Duration scales with the distance left, 300ms for the full range: a panel at 300 of a
        // 600 maximum takes 150ms, and a panel already at 0 gets a zero-length animation.
        float duration = Math.abs(containerTranslationY) * 300 / translateMax;
        // The panel and handle both return to 0 while the item's content slides up to minus its
        // flipper offset, the same limits dragWithTouch clamps to.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(draggableContainer, "translationY", new float[]{containerTranslationY, 0});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(handleContainer, "translationY", new float[]{containerTranslationY, 0});

        int flipperTransLateY = itemView.getFlipperTransLateY();     //移动距离
        float flipperTranslationY = itemView.contentView.getTranslationY();     //当前距离；

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(itemView.contentView, "translationY", new float[]{flipperTranslationY, -flipperTransLateY});
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.setDuration((long) duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // dispatchTouchEvent swallows every touch while mode 3 is set, so nothing reaches
                // the children until the set ends.
                viewFlipper.setCurrentMode(3);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end mode comes from where the handle stopped, not from which animation ran,
                // so a cancelled collapse that left the handle displaced ends in mode 2.
                if (handleContainer.getTranslationY() != 0) {
                    viewFlipper.setCurrentMode(2);
                } else {
                    viewFlipper.setCurrentMode(1);
                }

                // onCollapsed runs only when the handle reached 0 and the caller asked for it, as
                // settleAfterRelease does past 40dp and as a long upward release does.
                if (viewFlipper.getCurrentMode() == 1 && resetAfter) {
                    viewFlipper.onCollapsed();
                }
                ((ViewFlipperItemView) viewFlipper.getCurrentView()).onModeChanged();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void initViews(Context context) {

        // Children are added flipper first, then panel, then handle, so the handle draws over the
        // panel and both draw over the flipper.
        viewFlipper = new CalendarViewFlipper(context);
        addView(viewFlipper);

        draggableContainer = new FrameLayout(getContext());
        draggableContainer.setBackgroundColor(Color.RED);
        // This 20dp top padding matches the 20dp height that onMeasure gives the handle, and
        // onLayout places the handle at the same top, so the handle covers this strip.
        draggableContainer.setPadding(0, dpToPx(20f), 0, 0);
        addView(draggableContainer);

        handleContainer = new LinearLayout(getContext());
        handleContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_mode_background_color1_ffffff));
        handleContainer.setGravity(Gravity.CENTER);

        View handleView = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil2.dp2px(30, getContext()), DensityUtil2.dp2px(4, getContext()));
        handleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.global_drawable_calendar_handle_bg));
        handleContainer.addView(handleView, layoutParams);

        addView(handleContainer);
    }

    //滑动效果
    private void dragWithTouch(MotionEvent event) {
        //移动距离
        float curY = event.getY();

        // Offset from the down point, positive when the finger moves down.
        float diffY = curY - touchDownY;

        //container
        ViewFlipperItemView itemView = (ViewFlipperItemView) viewFlipper.getCurrentView();
        int translateMax = itemView.getMaxTranslateY();
        // The panel follows the finger one to one, clamped between 0 and the item's maximum.
        float containerTranslation = containerStartTranslateY + diffY;
        if (containerTranslation > translateMax) {
            containerTranslation = translateMax;
        } else if (containerTranslation < 0) {
            containerTranslation = 0;
        }
        draggableContainer.setTranslationY(containerTranslation);
        handleContainer.setTranslationY(containerTranslation);

        //flipper
        int flipperTransLateY = itemView.getFlipperTransLateY();     //移动距离
        // Content moves in proportion, flipperTransLateY for each translateMax of finger travel,
        // clamped between minus flipperTransLateY and 0. Example: with a maximum of 600 and an
        // offset of 200, starting expanded (panel 600, content 0), a drag of -300 leaves the panel
        // at 300 and the content at -100.
        float flipperTranslation = flipperStartTranslateY + flipperTransLateY * diffY / translateMax;
        if (flipperTranslation < -flipperTransLateY) {
            flipperTranslation = -flipperTransLateY;
        } else if (flipperTranslation > 0) {
            flipperTranslation = 0;
        }
        itemView.contentView.setTranslationY(flipperTranslation);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While an animation runs, every event is consumed here.
        if (viewFlipper.getCurrentMode() == 3) {
            return true;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            verticalDrag = false;
            firstMove = true;
            touchTarget = -1;
            touchDownX = ev.getX();
            touchDownY = ev.getY();
            ViewFlipperItemView itemView = (ViewFlipperItemView) viewFlipper.getCurrentView();
            // Start positions are captured per gesture so that dragWithTouch's offsets are
            // relative to this press.
            containerStartTranslateY = draggableContainer.getTranslationY();
            flipperStartTranslateY = itemView.contentView.getTranslationY();

            int index = ev.getActionIndex();
            float x = ev.getX(index);
            float y = ev.getY(index);

            try {
                //判断触摸的容器
                boolean inContainer = isTouchInView(x, y, draggableContainer);
                touchInFlipper = isTouchInView(x, y, viewFlipper);
                // The flipper is hit-tested first, so where its hit area and the panel's overlap,
                // the flipper wins.
                if (touchInFlipper) {
                    touchTarget = touchFlipper;
                    return viewFlipper.dispatchTouchEvent(ev);
                } else if (inContainer && viewFlipper.getCurrentMode() == 2) {
                    touchTarget = touchContainer;
                    settleAfterRelease();
                    return true;
                } else if (inContainer) {
                    return draggableContainer.dispatchTouchEvent(ev);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Only the first move decides the direction; later moves reuse verticalDrag even if
            // the finger turns.
            if (firstMove) {
                firstMove = false;
                verticalDrag = isVerticalSwipe(ev);
            }

            // For flipper gestures, vertical drags move the views here and all other moves go to
            // the flipper unchanged.
            if (touchTarget == touchFlipper) {
                if (verticalDrag) {
                    dragWithTouch(ev);
                    return true;
                } else {
                    return viewFlipper.dispatchTouchEvent(ev);
                }
            } else {
                //判断触摸的容器
                boolean inContainer = isTouchInView(ev.getX(), ev.getY(), draggableContainer);
                if (inContainer) {
                    return draggableContainer.dispatchTouchEvent(ev);
                }
            }
            // Moves outside the panel with no flipper target are left unconsumed.
            return false;
        } else {
            // Every action other than down and move lands here, including up, cancel and
            // multi-pointer actions, because getAction keeps the pointer index bits.
            if (touchTarget == touchFlipper) {
                if (verticalDrag) {
                    // Release thresholds are 40dp in each direction: pulling down at least that
                    // far expands and less collapses, while pushing up at least that far collapses
                    // with onCollapsed and less expands. A release at exactly the down height
                    // starts no animation but is still consumed.
                    float diffY = ev.getY() - touchDownY;
                    if (diffY > 0) {
                        if (diffY >= dpToPx(40f)) {
                            animateExpand();
                        } else {
                            animateCollapse(false);
                        }
                    } else if (diffY < 0) {
                        if (Math.abs(diffY) >= dpToPx(40f)) {
                            animateCollapse(true);
                        } else {
                            animateExpand();
                        }
                    }
                    return true;
                } else {
                    return viewFlipper.dispatchTouchEvent(ev);
                }
            } else {
                //判断触摸的容器
                boolean inContainer = isTouchInView(ev.getX(), ev.getY(), draggableContainer);
                if (inContainer) {
                    return draggableContainer.dispatchTouchEvent(ev);
                }
                return true;
            }
        }
    }

    //收起，位移超过阈值时收起后再调用 onCollapsed
    public void settleAfterRelease() {
        // Passes true only when the panel sits more than 40dp below 0, so onCollapsed follows only
        // after such a collapse ends at 0.
        animateCollapse(draggableContainer.getTranslationY() > dpToPx(40f));
    }

    //是否触摸在容器内部
    public boolean isTouchInView(float x, float y, View view) {
        if (view == draggableContainer) {
            boolean b;
            // The panel's band is shifted by its current translation, and a top strip the height
            // of the handle is excluded, so presses on the handle are not counted as in the panel.
            b = x >= view.getLeft() && y >= view.getTop() + draggableContainer.getTranslationY() + handleContainer.getMeasuredHeight()
                    && x < view.getRight() && y < view.getBottom() + draggableContainer.getTranslationY();
            return b;
        } else if (view == viewFlipper) {
            ViewFlipperItemView itemView = (ViewFlipperItemView) viewFlipper.getCurrentView();
            int maxMonthTranslateY = itemView.getMaxTranslateY();       //移动距离
            // The flipper's hit area loses at its bottom the distance the panel still has to
            // travel down. With a bottom of 1200, a maximum of 600 and the panel at 200, the area
            // ends at 800; only a fully expanded panel exposes the whole flipper.
            float monthTranslationY = draggableContainer.getTranslationY();             //容器滑动距离；

            return x >= view.getLeft() && y >= view.getTop()
                    && x < view.getRight() && y < view.getBottom() - (maxMonthTranslateY - monthTranslationY);
        }
        // Views other than the panel and the flipper are never reported as touched.
        return false;
    }

    //展开
    public void animateExpand() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        ViewFlipperItemView itemView = (ViewFlipperItemView) viewFlipper.getCurrentView();
        int translateMax = itemView.getMaxTranslateY();       //移动距离

        float containerTranslationY = draggableContainer.getTranslationY();             //容器滑动距离；
        // Mirrors animateCollapse: the full range takes 300ms, scaled by the distance left to
        // translateMax; the panel and handle move down to translateMax and the content returns to
        // 0.
        float duration = Math.abs(translateMax - containerTranslationY) * 300 / translateMax;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(draggableContainer, "translationY", new float[]{containerTranslationY, translateMax});     //向下移动
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(handleContainer, "translationY", new float[]{containerTranslationY, translateMax});     //向下移动

        float flipperTranslationY = itemView.contentView.getTranslationY();     //当前距离；
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(itemView.contentView, "translationY", new float[]{flipperTranslationY, 0});     //向下移动

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.setDuration((long) duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewFlipper.setCurrentMode(3);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Unlike animateCollapse, this end handler never calls onCollapsed.
                if (handleContainer.getTranslationY() != 0) {
                    viewFlipper.setCurrentMode(2);
                } else {
                    viewFlipper.setCurrentMode(1);
                }
                ((ViewFlipperItemView) viewFlipper.getCurrentView()).onModeChanged();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    public void resetFlipper() {
        // Reached from the header's round button through CalendarTotalView.
        viewFlipper.resetToToday();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewFlipperItemView itemView = (ViewFlipperItemView) viewFlipper.getCurrentView();
        // The flipper fills the top; the panel and handle both start at the current item's top
        // height, with the handle over the panel's padding, and their translations move them from
        // there.
        viewFlipper.layout(0, 0, viewFlipper.getMeasuredWidth(), viewFlipper.getMeasuredHeight());
        draggableContainer.layout(0, itemView.getTopHeight(),
                draggableContainer.getMeasuredWidth(), itemView.getTopHeight() + draggableContainer.getMeasuredHeight());

        handleContainer.layout(0, itemView.getTopHeight(),
                handleContainer.getMeasuredWidth(), itemView.getTopHeight() + handleContainer.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The flipper is a fixed 400dp tall, whatever height this view receives.
        int heightSpec = MeasureSpec.makeMeasureSpec(dpToPx(400f), MeasureSpec.EXACTLY);
        viewFlipper.measure(widthMeasureSpec, heightSpec);

        heightSpec = MeasureSpec.makeMeasureSpec(dpToPx(20f), MeasureSpec.EXACTLY);
        handleContainer.measure(widthMeasureSpec, heightSpec);

        // The current item's top height is read after the flipper is measured, and the panel gets
        // the rest of this view's height below that point.
        ViewFlipperItemView itemView = (ViewFlipperItemView) viewFlipper.getCurrentView();
        heightSpec = MeasureSpec.makeMeasureSpec(height - itemView.getTopHeight(), MeasureSpec.EXACTLY);
        draggableContainer.measure(widthMeasureSpec, heightSpec);

        setMeasuredDimension(width, height);
    }

    public CalendarSelectNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchTarget = -1;
        initViews(context);
    }

    public CalendarSelectNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchTarget = -1;
        initViews(context);
    }
}

// Stand-in for BannerViewPager 3.x (zhpanvip), on ViewPager2: pages from a BaseBannerAdapter, turned every
// 3 s while its lifecycle is resumed, with a row of dots at the bottom and a page-click listener.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.b.b;
import com.zhpan.indicator.c.a_2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    private static final long INTERVAL = 3000;
    private final ViewPager2 mViewPager;
    private final Indicator mIndicator;
    private final b mOptions = new b();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mPlaying;
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            // From the last page this scrolls smoothly back to page 0, passing every page in
            // between. The library differs: with its default loop it keeps turning forward and
            // shows the first page again after the last.
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicator, lp);
        mOptions.setNormalSliderColor(Color.parseColor("#8C6C6D72"));
        mOptions.setCheckedSliderColor(Color.parseColor("#8C18171C"));
        setIndicatorSliderRadius(dp(4));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.invalidate();
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mOptions.setNormalSliderColor(normalColor);
        mOptions.setCheckedSliderColor(checkedColor);
        mIndicator.invalidate();
        return this;
    }


    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        mOptions.setNormalSliderWidth(radius * 2f);
        mOptions.setSliderGap(radius * 2f);
        mIndicator.requestLayout();
        return this;
    }


    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }


    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        mAdapter.mPageClickListener = mPageClickListener;
        mViewPager.setAdapter(adapter);
        return this;
    }


    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) mAdapter.mPageClickListener = listener;
        return this;
    }


    public void create(List<? extends T> data) {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mAdapter.setData(data);
        mViewPager.setCurrentItem(0, false);
        mIndicator.requestLayout();
        startLoop();
    }


    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void startLoop() {
        stopLoop();
        mPlaying = true;
        mHandler.postDelayed(mLoop, INTERVAL);
    }

    public void stopLoop() {
        mPlaying = false;
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && mAdapter != null && !mPlaying) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** The dots: one per page, the current one in the checked colour. */
    private final class Indicator extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context context) {
            super(context);
        }

        private int count() {
            return mAdapter == null ? 0 : mAdapter.getItemCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int n = count();
            float w = mOptions.f();
            int width = n <= 1 ? 0 : (int) (n * w + (n - 1) * mOptions.l());
            setMeasuredDimension(width, n <= 1 ? 0 : (int) w);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = count();
            if (n <= 1) return;
            float w = mOptions.f();
            float radius = a_2.INSTANCE.c(w);
            for (int i = 0; i < n; i++) {
                mPaint.setColor(i == mViewPager.getCurrentItem() ? mOptions.getCheckedSliderColor() : mOptions.getNormalSliderColor());
                canvas.drawCircle(a_2.INSTANCE.b(mOptions, w, i), radius, radius, mPaint);
            }
        }
    }
}

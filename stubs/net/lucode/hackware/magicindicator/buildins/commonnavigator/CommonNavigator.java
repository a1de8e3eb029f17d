// Stand-in for MagicIndicator's CommonNavigator: a horizontal row of the adapter's title views; the selected
// page's title gets onSelected, the others onDeselected, and the row scrolls to keep it in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Rebuilds its row of titles whenever the adapter, its data or adjust mode changes, then reselects
 * the last page, clamped to the new count. Unlike MagicIndicator, it never asks the adapter for an
 * indicator and never calls the titles' onEnter or onLeave, so titles change only on selection.
 */
public class CommonNavigator extends HorizontalScrollView {
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mFollowTouch = true;
    private int mSelected = -1;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        init();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        setFillViewport(adjustMode);
        init();
    }

    public boolean isFollowTouch() {
        return mFollowTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public void onAttachToMagicIndicator() {
        if (mTitleContainer.getChildCount() == 0) init();
    }

    private void init() {
        mTitleContainer.removeAllViews();
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        ((LayoutParams) mTitleContainer.getLayoutParams()).width = mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) continue;
            // Every title gets weight 1 in adjust mode, whereas MagicIndicator takes each title's
            // weight from the adapter's getTitleWeight.
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
        }
        if (count > 0) {
            int selected = mSelected < 0 ? 0 : Math.min(mSelected, count - 1);
            mSelected = -1;
            onPageSelected(selected);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mFollowTouch && positionOffset == 0f) scrollToTitle(position);
    }

    public void onPageSelected(int position) {
        int count = mTitleContainer.getChildCount();
        if (count == 0) {
            mSelected = position;
            return;
        }
        if (position < 0 || position >= count) return;
        for (int i = 0; i < count; i++) {
            View child = mTitleContainer.getChildAt(i);
            if (!(child instanceof IPagerTitleView)) continue;
            if (i == position) {
                ((IPagerTitleView) child).onSelected(i, count);
            } else if (i == mSelected || mSelected < 0) {
                ((IPagerTitleView) child).onDeselected(i, count);
            }
        }
        mSelected = position;
        scrollToTitle(position);
    }

    private void scrollToTitle(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                View child = mTitleContainer.getChildAt(position);
                if (child == null) return;
                int target = child.getLeft() - (getWidth() - child.getWidth()) / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }
}

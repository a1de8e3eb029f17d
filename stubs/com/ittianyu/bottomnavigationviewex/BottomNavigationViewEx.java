// Stand-in for BottomNavigationViewEx (ittianyu): material's BottomNavigationView plus the switches the app
// calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewEx extends BottomNavigationView {
    private float mTextSize;
    private float mLargeTextSize;
    private float mSmallTextSize;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The item animation is material's own; nothing to switch. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        // Unlike the library, where enableAnimation(false) stops the selected label from growing
        // and the icons from moving, this stub ignores the flag, so material's own item animation
        // keeps running.
        return this;
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx setCurrentItem(int index) {
        if (index >= 0 && index < getMenu().size()) setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    /** The selected label's size (sp). */
    public BottomNavigationViewEx setLargeTextSize(float sp) {
        mLargeTextSize = sp;
        applyTextSize(this);
        return this;
    }

    /** The other labels' size (sp). */
    public BottomNavigationViewEx setSmallTextSize(float sp) {
        mSmallTextSize = sp;
        applyTextSize(this);
        return this;
    }

    /** All labels' size (sp), also for items added later. */
    public BottomNavigationViewEx setTextSize(float sp) {
        mTextSize = sp;
        applyTextSize(this);
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        applyTextSize(this);
        super.onLayout(changed, left, top, right, bottom);
    }

    private void applyTextSize(View view) {
        if (view instanceof TextView) {
            String name = "";
            try {
                if (view.getId() != View.NO_ID) name = getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
            float sp = "largeLabel".equals(name) && mLargeTextSize > 0 ? mLargeTextSize
                    : "smallLabel".equals(name) && mSmallTextSize > 0 ? mSmallTextSize : mTextSize;
            TextView text = (TextView) view;
            if (sp > 0 && text.getTextSize() != TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics())) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyTextSize(group.getChildAt(i));
        }
    }
}

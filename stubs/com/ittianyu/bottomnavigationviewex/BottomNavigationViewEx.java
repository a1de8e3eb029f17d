// Stand-in for BottomNavigationViewEx (ittianyu): material's BottomNavigationView plus the switches the app
// calls by their shrunk names: b = enableAnimation, c = enableItemShiftingMode, d = enableShiftingMode,
// m = setTextSize.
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

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** enableAnimation: the item animation is material's own; nothing to switch. */
    public BottomNavigationViewEx b(boolean enable) {
        return this;
    }

    /** enableItemShiftingMode */
    public BottomNavigationViewEx c(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** enableShiftingMode */
    public BottomNavigationViewEx d(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** setTextSize (sp), also for items added later */
    public BottomNavigationViewEx m(float sp) {
        mTextSize = sp;
        applyTextSize(this);
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mTextSize > 0) applyTextSize(this);
        super.onLayout(changed, left, top, right, bottom);
    }

    private void applyTextSize(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getTextSize() != TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics())) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyTextSize(group.getChildAt(i));
        }
    }
}

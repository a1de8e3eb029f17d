/*
 * Builds a fixed-height calendar header row in code. The row has a year-month title on the left, a
 * switch view on the right with a round button to its left, and a thin divider along the bottom
 * edge. onMeasure gives every child an explicit size and onLayout places each child by hand from
 * those sizes, so the two methods must change together. The round button reaches up to the
 * enclosing CalendarTotalView to send the selection back to today.
 */
package com.rich.library.calendar;

import android.content.Context;

import com.tjxrrj.hcgtlttx.R;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarHeaderView extends RelativeLayout {

    public TextView leftTitle;
    private View divideLine;
    public CalendarSwitchView switchView;
    public TextView todayButton;
    /**
     * Formats a Calendar as a four-digit year followed by a two-digit month; in this class only
     * setLeftTitle uses it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");

    public CalendarHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_mode_background_color1_ffffff));

        leftTitle = new TextView(context);
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.day_mode_text_color1_333333));
        leftTitle.setGravity(Gravity.CENTER);
        addView(leftTitle);

        divideLine = new View(getContext());
        divideLine.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.day_mode_divide_line_color_e6e6e6));
        addView(divideLine);

        switchView = new CalendarSwitchView(getContext());
        addView(switchView);

        todayButton = new TextView(getContext());
        todayButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        todayButton.setTextColor(ContextCompat.getColor(getContext(), R.color.day_mode_theme_color_1478f0));
        todayButton.setGravity(Gravity.CENTER);
        todayButton.setText("今");
        todayButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.global_drawable_circle_todayt));
        addView(todayButton);
        // The cast requires this header to sit directly inside a CalendarTotalView, and any other
        // parent throws ClassCastException on click; the click resets the select view's flipper to
        // today.
        todayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CalendarTotalView) getParent()).selectView.resetFlipper();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come from the sizes set in onMeasure. In dp, on a 360-wide header the title
        // starts at 15, the switch spans 261 to 345 and the button spans 218 to 246, leaving 15
        // between the button and the switch.
        int marginLR = DensityUtil2.dp2px(15f, getContext());
        leftTitle.layout(marginLR, 0, marginLR + leftTitle.getMeasuredWidth(), leftTitle.getMeasuredHeight());
        // The 0.5dp divider is pinned to the bottom of the header, inside the extra 15dp strip
        // below the 28dp row.
        divideLine.layout(0, getMeasuredHeight() - divideLine.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
        int left = getMeasuredWidth() - marginLR - switchView.getMeasuredWidth();
        switchView.layout(left, 0, left + switchView.getMeasuredWidth(), switchView.getMeasuredHeight());
        int todayLeft = getMeasuredWidth() - marginLR - switchView.getMeasuredWidth() - marginLR - todayButton.getMeasuredWidth();
        todayButton.layout(todayLeft, 0, todayLeft + todayButton.getMeasuredWidth(), todayButton.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child sizes and own size that RelativeLayout computes here are overwritten by the
        // explicit child measures and setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = DensityUtil2.dp2px(28f, getContext());
        
        // The title may shrink to its text width under AT_MOST but is forced to the 28dp row
        // height, so Gravity.CENTER centres it vertically in the row.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        leftTitle.measure(widthSpec, heightSpec);

        int divideLineHeight = DensityUtil2.dp2px(0.5f, getContext());
        widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightSpec = MeasureSpec.makeMeasureSpec(divideLineHeight, MeasureSpec.EXACTLY);
        divideLine.measure(widthSpec, heightSpec);

        widthSpec = MeasureSpec.makeMeasureSpec(DensityUtil2.dp2px(84f, getContext()), MeasureSpec.EXACTLY);
        heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        switchView.measure(widthSpec, heightSpec);

        // The today button is measured as a square, exactly as wide as the row is tall.
        widthSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        todayButton.measure(widthSpec, heightSpec);

        // Total height is the 28dp row plus 15dp below it; width is the size in the parent's spec
        // whatever its mode.
        setMeasuredDimension(width, height + DensityUtil2.dp2px(15f, getContext()));
    }

    /**
     * Needs a non-null Calendar; the text follows the formatter's pattern in SimpleDateFormat's
     * default locale.
     */
    public void setLeftTitle(Calendar calendar) {
        leftTitle.setText(dateFormat.format(calendar.getTime()));
    }

    public CalendarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CalendarHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}

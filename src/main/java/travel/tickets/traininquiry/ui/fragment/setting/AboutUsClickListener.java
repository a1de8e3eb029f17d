/*
 * Adapts a View.OnClickListener to the static AboutUsFragment.handleClick. It captures the
 * container, fragment, title view, label and three shape buttons when created. On each click it
 * passes them all, plus the clicked view, to that method. The captured fields are final, so every
 * click reuses the values given at construction.
 */
package travel.tickets.traininquiry.ui.fragment.setting;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

public final class AboutUsClickListener implements View.OnClickListener {

    public final ConstraintLayout container;

    public final AboutUsFragment fragment;

    public final TextView titleView;

    public final String label;

    public final ShapeTextView actionButton1;

    public final ShapeTextView actionButton2;

    public final ShapeTextView actionButton3;

    public AboutUsClickListener(ConstraintLayout constraintLayout, AboutUsFragment aboutUsFragment, TextView textView, String str, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3) {
        this.container = constraintLayout;
        this.fragment = aboutUsFragment;
        this.titleView = textView;
        this.label = str;
        this.actionButton1 = shapeTextView;
        this.actionButton2 = shapeTextView2;
        this.actionButton3 = shapeTextView3;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, so handleClick can tell which of the captured buttons, if
        // any, triggered the call.
        AboutUsFragment.handleClick(this.container, this.fragment, this.titleView, this.label, this.actionButton1, this.actionButton2, this.actionButton3, view);
    }
}

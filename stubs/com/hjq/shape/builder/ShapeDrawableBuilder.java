// Stand-in for ShapeView (com.hjq.shape, not served): builds a view's GradientDrawable background from its
// shape_* attributes (solid, stroke, radius, gradient, shape type) and from calls; a view without shape_* attributes
// keeps the shape and corners of its own GradientDrawable background and only gets its colours changed (a stroke
// colour then draws 1dp wide).
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private Integer solidColor;
    private int[] gradientColors;
    private Integer strokeColor;
    private int strokeWidth;
    private boolean fromAttributes;
    private Drawable.ConstantState original;
    /** top-left, top-right, bottom-right, bottom-left */
    private final float[] radius = new float[4];

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) return;
        boolean any = false;
        Integer start = null, center = null, end = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("shape") || id == 0) continue;
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[] {id});
            try {
                String n = name.toLowerCase(java.util.Locale.ROOT);
                // This stub ignores the colours for the pressed, disabled, focused and selected
                // states, from which the library builds a state-list background. It also ignores
                // gradient attributes other than the start, center and end colours, such as
                // orientation, and always draws left to right.
                if (n.contains("gradient") && n.contains("start")) start = a.getColor(0, 0);
                else if (n.contains("gradient") && n.contains("center")) center = a.getColor(0, 0);
                else if (n.contains("gradient") && n.contains("end")) end = a.getColor(0, 0);
                else if (n.contains("solid") && n.endsWith("color") && !n.contains("pressed")
                        && !n.contains("disabled") && !n.contains("focused") && !n.contains("selected")) solidColor = a.getColor(0, 0);
                else if (n.contains("stroke") && n.endsWith("color") && !n.contains("pressed")
                        && !n.contains("disabled") && !n.contains("focused") && !n.contains("selected")) strokeColor = a.getColor(0, 0);
                else if (n.contains("stroke") && n.endsWith("width")) strokeWidth = a.getDimensionPixelSize(0, 0);
                else if (n.contains("radius")) {
                    float r = a.getDimension(0, 0);
                    boolean top = n.contains("top"), bottom = n.contains("bottom"), left = n.contains("left"), right = n.contains("right");
                    if (!top && !bottom && !left && !right) java.util.Arrays.fill(radius, r);
                    if (top && left) radius[0] = r;
                    if (top && right) radius[1] = r;
                    if (bottom && right) radius[2] = r;
                    if (bottom && left) radius[3] = r;
                } else if (n.equals("shape") || n.equals("shape_type") || n.equals("shapetype")) shape = a.getInt(0, shape);
                else continue;
                any = true;
            } finally {
                a.recycle();
            }
        }
        if (start != null && end != null) {
            gradientColors = center != null ? new int[] {start, center, end} : new int[] {start, end};
        }
        fromAttributes = any;
        if (any) intoBackground();
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[] {startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int centerColor, int endColor) {
        gradientColors = new int[] {startColor, centerColor, endColor};
        return this;
    }

    public GradientDrawable buildBackgroundDrawable() {
        if (!fromAttributes && original == null && view.getBackground() instanceof GradientDrawable) {
            original = view.getBackground().getConstantState();
        }
        GradientDrawable drawable = original != null ? (GradientDrawable) original.newDrawable().mutate() : new GradientDrawable();
        if (original == null) {
            drawable.setShape(shape);
            drawable.setCornerRadii(new float[] {radius[0], radius[0], radius[1], radius[1],
                    radius[2], radius[2], radius[3], radius[3]});
        }
        if (gradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        int width = strokeWidth > 0 || fromAttributes ? strokeWidth
                : Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        if (strokeColor != null && width > 0) drawable.setStroke(width, strokeColor);
        return drawable;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}

// Stand-in for ShapeView (com.hjq.shape), not served by any registry: turns a shape view's shape_* attributes
// (res/values/shape_attrs.xml) into its background: a rectangle, oval, line or ring with its solid colour or gradient,
// its stroke (solid or dashed) and its corner radii, one per state (pressed, disabled, focused, selected, normal)
// where a colour for that state is set. The three shape styleables list the same attributes, so their indices agree.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

/**
 * Unlike the library's ShapeDrawableBuilder, which each shape view holds and whose setters such as
 * setSolidColor, followed by intoBackground, change the shape at run time, this stub is a static
 * helper: apply reads the shape from the layout attributes once, and code cannot change it
 * afterwards.
 */
public final class ShapeDrawableBuilder {
    private static final int NONE = 0;

    private ShapeDrawableBuilder() {
    }

    public static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        try {
            if (a.getIndexCount() > 0) view.setBackground(build(a));
        } finally {
            a.recycle();
        }
    }

    private static Drawable build(TypedArray a) {
        int solid = a.getColor(R.styleable.ShapeTextView_shape_solidColor, NONE);
        int stroke = a.getColor(R.styleable.ShapeTextView_shape_strokeColor, NONE);
        int[][] states = {
                {android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {android.R.attr.state_focused},
                {android.R.attr.state_selected}};
        int[] solidIds = {R.styleable.ShapeTextView_shape_solidPressedColor, R.styleable.ShapeTextView_shape_solidDisabledColor,
                R.styleable.ShapeTextView_shape_solidFocusedColor, R.styleable.ShapeTextView_shape_solidSelectedColor};
        int[] strokeIds = {R.styleable.ShapeTextView_shape_strokePressedColor, R.styleable.ShapeTextView_shape_strokeDisabledColor,
                R.styleable.ShapeTextView_shape_strokeFocusedColor, R.styleable.ShapeTextView_shape_strokeSelectedColor};
        StateListDrawable list = null;
        for (int i = 0; i < states.length; i++) {
            if (!a.hasValue(solidIds[i]) && !a.hasValue(strokeIds[i])) continue;
            if (list == null) list = new StateListDrawable();
            list.addState(states[i], shape(a, a.getColor(solidIds[i], solid), a.getColor(strokeIds[i], stroke), false));
        }
        GradientDrawable normal = shape(a, solid, stroke, true);
        if (list == null) return normal;
        list.addState(new int[0], normal);
        return list;
    }

    private static GradientDrawable shape(TypedArray a, int solid, int stroke, boolean gradient) {
        GradientDrawable d = new GradientDrawable();
        int shape = a.getInt(R.styleable.ShapeTextView_shape, GradientDrawable.RECTANGLE);
        d.setShape(shape);
        int width = a.getDimensionPixelSize(R.styleable.ShapeTextView_shape_width, -1);
        int height = a.getDimensionPixelSize(R.styleable.ShapeTextView_shape_height, -1);
        if (width >= 0 || height >= 0) d.setSize(width, height);
        if (shape == GradientDrawable.RING) {
            if (a.hasValue(R.styleable.ShapeTextView_shape_innerRadius)) {
                d.setInnerRadius(a.getDimensionPixelSize(R.styleable.ShapeTextView_shape_innerRadius, 0));
            }
            d.setInnerRadiusRatio(a.getFloat(R.styleable.ShapeTextView_shape_innerRadiusRatio, 3f));
            if (a.hasValue(R.styleable.ShapeTextView_shape_thickness)) {
                d.setThickness(a.getDimensionPixelSize(R.styleable.ShapeTextView_shape_thickness, 0));
            }
            d.setThicknessRatio(a.getFloat(R.styleable.ShapeTextView_shape_thicknessRatio, 9f));
            d.setUseLevel(a.getBoolean(R.styleable.ShapeTextView_shape_useLevel, false));
        }
        float radius = a.getDimension(R.styleable.ShapeTextView_shape_radius, 0f);
        float topLeft = a.getDimension(R.styleable.ShapeTextView_shape_topLeftRadius, radius);
        float topRight = a.getDimension(R.styleable.ShapeTextView_shape_topRightRadius, radius);
        float bottomRight = a.getDimension(R.styleable.ShapeTextView_shape_bottomRightRadius, radius);
        float bottomLeft = a.getDimension(R.styleable.ShapeTextView_shape_bottomLeftRadius, radius);
        d.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        if (gradient && a.hasValue(R.styleable.ShapeTextView_shape_startColor) && a.hasValue(R.styleable.ShapeTextView_shape_endColor)) {
            int start = a.getColor(R.styleable.ShapeTextView_shape_startColor, NONE);
            int end = a.getColor(R.styleable.ShapeTextView_shape_endColor, NONE);
            d.setColors(a.hasValue(R.styleable.ShapeTextView_shape_centerColor)
                    ? new int[]{start, a.getColor(R.styleable.ShapeTextView_shape_centerColor, NONE), end} : new int[]{start, end});
            d.setGradientType(a.getInt(R.styleable.ShapeTextView_shape_gradientType, GradientDrawable.LINEAR_GRADIENT));
            d.setOrientation(orientation(a.getInt(R.styleable.ShapeTextView_shape_angle, 0)));
            d.setGradientCenter(a.getFloat(R.styleable.ShapeTextView_shape_centerX, 0.5f),
                    a.getFloat(R.styleable.ShapeTextView_shape_centerY, 0.5f));
            if (a.hasValue(R.styleable.ShapeTextView_shape_gradientRadius)) {
                d.setGradientRadius(a.getDimension(R.styleable.ShapeTextView_shape_gradientRadius, 0f));
            }
        } else {
            d.setColor(solid);
        }
        int strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeTextView_shape_strokeWidth, 0);
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, stroke, a.getDimension(R.styleable.ShapeTextView_shape_dashWidth, 0f),
                    a.getDimension(R.styleable.ShapeTextView_shape_dashGap, 0f));
        }
        return d;
    }

    /** The gradient's angle in degrees, counter-clockwise from left-to-right, to the nearest of the eight directions. */
    private static GradientDrawable.Orientation orientation(int angle) {
        switch ((((Math.round(angle / 45f) * 45) % 360) + 360) % 360) {
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}

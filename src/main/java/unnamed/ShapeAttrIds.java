/*
 * Supplies the ShapeImageView styleable attribute indices behind the ShapeAttrSource getters. Each
 * getter returns an index into the R.styleable.ShapeImageView array, the position to pass to
 * TypedArray getters after obtainStyledAttributes, not a resource id or an attribute value. The
 * class holds no state, so one instance can be shared.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeAttrIds implements ShapeAttrSource {
    @Override
    public int getDashWidth() {
        // Every getter must return a ShapeImageView_ index; an index from another styleable would
        // point at the wrong slot of an array obtained with R.styleable.ShapeImageView.
        return R.styleable.ShapeImageView_shape_dashWidth;
    }

    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeImageView_shape_innerRadius;
    }

    @Override
    public int getCenterColor() {
        return R.styleable.ShapeImageView_shape_centerColor;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeImageView_shape_strokePressedColor;
    }

    @Override
    public int getBottomLeftRadius() {
        // Corner indices are separate from the shape_radius entry returned by getRadius, so each
        // corner attribute is read at its own position.
        return R.styleable.ShapeImageView_shape_bottomLeftRadius;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeImageView_shape_thickness;
    }

    @Override
    public int getSolidDisabledColor() {
        // Solid state colors (disabled here, and pressed, selected and focused below) each map to
        // their own attribute entry.
        return R.styleable.ShapeImageView_shape_solidDisabledColor;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeImageView_shape_thicknessRatio;
    }

    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeImageView_shape_topRightRadius;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeImageView_shape_bottomRightRadius;
    }

    @Override
    public int getShape() {
        // The shape type uses the unprefixed attribute name, so its field is ShapeImageView_shape
        // rather than a shape_ variant.
        return R.styleable.ShapeImageView_shape;
    }

    @Override
    public int getRadius() {
        return R.styleable.ShapeImageView_shape_radius;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeImageView_shape_innerRadiusRatio;
    }

    @Override
    public int getStartColor() {
        // Gradient start, center and end colors are three distinct entries; getStrokeStartColor
        // and its siblings cover the stroke gradient separately.
        return R.styleable.ShapeImageView_shape_startColor;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeImageView_shape_height;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeImageView_shape_gradientType;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeImageView_shape_strokeWidth;
    }

    @Override
    public int getEndColor() {
        return R.styleable.ShapeImageView_shape_endColor;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeImageView_shape_angle;
    }

    @Override
    public int getShadowColor() {
        // Shadow color, size and the two offsets are four distinct entries.
        return R.styleable.ShapeImageView_shape_shadowColor;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeImageView_shape_strokeFocusedColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeImageView_shape_solidSelectedColor;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeImageView_shape_solidPressedColor;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeImageView_shape_centerY;
    }

    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeImageView_shape_strokeStartColor;
    }

    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeImageView_shape_strokeEndColor;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeImageView_shape_gradientRadius;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeImageView_shape_useLevel;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeImageView_shape_shadowSize;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeImageView_shape_topLeftRadius;
    }

    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeImageView_shape_strokeCenterColor;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeImageView_shape_solidFocusedColor;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeImageView_shape_centerX;
    }

    @Override
    public int getDashGap() {
        return R.styleable.ShapeImageView_shape_dashGap;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeImageView_shape_shadowOffsetY;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeImageView_shape_strokeSelectedColor;
    }

    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeImageView_shape_shadowOffsetX;
    }

    @Override
    public int getWidth() {
        // Width and height here are the shape_width and shape_height entries, not the view's
        // layout size.
        return R.styleable.ShapeImageView_shape_width;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeImageView_shape_strokeDisabledColor;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeImageView_shape_strokeColor;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeImageView_shape_solidColor;
    }
};

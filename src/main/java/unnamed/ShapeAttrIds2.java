/*
 * Maps each shape attribute to its index in the ShapeConstraintLayout styleable array, that is,
 * its position in the TypedArray that obtainStyledAttributes returns for that styleable. These are
 * positions, not resource ids or attribute values. Every getter returns a constant from R and the
 * class holds no state, so one instance can be shared.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeAttrIds2 implements ShapeAttrSource {
    @Override
    public int getDashWidth() {
        // dashWidth pairs with dashGap further down; both must come from this same styleable
        // array.
        return R.styleable.ShapeConstraintLayout_shape_dashWidth;
    }

    @Override
    public int getInnerRadius() {
        // innerRadius and innerRadiusRatio are separate indices, and a swapped return would
        // silently read the other attribute with no error.
        return R.styleable.ShapeConstraintLayout_shape_innerRadius;
    }

    @Override
    public int getCenterColor() {
        // centerColor goes with startColor and endColor, which are also indices into this array,
        // as the gradient colors.
        return R.styleable.ShapeConstraintLayout_shape_centerColor;
    }

    @Override
    public int getStrokePressedColor() {
        // Stroke colors come in pressed, disabled, focused and selected variants, next to the base
        // strokeColor and the stroke start, center and end colors.
        return R.styleable.ShapeConstraintLayout_shape_strokePressedColor;
    }

    @Override
    public int getBottomLeftRadius() {
        // Each corner has its own radius index, separate from the shared one that getRadius
        // returns.
        return R.styleable.ShapeConstraintLayout_shape_bottomLeftRadius;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeConstraintLayout_shape_thickness;
    }

    @Override
    public int getSolidDisabledColor() {
        // Solid colors have the same four state variants as the stroke colors, beside solidColor.
        return R.styleable.ShapeConstraintLayout_shape_solidDisabledColor;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeConstraintLayout_shape_thicknessRatio;
    }

    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeConstraintLayout_shape_topRightRadius;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeConstraintLayout_shape_bottomRightRadius;
    }

    @Override
    public int getShape() {
        // This constant is named for the plain shape attribute, with no suffix after shape, unlike
        // every other getter here.
        return R.styleable.ShapeConstraintLayout_shape;
    }

    @Override
    public int getRadius() {
        return R.styleable.ShapeConstraintLayout_shape_radius;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeConstraintLayout_shape_innerRadiusRatio;
    }

    @Override
    public int getStartColor() {
        return R.styleable.ShapeConstraintLayout_shape_startColor;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeConstraintLayout_shape_height;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeConstraintLayout_shape_gradientType;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeConstraintLayout_shape_strokeWidth;
    }

    @Override
    public int getEndColor() {
        return R.styleable.ShapeConstraintLayout_shape_endColor;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeConstraintLayout_shape_angle;
    }

    @Override
    public int getShadowColor() {
        // The shadow attributes are color, size and the X and Y offsets, each with its own index.
        return R.styleable.ShapeConstraintLayout_shape_shadowColor;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeConstraintLayout_shape_strokeFocusedColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeConstraintLayout_shape_solidSelectedColor;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeConstraintLayout_shape_solidPressedColor;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeConstraintLayout_shape_centerY;
    }

    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeConstraintLayout_shape_strokeStartColor;
    }

    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeConstraintLayout_shape_strokeEndColor;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeConstraintLayout_shape_gradientRadius;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeConstraintLayout_shape_useLevel;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeConstraintLayout_shape_shadowSize;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeConstraintLayout_shape_topLeftRadius;
    }

    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeConstraintLayout_shape_strokeCenterColor;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeConstraintLayout_shape_solidFocusedColor;
    }

    @Override
    public int getCenterX() {
        // centerX and centerY sit apart from the other gradient indices here, so a new attribute
        // can be added in any position.
        return R.styleable.ShapeConstraintLayout_shape_centerX;
    }

    @Override
    public int getDashGap() {
        return R.styleable.ShapeConstraintLayout_shape_dashGap;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeConstraintLayout_shape_shadowOffsetY;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeConstraintLayout_shape_strokeSelectedColor;
    }

    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeConstraintLayout_shape_shadowOffsetX;
    }

    @Override
    public int getWidth() {
        return R.styleable.ShapeConstraintLayout_shape_width;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeConstraintLayout_shape_strokeDisabledColor;
    }


    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeConstraintLayout_shape_strokeColor;
    }

    @Override
    public int getSolidColor() {
        // Styleable indices are assigned per styleable, so an index taken from another layout's
        // styleable may point to a different attribute in this array.
        return R.styleable.ShapeConstraintLayout_shape_solidColor;
    }
}

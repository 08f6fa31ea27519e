/*
 * For one styled view, supplies the index of each shape attribute in its styleable array. The
 * attributes cover shape and size, corner radii, solid and stroke colours for each state,
 * gradient, dash, ring ratios and shadow. Each getter returns an int index, not the attribute's
 * value, so a reader needs the matching attribute array to get the values.
 */
package unnamed;

/**
 * The styleable index of each shape attribute in one view's attribute array.
 */
public interface ShapeAttrSource {
    int getDashWidth();

    int getInnerRadius();

    int getCenterColor();

    int getStrokePressedColor();

    int getBottomLeftRadius();

    int getThickness();

    int getSolidDisabledColor();

    int getThicknessRatio();

    int getTopRightRadius();

    int getBottomRightRadius();

    int getShape();

    int getRadius();

    int getInnerRadiusRatio();

    int getStartColor();

    int getHeight();

    int getGradientType();

    int getStrokeWidth();

    int getEndColor();

    int getAngle();

    int getShadowColor();

    int getStrokeFocusedColor();

    int getSolidSelectedColor();

    int getSolidPressedColor();

    int getCenterY();

    int getStrokeStartColor();

    int getStrokeEndColor();

    int getGradientRadius();

    int getUseLevel();

    int getShadowSize();

    int getTopLeftRadius();

    int getStrokeCenterColor();

    int getSolidFocusedColor();

    int getCenterX();

    int getDashGap();

    int getShadowOffsetY();

    int getStrokeSelectedColor();

    int getShadowOffsetX();

    int getWidth();

    int getStrokeDisabledColor();

    int getStrokeColor();

    int getSolidColor();
}

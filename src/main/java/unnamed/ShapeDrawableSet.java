/*
 * Immutable holder pairing a ShapeConfig with one FloatKeyframe for each view state: normal,
 * pressed, disabled and selected. The package-private constructor limits creation to this package,
 * and each getter returns the stored reference as given.
 */
package unnamed;

/**
 * <pre>
 *     desc  : 状态形状造型包装类
 * </pre>
 */

public class ShapeDrawableSet {

    /**
     * No argument is checked, so a null state is kept and later returned by its getter.
     */
    ShapeDrawableSet(ShapeConfig config,
                     FloatKeyframe normalDrawable,
                     FloatKeyframe pressedDrawable,
                     FloatKeyframe disabledDrawable,
                     FloatKeyframe selectedDrawable) {
        this.config = config;
        this.normalDrawable = normalDrawable;
        this.pressedDrawable = pressedDrawable;
        this.disabledDrawable = disabledDrawable;
        this.selectedDrawable = selectedDrawable;
    }

    /**
     * 配置信息
     */
    private final ShapeConfig config;

    /**
     * 正常状态下的造型
     */
    private final FloatKeyframe normalDrawable;
    /**
     * 按压状态下的造型
     */
    private final FloatKeyframe pressedDrawable;
    /**
     * 不可用状态下的造型
     */
    private final FloatKeyframe disabledDrawable;
    /**
     * 选中状态下的造型
     */
    private final FloatKeyframe selectedDrawable;

    public FloatKeyframe getDisabledDrawable() {
        return disabledDrawable;
    }

    public FloatKeyframe getNormalDrawable() {
        return normalDrawable;
    }

    public FloatKeyframe getSelectedDrawable() {
        return selectedDrawable;
    }

    public ShapeConfig getConfig() {
        return config;
    }

    public FloatKeyframe getPressedDrawable() {
        return pressedDrawable;
    }

}

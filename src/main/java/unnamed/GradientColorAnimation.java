package unnamed;

import java.util.List;

public class GradientColorAnimation extends BaseValueAnimation<com.airbnb.lottie.model.content.u112f> {
  private final com.airbnb.lottie.model.content.u112f cachedColor;

  /**
   * keyframes must be non-empty. The cached color is sized from the first start value, or 0 if
   * that is null.
   */
  public GradientColorAnimation(List<Keyframe2<com.airbnb.lottie.model.content.u112f>> keyframes) {
    super(keyframes);
    int colorPoints = 0;
    com.airbnb.lottie.model.content.u112f startValue = keyframes.get(0).startValue;
    if (startValue != null) {
      colorPoints = startValue.ଢ଼();
    }
    cachedColor =
        new com.airbnb.lottie.model.content.u112f(new float[colorPoints], new int[colorPoints]);
  }

  @Override
  com.airbnb.lottie.model.content.u112f getValue(Keyframe2<com.airbnb.lottie.model.content.u112f> keyframe, float keyframeProgress) {
    // The same cachedColor object is returned every frame. Copy it if the value must outlive the
    // next call.
    cachedColor.ᄯ(
        keyframe.startValue, keyframe.endValue, keyframeProgress);
    return cachedColor;
  }
}

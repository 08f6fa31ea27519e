/*
 * Blends the gradient colors of two keyframes into a single reused GradientColor instance, sized
 * from the first keyframe's start value.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class GradientColorAnimation extends BaseValueAnimation<GradientColor> {
  private final GradientColor cachedColor;

  public GradientColorAnimation(List<Keyframe2<GradientColor>> keyframes) {
    super(keyframes);
    int colorPoints = 0;
    // An empty keyframe list throws here. A null start value gives a gradient with zero color
    // points.
    GradientColor startValue = keyframes.get(0).startValue;
    if (startValue != null) {
      colorPoints = startValue.getSize();
    }
    cachedColor =
        new GradientColor(new float[colorPoints], new int[colorPoints]);
  }

  @Override
  GradientColor getValue(Keyframe2<GradientColor> keyframe, float keyframeProgress) {
    // The same cached object is returned on every call, so callers must copy it if they need to
    // keep a frame's value.
    cachedColor.lerp(
        keyframe.startValue, keyframe.endValue, keyframeProgress);
    return cachedColor;
  }
}

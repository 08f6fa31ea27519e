/*
 * Holds a list of integer keyframes and, on request, builds an IntegerKeyframeAnimation2 over that
 * same list.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeListBase<Integer, Integer> {


  public IntegerKeyframeAnimation(List<Keyframe2<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimatableValue() {
    return new IntegerKeyframeAnimation2(keyframes);
  }
}

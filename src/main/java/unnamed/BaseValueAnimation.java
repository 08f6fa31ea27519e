/*
 * Keyframe animation base for values whose keyframe type and output type are the same T.
 */
package unnamed;

import java.util.List;

abstract class BaseValueAnimation<T> extends BaseKeyframeAnimation<T, T> {
    BaseValueAnimation(List<? extends Keyframe2<T>> keyframes) {
        super(keyframes);
    }
}

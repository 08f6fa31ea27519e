/*
 * Base for keyframe sources that hold a list of keyframes; a single start value is wrapped as a
 * one-item list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class KeyframeListBase<V, O> implements KeyframeSource<V, O> {
    final List<Keyframe2<V>> keyframes;

    KeyframeListBase(V startValue) {
        this(Collections.singletonList(new Keyframe2<>(startValue)));
    }

    KeyframeListBase(List<Keyframe2<V>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * Static when there are no keyframes, or when the only keyframe is itself static.
     */
    @Override public boolean isStatic() {
        return keyframes.isEmpty()
                || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override public List<Keyframe2<V>> getKeyframes() {
        return keyframes;
    }

    /**
     * Returns an empty string when there are no keyframes.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}

package unnamed;

import java.util.List;

/**
 * K types the stored keyframes. PointKeyframeSource returns its own list, not a copy.
 */
public interface KeyframeSource<K, A> {
    /**
     * Create an {@link BaseKeyframeAnimation} to interpolate the given keyframes
     * to combine them in animation
     */
    BaseKeyframeAnimation<K, A> createAnimatableValue();

    /**
     * List of keyframes for inspection
     */
    List<Keyframe2<K>> getKeyframes();

    /**
     * Check if the source has only one static keyframe for shortcuts
     */
    boolean isStatic();
}

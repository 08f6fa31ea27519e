/*
 * Holds a progress value and a list of keyframes, and notifies listeners only when setProgress
 * gets a different value. getValue finds the keyframe holding the progress and maps the progress
 * within it through that keyframe's interpolator. It then asks the subclass for the value at that
 * point. A value callback can be stored for subclasses.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that moves through its keyframes as the progress goes from 0 to 1.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    private final List<? extends Keyframe2<K>> keyframes;
    private float progress = 0f;
    @Nullable protected LottieValueCallback<A> valueCallback;

    BaseKeyframeAnimation(List<? extends Keyframe2<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The keyframe that holds the progress; before the first one, the first, after the last, the last.
     */
    protected Keyframe2<K> getCurrentKeyframe() {
        for (int i = 0; i < keyframes.size(); i++) {
            if (keyframes.get(i).containsProgress(progress)) {
                return keyframes.get(i);
            }
        }
        // Needs at least one keyframe, since an empty list throws here. With keyframes starting at
        // 0.2 and a progress of 0.1, the first keyframe is returned; any other unmatched progress
        // gets the last one.
        return progress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /**
     * How far the progress is through the current keyframe, 0 to 1, before its interpolator.
     */
    float getLinearCurrentKeyframeProgress() {
        Keyframe2<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Example: start 0.2, end 0.6 and progress 0.3 give (0.3 - 0.2) / (0.6 - 0.2) = 0.25.
        // Outside the keyframe, the result falls below 0 or above 1.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    float getInterpolatedProgress() {
        Keyframe2<K> keyframe = getCurrentKeyframe();
        // A static keyframe, or one without an interpolator, yields 0, so the subclass evaluates
        // it at its start.
        if (keyframe.isStatic() || keyframe.interpolator == null) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    float getOverallProgress() {
        return progress;
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    abstract A getValue(Keyframe2<K> keyframe, float keyframeProgress);
}

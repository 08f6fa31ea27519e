/*
 * Holds one animation keyframe: its start and end values, its frame range and its interpolators.
 * It also converts its frames to progress in the 0 to 1 range of its composition. Progress bounds
 * and unboxed float or int values are computed on first request and cached in fields whose initial
 * marker values mean not yet computed. Later changes to endValue or endFrame do not refresh those
 * caches. A keyframe built from a single value has no composition and covers all progress.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * Keyframe class containing the keyframe data for a given portion of an animation.
 */
public class Keyframe2<T> {

  /**
   * Marker values checked by the getters; a real value equal to its marker is simply unboxed again
   * on each call.
   */
  private float cachedStartFloat = -3.9876458E06F;
  private float cachedEndFloat = -3.9876458E06F;
  private int cachedStartInt = 784923401;
  private int cachedEndInt = 784923401;
  /**
   * Float.MIN_VALUE marks a progress bound that has not yet been computed.
   */
  private float startProgress = Float.MIN_VALUE;
  private float endProgress = Float.MIN_VALUE;

  @Nullable private final LottieComposition composition;
  @Nullable public final T startValue;
  @Nullable public T endValue;
  @Nullable public final Interpolator interpolator;

  @Nullable public final Interpolator xInterpolator;
  @Nullable public final Interpolator yInterpolator;

  /** Start frame of the keyframe. */
  public final float startFrame;
  /** End frame of the keyframe. */
  @Nullable public Float endFrame;

  /**
   * Path control points, which stay null unless a caller assigns them.
   */
  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe2(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    xInterpolator = null;
    yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe2(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator,
      @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Here the two given interpolators go into the x and y slots and interpolator stays null, so the
   * keyframe is not static if either one is set.
   */
  public Keyframe2(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator startInterpolator, @Nullable Interpolator endInterpolator,
      float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    xInterpolator = startInterpolator;
    yInterpolator = endInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Static keyframe: with no composition and no interpolators, getStartProgress returns 0,
   * getEndProgress returns 1 and isStatic is true.
   */
  public Keyframe2(T value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  @Override public String toString() {
    return "Keyframe{"
        + "startValue="
        + startValue
        + ", endValue="
        + endValue
        + ", startFrame="
        + startFrame
        + ", endFrame="
        + endFrame
        + ", interpolator="
        + interpolator
        + '}';
  }

  /** Whether this keyframe is a static value. */
  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public float getEndFloat() {
    if (cachedEndFloat == -3.9876458E06F) {
      // Throws ClassCastException unless T is Float, and NullPointerException if endValue is null.
      cachedEndFloat = (Float) endValue;
    }
    return cachedEndFloat;
  }

  /**
   * Same lazy unboxing as getEndFloat, but for Integer values.
   */
  public int getEndInt() {
    if (cachedEndInt == 784923401) {
      cachedEndInt = (Integer) endValue;
    }
    return cachedEndInt;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Example: a composition starting at frame 0 with 100 duration frames and a startFrame of 10
      // gives 0.1.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    return startProgress;
  }

  public float getStartFloat() {
    if (cachedStartFloat == -3.9876458E06F) {
      cachedStartFloat = (Float) startValue;
    }
    return cachedStartFloat;
  }

  public int getStartInt() {
    if (cachedStartInt == 784923401) {
      cachedStartInt = (Integer) startValue;
    }
    return cachedStartInt;
  }

  public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
    // The range is half-open, so a progress exactly equal to the end progress lies outside this
    // keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A null end frame extends the keyframe to the end of the composition.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // The end progress is the start progress plus the frame span, scaled the same way. For
        // example, if getDurationFrames() returns 100, startFrame 10 and endFrame 30 give an end progress of start
        // + 0.2.
        float progressRange = getStartProgress();
        float frameRange = (endFrame - startFrame);
        float progressEnd = frameRange / composition.getDurationFrames();
        endProgress = progressRange + progressEnd;
      }
    }
    return endProgress;
  }
}

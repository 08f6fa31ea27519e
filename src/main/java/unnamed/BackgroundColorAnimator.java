/*
 * Fades a view's background between two ARGB colors, using the view, duration and dismissal state
 * inherited from BaseEffect. initialize snaps the background to startColor. animateShow runs a
 * startColor-to-endColor ValueAnimator, and animateHide runs the reverse unless a dismissal is
 * already in progress. applyFraction sets an in-between color directly for callers that drive
 * progress themselves.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class BackgroundColorAnimator extends BaseEffect {

    /**
     * The {@link ArgbEvaluator} used by the animator.
     */
    public ArgbEvaluator evaluator = new ArgbEvaluator();

    /**
     * Color at the start and end of the interpolation.
     */
    public int startColor = 0, endColor;

    /**
     * Indicates whether transition should happen instantly.
     */
    public boolean instant = false;

    public BackgroundColorAnimator(View view, int time, int endColorValue) {
        super(view, time);
        endColor = endColorValue;
    }

    @Override
    public void initialize() {
        view.setBackgroundColor(startColor);
    }

    public void applyFraction(float value) {
        view.setBackgroundColor(evaluate(value));
    }

    /**
     * A value of 0 yields startColor, 1 yields endColor, and values in between blend the two
     * through the shared ArgbEvaluator.
     */
    public int evaluate(float value) {
        return (int) evaluator.evaluate(value, startColor, endColor);
    }

    @Override
    public void animateShow() {
        ValueAnimator fadeIn = ValueAnimator.ofObject(evaluator, startColor, endColor);
        fadeIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        fadeIn.setInterpolator(new FastOutSlowInInterpolator());
        fadeIn.setDuration(instant ? 0 : duration).start();
    }

    @Override
    public void animateHide() {
        // Returning here keeps a second fade-out from starting over a dismissal already under way.
        if (dismissing) {
            return;
        }
        ValueAnimator fadeOut = ValueAnimator.ofObject(evaluator, endColor, startColor);
        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });

        // Only the hide animator is handed to trackAnimator; the show animator is not registered.
        trackAnimator(fadeOut);

        fadeOut.setInterpolator(new FastOutSlowInInterpolator());
        fadeOut.setDuration(instant ? 0 : duration).start();
    }
}

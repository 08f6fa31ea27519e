package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup's show and dismiss animation on one view: initialize puts it in its start state,
 * animateShow brings it in, animateHide takes it out. dismissing is true while a tracked hide runs.
 */
public abstract class BaseEffect {
    /** view and targetView are the same view. */
    public View view;
    public View targetView;
    public int duration;
    public PopupAnimation animation;
    public boolean dismissing = false;

    public BaseEffect(View view, int duration) {
        this(view, duration, null);
    }

    public BaseEffect(View view, int duration, PopupAnimation animation) {
        this.view = view;
        this.targetView = view;
        this.duration = duration;
        this.animation = animation;
    }

    public abstract void initialize();

    public abstract void animateShow();

    public abstract void animateHide();

    public void trackAnimator(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                dismissing = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                dismissing = false;
            }
        });
    }

    public void trackAnimator(ViewPropertyAnimator animator) {
        animator.withStartAction(() -> dismissing = true).withEndAction(() -> dismissing = false);
    }
}

package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class FadeAnimator extends BaseEffect {
    public FadeAnimator(View view, int duration) {
        super(view, duration);
    }

    @Override
    public void fadeOut() {
        // Only fadeOut honours disabled and applyAnimatorConfig; fadeIn always runs with defaults.
        if (disabled) {
            return;
        }

        ViewPropertyAnimator viewPropertyAnimator = view.animate().alpha(0f).setDuration(duration).withLayer();
        applyAnimatorConfig(viewPropertyAnimator);
        viewPropertyAnimator.start();
    }

    @Override
    public void fadeIn() {
        view.animate().alpha(1f).setDuration(duration).withLayer().start();
    }

    @Override
    public void resetAlpha() {
        // Sets full transparency, leaving the view ready for fadeIn.
        view.setAlpha(0f);
    }
}

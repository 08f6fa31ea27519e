/*
 * Fades a view between transparent and opaque using BaseEffect's view and duration. initialize
 * sets alpha to 0 so that animateShow fades in from nothing, and animateHide does nothing while
 * dismissing is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class FadeAnimator extends BaseEffect {
    public FadeAnimator(View view, int duration) {
        super(view, duration);
    }

    @Override
    public void animateHide() {
        if (dismissing) {
            return;
        }

        // withLayer renders the view on a hardware layer only while the fade runs.
        ViewPropertyAnimator viewPropertyAnimator = view.animate().alpha(0f).setDuration(duration).withLayer();
        trackAnimator(viewPropertyAnimator);
        viewPropertyAnimator.start();
    }

    @Override
    public void animateShow() {
        view.animate().alpha(1f).setDuration(duration).withLayer().start();
    }

    @Override
    public void initialize() {
        view.setAlpha(0f);
    }
}

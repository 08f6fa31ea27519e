/*
 * Slides a popup view in from one edge while fading it in, and back out while fading it out.
 * initialize must run first: it saves the current translation as the shown position, sets alpha to
 * 0, moves the view off by its measured width or height, and saves that as the hidden position.
 * animateShow and animateHide then animate between these two saved positions.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends BaseEffect {

    private float hideX, hideY, showX, showY;

    public TranslateAnimator(View targetView, int duration, PopupAnimation animation) {
        super(targetView, duration, animation);
    }

    /**
     * Translation is set absolutely, not added to the shown offset: a 300-pixel-wide view with
     * showX 20 gets hideX -300 from the left. Any other animation value moves nothing, so only
     * alpha changes.
     */
    private void translateOffscreen() {
        switch (animation) {
            case TranslateAlphaFromLeft:
                targetView.setTranslationX(-targetView.getMeasuredWidth());
                break;
            case TranslateAlphaFromTop:
                targetView.setTranslationY(-targetView.getMeasuredHeight());
                break;
            case TranslateAlphaFromRight:
                targetView.setTranslationX(targetView.getMeasuredWidth());
                break;
            case TranslateAlphaFromBottom:
                targetView.setTranslationY(targetView.getMeasuredHeight());
                break;
        }
    }

    @Override
    public void initialize() {
        //记录没有位移之前的原始x,y
        showX = targetView.getTranslationX();
        showY = targetView.getTranslationY();
        targetView.setAlpha(0f);
        translateOffscreen();
        //记录位移之后的x,y
        hideX = targetView.getTranslationX();
        hideY = targetView.getTranslationY();
    }

    @Override
    public void animateHide() {
        // Nothing happens once dismissing is set; the hide animator is tracked, and the show
        // animator is not.
        if(dismissing)return;
        ViewPropertyAnimator animator = targetView
                .animate()
                .translationX(hideX)
                .translationY(hideY)
                .alpha(0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(duration)
                .withLayer();
        trackAnimator(animator);
        animator.start();
    }

    @Override
    public void animateShow() {
        targetView
                .animate()
                .translationX(showX)
                .translationY(showY)
                .alpha(1.0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(duration)
                .withLayer()
                .start();
    }
}

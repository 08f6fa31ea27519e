/*
 * Shows and hides a popup view by combining a fade, a scale from zero and a scroll offset that
 * slides its content in from a side or corner. initialize sets the hidden start state and, after
 * layout, derives pivot and offset from the PopupAnimation value. animateShow runs all three
 * toward rest and animateHide runs them back, both reading scrollX and scrollY, so initialize has
 * to come first.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollAlphaAnimator extends BaseEffect {
    /**
     * These are offsets for scrollTo, where a positive value shifts content left or up, so scrollX
     * equal to the width hides it past the left edge.
     */
    private int scrollX, scrollY;//移动的距离
    private IntEvaluator intEvaluator = new IntEvaluator();
    private float startAlpha = 0;
    private float startScale = 0;
    /**
     * When true, only the X scale animates and the popup grows horizontally.
     */
    public boolean scaleXOnly = false;
    public ScrollAlphaAnimator(View target, int d, PopupAnimation popupAnimation) {
        super(target, d,popupAnimation);
    }

    /**
     * The pivot sits on the edge or corner the popup comes from, so scaling grows away from it;
     * e.g. FromLeft on a 200x100 view gives pivot (0, 50) and scroll (200, 0).
     */
    private void setupPivotAndScroll(){
        //缩放变换基点
        switch (animation){
            case ScrollAlphaFromLeft:
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight() / 2);

                scrollX = targetView.getMeasuredWidth();
                scrollY = 0;
                break;
            case ScrollAlphaFromLeftTop:
                targetView.setPivotX(0);
                targetView.setPivotY(0);

                scrollX = targetView.getMeasuredWidth();
                scrollY = targetView.getMeasuredHeight();
                break;
            // The Top, Right and Bottom cases set one axis only, and the other keeps its earlier
            // value, which is 0 on a fresh instance.
            case ScrollAlphaFromTop:
                targetView.setPivotX(targetView.getMeasuredWidth() / 2);
                targetView.setPivotY(0);

                scrollY = targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0);

                scrollX = -targetView.getMeasuredWidth();
                scrollY = targetView.getMeasuredHeight();

                break;
            case ScrollAlphaFromRight:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight() / 2);

                scrollX = -targetView.getMeasuredWidth();
                break;
            case ScrollAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());

                scrollX = -targetView.getMeasuredWidth();
                scrollY = -targetView.getMeasuredHeight();

                break;
            case ScrollAlphaFromBottom:
                targetView.setPivotX(targetView.getMeasuredWidth() / 2);
                targetView.setPivotY(targetView.getMeasuredHeight());

                scrollY = -targetView.getMeasuredHeight();
                break;
            case ScrollAlphaFromLeftBottom:
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight());

                scrollX = targetView.getMeasuredWidth();
                scrollY = -targetView.getMeasuredHeight();
                break;
            // For any other value the pivot and scroll stay unchanged, so only the fade and scale
            // run.
            default:
                break;
        }
    }

    @Override
    public void initialize() {
        targetView.setAlpha(startAlpha);
        targetView.setScaleX(startScale);
        if(!scaleXOnly) targetView.setScaleY(startScale);
        //设置为负的大小，真实弹窗的时然后执行动画
        targetView.post(new Runnable() {
            @Override
            public void run() {
                setupPivotAndScroll();
                targetView.scrollTo(scrollX, scrollY);
            }
        });
    }

    @Override
    public void animateHide() {
        if (dismissing) {//如果是正在进行cancel动画，则不继续了。
            return;
        }
        ValueAnimator alpha = ValueAnimator.ofFloat(0f, 1f);
        trackAnimator(alpha);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                targetView.setAlpha(1f - fraction);
                // IntEvaluator gives start + fraction * (end - start) as an int, so with scrollX
                // 200 at fraction 0.25 the content is scrolled 50 back toward its offset.
                targetView.scrollTo(intEvaluator.evaluate(fraction, 0, scrollX), intEvaluator.evaluate(fraction, 0, scrollY));

                targetView.setScaleX(1f - fraction);
                if(!scaleXOnly) targetView.setScaleY(1f - fraction);
            }
        });
        // The interpolator shapes the fraction read in the listener, so fade, scale and slide
        // start fast and settle together.
        alpha.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
        alpha.start();
    }

    @Override
    public void animateShow() {
        // If initialize ran first, its posted setup runs before this runnable, so scrollX and
        // scrollY are already filled in.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator alpha = ValueAnimator.ofFloat(0f, 1f);
                alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = animation.getAnimatedFraction();
                        targetView.setAlpha(fraction);
                        // At fraction 0.5 with scrollX 200, the scroll is 100 while alpha and
                        // scale are both 0.5.
                        targetView.scrollTo(intEvaluator.evaluate(fraction, scrollX, 0), intEvaluator.evaluate(fraction, scrollY, 0));

                        targetView.setScaleX(fraction);
                        if(!scaleXOnly) targetView.setScaleY(fraction);
                    }
                });
                alpha.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
                alpha.start();
            }
        });
    }

}

/*
 * Throws a copy of an image along a parabola onto a target view. A new ImageView with the same
 * drawable is placed in the given FrameLayout over the source. A ValueAnimator's evaluator turns
 * each fraction into an offset, using constant horizontal speed and constant vertical
 * acceleration, and the update listener applies it as translation. The copy is removed when the
 * animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FlyAnimationHelper {


    /**
     * 图片抛物线动画
     * @param from  抛出物品
     * @param to    抛物线的落地点
     * @param c       上下文活动
     * @param copyRlayout   需要在内容顶层布局中
     * @param seconds 时长
     */
    public static void flyImageToTarget(final ImageView from, final View to, final Context c, final FrameLayout copyRlayout, int seconds) {
        // 创建个新的imageView为了飞行
        final ImageView flyView = new ImageView(c);
        // The copy takes the source's current size, so the source must already be laid out.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(from.getWidth(), from.getHeight());

        flyView.setImageDrawable(from.getDrawable());

        int[] contentLocation = new int[2]; //整个View的位置
        copyRlayout.getLocationInWindow(contentLocation);
        int[] startLoc = new int[2];// 记录起始坐标
        from.getLocationInWindow(startLoc);
        // 计算飞行目的地坐标
        int[] endLoc = new int[2];//目标view的位置
        to.getLocationInWindow(endLoc);
        // Window coordinates minus the container's window position and padding give margins inside
        // the container, so the copy sits right over the source and the translations below are
        // relative to that spot.
        lp.leftMargin = startLoc[0] - contentLocation[0] - copyRlayout.getPaddingLeft();
        lp.topMargin = startLoc[1] - contentLocation[1] - copyRlayout.getPaddingTop();
        copyRlayout.addView(flyView, lp);

        //  求出水平速度以及垂直方向上的加速度
        final float vx = (endLoc[0] - startLoc[0] + to.getWidth() / 2 - from.getWidth() /2)/ seconds;//需要加上自身的一半宽度，因为取值时是从左上角开始取值，否则落点将在去掉半个身位距离。
        // Vertical motion is y = a t²/2 - |vx| t, an upward start speed equal to |vx|, and solving
        // y(T) = dy gives a = 2(dy + |vx| T)/T² in both branches; e.g. dy 200, vx 300, T 1 gives a
        // 1000 and y(1) = 500 - 300 = 200.
        final float a = vx > 0 ? (endLoc[1] - startLoc[1] + vx * seconds) / seconds / seconds * 2 : (endLoc[1] - startLoc[1] - vx * seconds) / seconds / seconds * 2;

        // 通过属性动画模拟抛物线运动 ，物体在t秒时刻的运动轨迹的描述，通常由座标x和y随着时间的变化来表示，即x=f(t)和y=g(t)两个函数。
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(seconds * 1000);
        // This is a single placeholder value, because the evaluator ignores the start and end
        // values and builds each point from the fraction alone.
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                PointF pointF = new PointF();
                //按照抛物线运动的位移公式即可出求相对平移初始值，水平方向匀速运动，竖直方向匀加速运动（下落时左右都如此）
                pointF.x = vx * fraction * seconds;//x对某方向速度的位移公式：x=vx * t
                // Both branches subtract |vx| times the elapsed time, so the copy rises first
                // whichever way it flies.
                if (vx > 0) {
                    pointF.y = 1 / 2f * a * (seconds * fraction) * (seconds * fraction) + (- vx * fraction * seconds);//y：带了个负，起始点为出现点，相对路径来看，先往上运动，所以初始位移为负
                } else {
                    pointF.y = 1 / 2f * a * (seconds * fraction) * (seconds * fraction) + (vx * fraction * seconds);//y：带了个负，起始点为出现点，相对路径来看，先往上运动，所以初始位移为负
                }
                return pointF;
            }
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                flyView.setTranslationX(pointF.x);
                flyView.setTranslationY(pointF.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 动画结束后的一些处理
                // 将执行结束后的view隐藏
                copyRlayout.removeView(flyView);// 移除掉
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }





}

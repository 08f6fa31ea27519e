// Stand-in for GuideView (com.binioter.guideview), not served by any registry: a layer over the activity that dims
// everything but the target view, shows the components beside the target and takes every touch. It always finds the
// target by its place in the window; the back key closes it when a tap does (setAutoDismiss); dismiss closes it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * The flag is ignored here: onLayout always places the target with getLocationInWindow,
     * whereas in GuideView the flag decides whether that window-location check is made.
     */
    public void setShouldCheckLocInWindow(boolean check) {
    }

    public void show(Activity activity) {
        if (mask != null || activity.isFinishing() || activity.isDestroyed()) return;
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask.setFocusableInTouchMode(true);
        mask.requestFocus();
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        if (mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (builder.targetView == null) return;
            int[] at = new int[2];
            int[] self = new int[2];
            builder.targetView.getLocationInWindow(at);
            getLocationInWindow(self);
            target.set(at[0] - self[0], at[1] - self[1], at[0] - self[0] + builder.targetView.getWidth(),
                    at[1] - self[1] + builder.targetView.getHeight());
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                float x = fit(component.getFitPosition(), target.left, target.right, w);
                float y = fit(component.getFitPosition(), target.top, target.bottom, h);
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = target.left - w; break;
                    case Component.ANCHOR_RIGHT: x = target.right; break;
                    case Component.ANCHOR_TOP: y = target.top - h; break;
                    case Component.ANCHOR_BOTTOM: y = target.bottom; break;
                    default: y = target.top; break;
                }
                int cx = Math.round(x + component.getXOffset() * density), cy = Math.round(y + component.getYOffset() * density);
                child.layout(cx, cy, cx + w, cy + h);
            }
            invalidate();
        }

        private float fit(int fit, float start, float end, int size) {
            if (fit == Component.FIT_END) return end - size;
            if (fit == Component.FIT_CENTER) return (start + end - size) / 2f;
            return start;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (builder.targetView != null) path.addRoundRect(target, builder.cornerRadius, builder.cornerRadius, Path.Direction.CW);
            canvas.drawPath(path, paint);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (builder.listener != null) {
                    if (target.contains(event.getX(), event.getY())) builder.listener.ឰ();
                    else builder.listener.ᢢ();
                }
                if (builder.autoDismiss) dismiss();
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (builder.autoDismiss && event.getAction() == KeyEvent.ACTION_UP) dismiss();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}

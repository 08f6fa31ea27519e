// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the base of every popup. show() lays the popup
// over its activity in a window of its own (a full-size layer in a transparent dialog, dimmed by the shadow colour), so
// it lies above the windows open before it; outside touches of a click-through popup go on to the activity. It inflates
// getImplLayoutId() into a frame held within getMaxWidth()/getMaxHeight(), and calls onCreate (once), onShow, onResume
// (when the activity resumes while it shows), onDismiss and onDestroy (on dismiss when isDestroyOnDismiss, or when the
// activity is destroyed). It is a LifecycleOwner: started while shown, destroyed with it; a destroyed popup shown
// again is built anew. Opening moves the content in by a small step; closing is immediate.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    protected View popupImplView;
    protected FrameLayout contentFrame;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private boolean outsideDown;
    private boolean observingHost;
    private LifecycleOwner host;
    private Dialog window;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (!observingHost) return;
        if (event == Lifecycle.Event.ON_RESUME && showing) {
            onResume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            removeFromHost();
            destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Where the content frame sits in the popup layer. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onResume() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
            removeAllViews();
            created = false;
        }
        showing = true;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        window = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        window.setCancelable(false);
        window.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && dispatchKeyEvent(event));
        window.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        window.show();
        // The shadow colour is set at once here, while XPopup fades the shadow in as the popup
        // opens and out as it closes.
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        if (!created) {
            created = true;
            contentFrame = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    ViewGroup.LayoutParams lp = popupImplView == null ? null : popupImplView.getLayoutParams();
                    super.onMeasure(limit(widthMeasureSpec, getMaxWidth(), lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT),
                            limit(heightMeasureSpec, getMaxHeight(), lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT));
                }
            };
            addView(contentFrame, createContentLayoutParams());
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, false);
                contentFrame.addView(popupImplView);
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (activity instanceof LifecycleOwner) {
                host = (LifecycleOwner) activity;
                host.getLifecycle().addObserver(hostObserver);
                observingHost = true;
            }
            onCreate();
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        post(() -> {
            if (!showing) return;
            animateIn();
            onShow();
        });
        return this;
    }

    /**
     * Closing in this stub removes the window at once and runs onDismiss right away, with no exit
     * animation, whereas XPopup first plays the closing animation and only then removes the popup
     * and calls onDismiss.
     */
    public void dismiss() {
        if (!showing) return;
        removeFromHost();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private void removeFromHost() {
        if (!showing) return;
        showing = false;
        if (window != null) window.dismiss();
        window = null;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
    }

    private void destroy() {
        if (!created || lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) return;
        observingHost = false;
        if (host != null) host.getLifecycle().removeObserver(hostObserver);
        host = null;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    /**
     * Despite Alpha in their names, none of these openings fades the content in this stub: each
     * only shifts it by a tenth of its size (two tenths for the default case) or scales it up from
     * 0.9, whereas XPopup's animators also run its alpha up from transparent.
     */
    private void animateIn() {
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
        View v = contentFrame;
        float dx = v.getWidth() / 10f, dy = v.getHeight() / 10f;
        v.setScaleX(1f);
        v.setScaleY(1f);
        switch (animation) {
            case ScaleAlphaFromCenter:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            case ScrollAlphaFromLeft: case ScrollAlphaFromLeftTop: case ScrollAlphaFromLeftBottom: case TranslateAlphaFromLeft:
                v.setTranslationX(-dx);
                break;
            case ScrollAlphaFromRight: case ScrollAlphaFromRightTop: case ScrollAlphaFromRightBottom: case TranslateAlphaFromRight:
                v.setTranslationX(dx);
                break;
            case ScrollAlphaFromTop: case TranslateAlphaFromTop:
                v.setTranslationY(-dy);
                break;
            default:
                v.setTranslationY(dy * 2);
                break;
        }
        v.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(popupInfo.animationDuration).start();
    }

    /** Holds a measure spec within max (when set); a content that matches its parent takes all the room it has. */
    private static int limit(int measureSpec, int max, boolean fill) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (max > 0) {
            size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
            if (mode == MeasureSpec.UNSPECIFIED) mode = MeasureSpec.AT_MOST;
        }
        if (fill && mode == MeasureSpec.AT_MOST) mode = MeasureSpec.EXACTLY;
        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!showing) return false;
        if (contentFrame != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            outsideDown = ev.getX() < contentFrame.getLeft() || ev.getX() > contentFrame.getRight()
                    || ev.getY() < contentFrame.getTop() || ev.getY() > contentFrame.getBottom();
        }
        if (!outsideDown) return super.dispatchTouchEvent(ev);
        if (popupInfo.isClickThrough) {
            passThrough(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) dismiss();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) dismiss();
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Hands a touch on to the activity's window below, moved into its coordinates. */
    private void passThrough(MotionEvent ev) {
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        int[] self = new int[2];
        int[] below = new int[2];
        getLocationOnScreen(self);
        activity.getWindow().getDecorView().getLocationOnScreen(below);
        MotionEvent moved = MotionEvent.obtain(ev);
        moved.offsetLocation(self[0] - below[0], self[1] - below[1]);
        activity.dispatchTouchEvent(moved);
        moved.recycle();
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

// Stand-in for GuideView (com.binioter.guideview), not served by any registry: collects a guide's target view,
// components and options: setAlpha the mask's alpha (0-255), setAutoDismiss whether a tap anywhere closes the guide,
// setHighTargetCorner the corner radius of the highlight in px, setOnVisibilityChangedListener the listener.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    /** Told when the guide shows and closes, and of taps on the highlighted target (ឰ) or beside it (ᢢ). */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();

        void ឰ();

        void ᢢ();
    }

    View targetView;
    int alpha = 150;
    boolean autoDismiss = true;
    int cornerRadius;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}

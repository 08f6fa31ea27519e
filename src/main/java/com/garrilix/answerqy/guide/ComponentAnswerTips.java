/*
 * Describes the tip shown in a guide overlay from com.binioter.guideview: getView builds the tip
 * view and routes taps to the stored callback, and the other overrides give the guide library its
 * anchor, fit and offsets.
 */
package com.garrilix.answerqy.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.garrilix.answerqy.R;

/**
 * Guide-layer component that points at an answer key; a tap on it runs the click callback.
 */
public class ComponentAnswerTips implements Component {
    private Runnable onClickCallback;

    public void setOnClickCallback(Runnable onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layer_answer_tips, null);
        // The field is read at tap time, so a callback set after getView still takes effect; with
        // none set, taps do nothing.
        view.setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.run();
            }
        });
        return view;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}

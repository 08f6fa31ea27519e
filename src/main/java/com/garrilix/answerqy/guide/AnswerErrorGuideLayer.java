/*
 * Supplies one layer to the guide library's Component contract. It inflates the answer-error
 * layout without a parent and returns fixed anchor, fit-position and offset values that the
 * library uses to place the layer.
 */
package com.garrilix.answerqy.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.garrilix.answerqy.R;

public class AnswerErrorGuideLayer implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layer_answer_error, null);
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getYOffset() {
        return 17;
    }
}

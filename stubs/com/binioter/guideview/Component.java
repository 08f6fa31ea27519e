// Stand-in for GuideView (com.binioter.guideview), not served by any registry: a view shown beside the highlighted
// target of a guide. Its four numbers: getFitPosition how it lines up with the target (FIT_*), getAnchor which side
// of the target it sits on (ANCHOR_*), getXOffset and getYOffset its x and y offsets in dp.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_TOP = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;

    View getView(LayoutInflater inflater);

    int getFitPosition();

    int getAnchor();

    int getXOffset();

    int getYOffset();
}

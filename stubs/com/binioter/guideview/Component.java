// Stand-in for GuideView (com.binioter.guideview), not served by any registry: a view shown beside the highlighted
// target of a guide. Its four numbers keep the names the code gives them: ଢ଼ how it lines up with the target
// (FIT_*), ឰ which side of the target it sits on (ANCHOR_*), ᄯ and ᆺ its x and y offsets in dp.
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

    int ଢ଼();

    int ឰ();

    int ᄯ();

    int ᆺ();
}

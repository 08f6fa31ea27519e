/*
 * Guide-view component that inflates the layer_home_answer layout and places it next to the
 * highlighted target with a fixed fit position, a fixed anchor and a 40-unit upward shift.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.binioter.guideview.Component;
import com.juying.cyllk.R;

public class HomeAnswerGuideOverlay implements Component {


    @Override
    public View getView(LayoutInflater inflater) {
        RelativeLayout layoutView;
        // With a null parent, the layout params from the XML root are not applied to the inflated
        // view.
        layoutView = (RelativeLayout) inflater.inflate(R.layout.layer_home_answer, null);

        return layoutView;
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
    public int getYOffset() {
        return -40;
    }

    @Override
    public int getAnchor() {
        return 5;
    }
}

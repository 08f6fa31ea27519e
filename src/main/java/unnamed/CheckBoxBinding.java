package unnamed;

import android.view.View;

/**
 * Binding adapter: shows a view, or takes it out of the layout.
 */
public class CheckBoxBinding {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

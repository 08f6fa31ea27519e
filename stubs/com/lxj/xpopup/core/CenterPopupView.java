// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: a popup in the middle of its activity.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}

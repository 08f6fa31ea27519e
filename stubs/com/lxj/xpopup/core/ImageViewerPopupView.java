// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the image viewer popup; the code only names its type.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}

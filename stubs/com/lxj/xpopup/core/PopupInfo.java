// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the options a Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isClickThrough = false;
    public boolean isCenterHorizontal = false;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public View atView;
    public PopupPosition popupPosition;
    public int animationDuration = 200;
}

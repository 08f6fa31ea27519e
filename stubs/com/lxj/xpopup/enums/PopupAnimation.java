// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the animations a popup can open with.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromLeft, ScrollAlphaFromLeftTop, ScrollAlphaFromTop, ScrollAlphaFromRightTop,
    ScrollAlphaFromRight, ScrollAlphaFromRightBottom, ScrollAlphaFromBottom, ScrollAlphaFromLeftBottom,
    TranslateAlphaFromLeft, TranslateAlphaFromTop, TranslateAlphaFromRight, TranslateAlphaFromBottom
}

// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: a popup placed beside the builder's view
// (below it unless the position says otherwise), moved by the builder's offsets and kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScrollAlphaFromTop;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null || contentFrame == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int ax = at[0] - self[0], ay = at[1] - self[1];
        int w = contentFrame.getMeasuredWidth(), h = contentFrame.getMeasuredHeight();
        // With no position set, this stub always places the popup below its view and then clamps
        // it into the layer, whereas XPopup's AttachPopupView chooses above or below by the room
        // around the view.
        PopupPosition position = popupInfo.popupPosition == null ? PopupPosition.Bottom : popupInfo.popupPosition;
        int x, y;
        switch (position) {
            case Top:
                x = ax; y = ay - h;
                break;
            case Left:
                x = ax - w; y = ay;
                break;
            case Right:
                x = ax + anchor.getWidth(); y = ay;
                break;
            default:
                x = ax; y = ay + anchor.getHeight();
                break;
        }
        if (popupInfo.isCenterHorizontal && (position == PopupPosition.Top || position == PopupPosition.Bottom)) {
            x = ax + (anchor.getWidth() - w) / 2;
        }
        x = Math.max(0, Math.min(x + popupInfo.offsetX, (right - left) - w));
        y = Math.max(0, Math.min(y + popupInfo.offsetY, (bottom - top) - h));
        contentFrame.layout(x, y, x + w, y + h);
    }
}

// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the confirm popup's cancel callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}

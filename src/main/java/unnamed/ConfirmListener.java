package unnamed;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The confirm callback that the confirm popups (XPopup.Builder.asConfirm) take.
 */
public interface ConfirmListener extends OnConfirmListener {
}

/*
 * A callback that receives the image viewer popup and the page position it moved to.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface PageChangeListener {
    void onPageChanged(@NonNull ImageViewerPopupView popupView, int position);
}

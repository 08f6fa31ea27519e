/*
 * Contract for a view component plugged into a SmartRefresh RefreshLayout. The layout gets the
 * component's view and spinner style, passes it theme colors, and calls it back as a drag moves,
 * is released, starts a refresh, changes state and finishes. It also asks whether horizontal drag
 * is supported.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface SmartRefreshComponent extends RefreshStateListener {

    /**
     * Must not be null, since the layout reads the style to place and move the view.
     */
    @NonNull
    com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle();


    @NonNull
    View getView();


    /**
     * The RestrictTo scopes mark this and the other restricted callbacks for use by the refresh
     * library and subclasses, not by app code.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);


    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRefreshStart(@NonNull RefreshLayout layout, int height, int maxDragHeight);


    /**
     * Receives whether the refresh succeeded, and returns an int to the layout.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int finishRefresh(@NonNull RefreshLayout layout, boolean isSuccess);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChange(@NonNull RefreshState oldState, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPullDistance(float percent, int offset, int height);

    /**
     * Carries no RestrictTo, so code outside the library may call it, unlike the layout callbacks.
     */
    boolean isSupportHorizontalDrag();

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleaseDrag(@NonNull RefreshLayout layout, int height, int maxDragHeight);
}

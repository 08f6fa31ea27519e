/*
 * Single-method callback that hands a non-null RefreshLayout to the implementer.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ResultCallback2 {
    void onResult(@NonNull RefreshLayout data);
}

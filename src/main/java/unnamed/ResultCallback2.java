package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback2 {
    /**
     * data is non-null by contract, so callers must never pass null.
     */
    void onResult(@NonNull ResultData data);
}
